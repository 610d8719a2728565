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

/**
 * showEmpty and showLoading are boxed and may be null. The implementation unboxes null as false.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public final RecyclerView recyclerView;
    public CategoriesScreen activity;
    public CardAdapter cardAdapter;
    public Boolean showEmpty;
    public Boolean showLoading;
    public final RelativeLayout banner;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Views arrive in order: banner, progress bar, list, refresh layout, toolbar.
     */
    public ActivityMainBinding(Object bindingComponent, View rootView, int localFieldCount, RelativeLayout relativeLayout, ProgressBar progressBar2, RecyclerView recyclerView2, SwipeRefreshLayout swipeRefreshLayout2, Toolbar toolbar2) {
        super(bindingComponent, rootView, localFieldCount);
        this.banner = relativeLayout;
        this.progressBar = progressBar2;
        this.recyclerView = recyclerView2;
        this.swipeRefreshLayout = swipeRefreshLayout2;
        this.toolbar = toolbar2;
    }

    public abstract void setActivity(CategoriesScreen activity);

    public abstract void setCardAdapter(CardAdapter cardAdapter);

    public abstract void setShowEmpty(Boolean showEmpty);

    public abstract void setShowLoading(Boolean showLoading);
}
