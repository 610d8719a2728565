/*
 * Launch screen that inflates the splash layout and builds its binding by hand from the root and a
 * required title view. After 1500 ms it starts `CategoriesScreen`, then finishes itself.
 */
package cute.wallpapers.kawaii.screens;

import actress.bollywood.heroines.wallpapers.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.RootLayoutBinding;
import app.ui.activity.HomeActivity;

public final class SplashScreen extends HomeActivity {

    public RootLayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.splash_screen, null, false);
        TextView title = (TextView) view.findViewById(R.id.title);
        // A layout without the title view fails at once, with a `NullPointerException` that names
        // the missing resource id.
        if (title == null) {
            String resourceName = view.getResources().getResourceName(R.id.title);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new RootLayoutBinding((ConstraintLayout) view, title);
        setContentView(binding.root);
        handler.postDelayed(new Runnable() {
            public final void run() {
                startActivity(new Intent(SplashScreen.this, CategoriesScreen.class));
                // `finish` is posted as a separate message, so it runs after `startActivity` has
                // returned rather than inside the same runnable.
                handler.post(new Runnable() {
                    public final void run() {
                        finish();
                    }
                });
            }
        }, 1500);
    }

}
