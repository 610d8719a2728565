/*
 * Holds the splash_screen root view. The title view passed to the constructor is not kept.
 */
package app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of splash_screen.
 */
public final class RootLayoutBinding {
    public final ConstraintLayout root;

    public RootLayoutBinding(ConstraintLayout root, TextView title) {
        this.root = root;
    }
}
