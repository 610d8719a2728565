package com.google.android.gms.ads;

/*
 * Stand-in for the Google Mobile Ads SDK, which cannot be had here. It holds only the members this
 * app calls and talks to no ad service.
 */
public class AdError {
}
