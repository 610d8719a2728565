package cute.wallpapers.kawaii;

import actress.bollywood.heroines.wallpapers.R;

import android.app.Application;

import app.ads.AdListener;
import app.ads.InterstitialAdHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * Application subclass: sets the static application and baseUrl, initialises the ads manager and
 * builds the shared banner before any activity starts.
 */
public final class CuteWallpapers extends Application {

    public static String baseUrl;

    public static Application application;

    @Override
    public void onCreate() {
        super.onCreate();

        // application and baseUrl are static, and activities can only read them after this runs;
        // Android calls Application.onCreate before any activity's onCreate.
        application = this;

        String string = getString(R.string.baseUrl);
        baseUrl = string;

        // Mobile Ads SDK initialization
        MobileAds.initialize(this);

        InterstitialAdHelper instance = InterstitialAdHelper.INSTANCE;
        AdView banner = new AdView(this);
        InterstitialAdHelper.bannerView = banner;
        banner.setAdSize(AdSize.BANNER);
        AdView bannerView = InterstitialAdHelper.bannerView;
        String string2 = getString(R.string.admob_banner);
        bannerView.setAdUnitId(string2);
        AdView bannerView2 = InterstitialAdHelper.bannerView;
        AdRequest.Builder builder = new AdRequest.Builder();
        bannerView2.loadAd(builder.build());

        InterstitialAdHelper.bannerView.setAdListener(new AdListener());

        // loadInterstitial runs last, only after bannerView has its size, unit id, first request and listener.
        instance.loadInterstitial(this);

    }

}
