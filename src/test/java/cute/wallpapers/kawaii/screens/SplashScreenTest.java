/*
 * Robolectric test of the launch screen: it checks the app class and the title text, then steps
 * the main looper to 1 ms before and then exactly 1500 ms after launch, so that CategoriesScreen
 * is opened, and the splash finishes, only at the 1500 ms mark.
 */
package cute.wallpapers.kawaii.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import actress.bollywood.heroines.wallpapers.R;

import cute.wallpapers.kawaii.CuteWallpapers;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    @Test
    public void showsTitleThenOpensCategoriesAfter1500ms() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CuteWallpapers);
        long start = SystemClock.uptimeMillis();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals("Wallpapers", ((TextView) splash.findViewById(R.id.title)).getText().toString());

        // Idling is measured from the time taken before the activity was built, so the clock stops
        // at start + 1499 ms no matter how long setup took.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 1499 - SystemClock.uptimeMillis()));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // One more millisecond reaches 1500 ms, when the categories screen must have started and
        // the splash must be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(CategoriesScreen.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
