/*
 * An ad listener whose load-failure callback only null-checks the error and whose close callback
 * does nothing.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;

public final class AdListener extends com.google.android.gms.ads.AdListener {
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "p0");
    }

    @Override
    public void onAdClosed() {
    }
}
