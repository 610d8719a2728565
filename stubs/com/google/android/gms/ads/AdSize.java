package com.google.android.gms.ads;

/*
 * Stand-in for the Google Mobile Ads SDK, which cannot be had here. It holds only the members this
 * app calls and talks to no ad service.
 */
public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
