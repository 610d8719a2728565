/*
 * Base binding for a layout with a toolbar, a banner container and a ViewPager2, plus one Item
 * variable. The constructor keeps the three views handed to it by a subclass, and setItem is left
 * for that subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.model.Item;

public abstract class ViewPagerBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public Item item;
    public final RelativeLayout banner;
    public final Toolbar toolbar;
    public final ViewPager2 viewPager;

    public ViewPagerBinding(Object bindingComponent, View rootView, int localFieldCount, RelativeLayout banner, Toolbar toolbar, ViewPager2 viewPager) {
        super(bindingComponent, rootView, localFieldCount);
        this.banner = banner;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    public abstract void setItem(Item item);
}
