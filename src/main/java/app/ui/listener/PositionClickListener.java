package app.ui.listener;

import android.view.View;

/**
 * Hands a click on to its callback together with the id it was made with, so one callback can tell
 * several views apart.
 */
public final class PositionClickListener implements View.OnClickListener {
    public final ClickCallback callback;
    public final int id;

    public interface ClickCallback {
        void onItemClick(int id, View view);
    }

    public PositionClickListener(ClickCallback callback, int id) {
        this.callback = callback;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(id, view);
    }
}
