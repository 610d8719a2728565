/*
 * Robolectric tests of InterstitialAdHelper and AppRater, run with the stub data server. They
 * drive the helper's click count and loaded ad through its setters. They read dialogs through
 * ShadowDialog and LatestDialog, and they follow the banner's parent as screens pause and resume.
 */
package cute.wallpapers.kawaii.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import app.ads.InterstitialAdHelper;
import app.model.Item;
import app.util.AppRater;
import cute.wallpapers.kawaii.LatestDialog;
import cute.wallpapers.kawaii.StubServer;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Interstitials, the rating prompt and the shared banner. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Starts the stub server on the baseUrl port before each test and shuts it down afterwards.
     */
    @Rule
    public final StubServer stub = new StubServer();

    /**
     * A single shared helper. Tests that go through showInterstitial set the click count
     * themselves before calling it.
     */
    private final InterstitialAdHelper ads = InterstitialAdHelper.INSTANCE;

    @Before
    public void firstInterstitialLoads() {
        // Runs the work posted to the main looper. The tests expect this to have loaded the first
        // interstitial and built the banner.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startBuildsTheBannerAndLoadsTheFirstInterstitial() {
        assertNotNull(ads.getInterstitialAd());
        assertNotNull(InterstitialAdHelper.bannerView);
    }

    @Test
    public void openingAPictureListShowsProgressThenTheAdAndLoadsTheNext() {
        ads.setClickCount(0);
        InterstitialAd loaded = ads.getInterstitialAd();
        // Opens a picture list for a status-1 category under the "Cat Item" extra. The progress
        // dialog is expected to be showing as soon as setup returns.
        Robolectric.buildActivity(ItemsScreen.class, new Intent().putExtra("Cat Item", new Item("2", "Animals", "", 1))).setup();
        Dialog progress = AppRater.INSTANCE.getProgressDialog();
        assertTrue(progress.isShowing());

        // After 1000 ms of main-looper time the progress dialog should be gone and a different ad
        // object loaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(progress.isShowing());
        assertNotNull(ads.getInterstitialAd());
        assertNotSame(loaded, ads.getInterstitialAd());
    }

    @Test
    public void firstAndSixteenthCallsAskForARatingTheSecondShowsAnAd() {
        Activity screen = Robolectric.buildActivity(CategoriesScreen.class).setup().get();
        // The test counts calls from -1: the call made at -1 is the first and asks for a rating,
        // and the next call is the second, which shows an ad. Counting on, a call made at 14 is
        // the sixteenth.
        ads.setClickCount(-1);
        ads.showInterstitial(screen);
        assertNotNull(LatestDialog.find("Rate now"));
        ShadowDialog.getLatestDialog().dismiss();

        ads.showInterstitial(screen);
        assertNull(LatestDialog.find("Rate now"));
        // The ad path opens no new dialog; the latest dialog is AppRater's progress dialog.
        assertSame(AppRater.INSTANCE.getProgressDialog(), ShadowDialog.getLatestDialog());
        // Lets the 1000 ms of delayed work run before the count is reset.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        ads.setClickCount(14);
        ads.showInterstitial(screen);
        assertNotNull(LatestDialog.find("Rate now"));
    }

    @Test
    public void noLoadedAdShowsNothing() {
        Activity screen = Robolectric.buildActivity(CategoriesScreen.class).setup().get();
        // With no loaded ad and a count of 0, no dialog opens, so the latest dialog is the same
        // object as before the call.
        ads.setInterstitialAd(null);
        ads.setClickCount(0);
        Dialog before = ShadowDialog.getLatestDialog();
        ads.showInterstitial(screen);
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void ratingAcceptedOpensTheStorePageAndLaterOnlyCloses() {
        Activity screen = Robolectric.buildActivity(CategoriesScreen.class).setup().get();
        AppRater.INSTANCE.rateApp(screen, "some.app");
        // "Later" only dismisses: no activity is started.
        LatestDialog.find("Later").performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());

        AppRater.INSTANCE.rateApp(screen, "some.app");
        // Robolectric records started intents without resolving them, so the market URI is the one
        // seen here, not the web fallback.
        LatestDialog.find("Rate now").performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=some.app", store.getDataString());
    }

    @Test
    public void theBannerMovesToTheScreenThatResumes() {
        ActivityController<CategoriesScreen> categories = Robolectric.buildActivity(CategoriesScreen.class).setup();
        // While a screen is resumed, the shared banner view hangs in that screen's banner
        // container.
        assertSame(categories.get().binding.banner, InterstitialAdHelper.bannerView.getParent());
        categories.pause();

        // ItemDetailsScreen reads the static items list, so it is refilled with one known item
        // first.
        ItemDetailsScreen.items.clear();
        ItemDetailsScreen.items.add(new Item("1", "Red", "", 1));
        ItemDetailsScreen details = Robolectric.buildActivity(ItemDetailsScreen.class).setup().get();
        assertNotSame(categories.get().binding.banner, InterstitialAdHelper.bannerView.getParent());
        // The banner has left the paused screen and is the only child of the details screen's
        // container.
        assertEquals(1, ((ViewGroup) InterstitialAdHelper.bannerView.getParent()).getChildCount());
        assertSame(details.getWindow().getDecorView(), InterstitialAdHelper.bannerView.getRootView());

        categories.resume();
        assertSame(categories.get().binding.banner, InterstitialAdHelper.bannerView.getParent());
        // Moving back does not add a second copy: the container holds exactly one child.
        assertEquals(1, categories.get().binding.banner.getChildCount());
    }
}
