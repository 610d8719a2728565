package cute.wallpapers.kawaii;

import actress.bollywood.heroines.wallpapers.R;

import android.app.Application;
import android.os.RemoteException;

import app.ads.AdListener;
import app.ads.InterstitialAdHelper;

import c.t.a;

import d.c.b.a.a.e_2;
import d.c.b.a.a.f_2;
import d.c.b.a.a.h_2;
import d.c.b.a.a.j;
import d.c.b.a.c.b_2;
import d.c.b.a.e.a.it;
import d.c.b.a.e.a.jt;
import d.c.b.a.e.a.lu;
import d.c.b.a.e.a.t40;
import d.c.b.a.e.a.uq;
import d.c.b.a.e.a.uu;
import d.c.b.a.e.a.x40;

import java.util.Objects;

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
        jt manager = jt.a();
        // The lock plus the two flags make this block run at most once per manager, even if it is
        // entered again.
        synchronized (manager.b) {
            if (!manager.d_4 && !manager.e) {
                manager.d_4 = true;
                try {
                    if (t40.b == null) {
                        t40.b = new t40();
                    }
                    t40.b.a(this, null);
                    manager.c(this);
                    manager.c_4.z3(new x40());
                    manager.c_4.b();
                    manager.c_4.U1(null, new b_2<>(null));
                    Objects.requireNonNull(manager.f);
                    Objects.requireNonNull(manager.f);
                    uu.a(this);
                    lu<Boolean> flag = uu.j3;
                    if (!uq.d.c.a(flag).booleanValue() && !manager.b().endsWith("0")) {
                        a.D1("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        manager.g = new it(manager);
                    }
                } catch (RemoteException e) {
                    // The failure is logged and not rethrown, so app start-up continues without
                    // this setup.
                    a.M1("MobileAdsSettingManager initialization failed", e);
                }
            }
        }

        InterstitialAdHelper instance = InterstitialAdHelper.instance;
        h_2 banner = new h_2(this);
        InterstitialAdHelper.bannerView = banner;
        banner.setAdSize(f_2.h);
        j bannerView = InterstitialAdHelper.bannerView;
        String string2 = getString(R.string.admob_banner);
        bannerView.setAdUnitId(string2);
        j bannerView2 = InterstitialAdHelper.bannerView;
        e_2.a builder = new e_2.a();
        bannerView2.a(new e_2(builder));

        InterstitialAdHelper.bannerView.setAdListener(new AdListener());

        // init runs last, only after bannerView has its size, unit id, first request and listener.
        instance.init(this);

    }

}
