package com.google.android.gms.ads;

import android.content.Context;

/*
 * Stand-in for the Google Mobile Ads SDK, which cannot be had here. It holds only the members this
 * app calls and talks to no ad service.
 */
public final class MobileAds {
    private MobileAds() {
    }

    /** Nothing to start without an ad service. */
    public static void initialize(Context context) {
    }
}
