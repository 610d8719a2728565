/*
 * Application subclass that, at process start, stores itself and the `baseUrl` resource in static
 * fields and initializes the Mobile Ads SDK. It then builds the one shared banner `AdView` held by
 * `InterstitialAdHelper`, and asks the helper to load an interstitial.
 */
package cute.wallpapers.kawaii;

import actress.bollywood.heroines.wallpapers.R;

import android.app.Application;

import app.ads.AdListener;
import app.ads.InterstitialAdHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public final class CuteWallpapers extends Application {

    public static String baseUrl;

    public static Application application;

    @Override
    public void onCreate() {
        super.onCreate();

        application = this;

        // Read once here, so the static fields stay null until this `onCreate` has run.
        baseUrl = getString(R.string.baseUrl);

        // Mobile Ads SDK initialization
        MobileAds.initialize(this);

        // The banner is built from the application context, not from an activity, so it can
        // outlive any single screen.
        AdView banner = new AdView(this);
        InterstitialAdHelper.bannerView = banner;
        banner.setAdSize(AdSize.BANNER);
        banner.setAdUnitId(getString(R.string.admob_banner));
        banner.loadAd(new AdRequest.Builder().build());

        InterstitialAdHelper.bannerView.setAdListener(new AdListener());

        // loadInterstitial runs last, only after bannerView has its size, unit id, first request and listener.
        InterstitialAdHelper.INSTANCE.loadInterstitial(this);

    }

}
