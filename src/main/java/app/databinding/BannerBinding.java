package app.databinding;

import android.widget.RelativeLayout;

/**
 * The views of rect_ad_container: its root RelativeLayout is also the ad container.
 */
public final class BannerBinding {
    public final RelativeLayout root;

    public BannerBinding(RelativeLayout root, RelativeLayout container) {
        this.root = root;
    }
}
