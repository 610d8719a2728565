package app.ui.activity;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.dialog.ValueConsumer;

/**
 * Base of every screen. Rows hand their Item to accept, which does nothing unless a screen
 * overrides it; handler runs delayed work on the main thread.
 */
public class HomeActivity extends AppCompatActivity implements ValueConsumer {
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void accept(Object t) {
    }
}
