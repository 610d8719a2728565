/*
 * Base binding for a dialog card with a title, a message and two buttons, plus the Dialog itself
 * and a DialogCallback for button taps. The constructor keeps both buttons from the mapped views.
 * A subclass stores each variable in its setter and applies the texts on the next rebind.
 */
package app.databinding;

import android.app.Dialog;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog.DialogCallback;

public abstract class DialogBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public final AppCompatButton negativeButton;
    public String negativeText;
    public String positiveText;
    public final AppCompatButton positiveButton;
    /**
     * Handed back to the callback on each button tap; no view shows it.
     */
    public Dialog dialog;
    public DialogCallback listener;
    public String message;
    public String title;

    public DialogBinding(Object bindingComponent, View rootView, int localFieldCount, RelativeLayout banner, AppCompatButton positiveButton, AppCompatButton negativeButton) {
        super(bindingComponent, rootView, localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    public abstract void setDialog(Dialog dialog);

    public abstract void setListener(DialogCallback dialogCallback);

    public abstract void setMessage(String str);

    public abstract void setNegativeText(String str);

    public abstract void setPositiveText(String str);

    public abstract void setTitle(String str);
}
