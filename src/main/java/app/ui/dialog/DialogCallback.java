package app.ui.dialog;

import android.app.Dialog;

/**
 * The buttons of dialog_layout: onShow for the positive button, onDismiss for the negative one.
 */
public interface DialogCallback {
    void onShow(Dialog dialog);

    void onDismiss(Dialog dialog);
}
