/*
 * Base binding for a layout holding a toolbar, a banner container, a progress bar, a
 * swipe-to-refresh container and a card list. It also carries four bound variables: the
 * CategoriesScreen, a CardAdapter and two Boolean flags. The views arrive through the constructor
 * from a subclass that maps them out of the inflated layout. Each abstract setter is where that
 * subclass records a variable and schedules a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.CardAdapter;
import cute.wallpapers.kawaii.screens.CategoriesScreen;

public abstract class ActivityMainBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public final RecyclerView recyclerView;
    public CategoriesScreen activity;
    public CardAdapter cardAdapter;
    /**
     * The implementing subclass treats null as false when it turns these flags into visibility.
     */
    public Boolean showEmpty;
    public Boolean showLoading;
    public final RelativeLayout banner;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public ActivityMainBinding(Object bindingComponent, View rootView, int localFieldCount, RelativeLayout banner, ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar) {
        super(bindingComponent, rootView, localFieldCount);
        this.banner = banner;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }

    public abstract void setActivity(CategoriesScreen activity);

    public abstract void setCardAdapter(CardAdapter cardAdapter);

    public abstract void setShowEmpty(Boolean showEmpty);

    public abstract void setShowLoading(Boolean showLoading);
}
