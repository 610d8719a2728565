/*
 * Test helper that looks for a shown TextView with exactly the given text in the dialog
 * Robolectric recorded last, searching its views depth first.
 */
package cute.wallpapers.kawaii;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

/** Finds a shown text, such as a button's, in the dialog that opened last, if it still shows. */
public final class LatestDialog {
    public static View find(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when no dialog was opened or the last one is no longer showing, so tests
        // can check that a dialog has closed.
        return dialog == null || !dialog.isShowing() ? null : find(dialog.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        // A view that is not shown does not match even when its text does, so a button set to GONE
        // is never returned.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        // The ViewGroup check is part of the loop condition, so leaf views skip the loop and fall
        // through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
