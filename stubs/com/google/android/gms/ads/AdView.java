package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/*
 * Stand-in for the Google Mobile Ads SDK, which cannot be had here. It holds only the members this
 * app calls and talks to no ad service.
 */
public final class AdView extends View {
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
        // A plain grey strip marks where the banner stands.
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** No ad service to ask for the unit's ads. */
    public void setAdUnitId(String adUnitId) {
    }

    /** The strip never fails to load or closes, so the listener is never called. */
    public void setAdListener(AdListener adListener) {
    }

    /** Nothing to fetch: the strip is the banner. */
    public void loadAd(AdRequest request) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int height = adSize == null ? 0 : Math.round(adSize.height * density);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }
}
