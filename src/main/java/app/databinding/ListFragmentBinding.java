/*
 * Binds items_screen. The constructor pulls seven views out of the inflated layout, keeps them in
 * final fields and marks all bindings dirty. Each setter stores its value, ORs in its own dirty
 * bit, notifies and requests a rebind. executeBindings takes and clears the bits under the lock.
 * It then updates only the views whose bit, or the initial bit, is set: the progress bar's
 * visibility, the empty text's visibility and the list's adapter. The item value is stored and
 * flagged, but executeBindings never reads it.
 */
package app.databinding;

import actress.bollywood.heroines.wallpapers.R;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.FeedAdapter;
import app.model.Item;

/**
 * The binding of items_screen. showEmpty and showLoading are boxed; null unboxes as false.
 */
public class ListFragmentBinding extends ViewDataBinding {
    public FeedAdapter adapter;
    public Item item;
    public Boolean showEmpty;
    public Boolean showLoading;
    public final RelativeLayout banner;
    public final AppCompatTextView emptyText;
    public final ProgressBar progressBar;
    public final RecyclerView rv;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final Toolbar toolbar;
    // Dirty flags: 1 = item, 2 = showLoading, 4 = showEmpty, 8 = adapter, 16 = initial bind
    public long mDirtyFlags = -1;
    /**
     * Id-to-slot map for mapBindings. The banner, toolbar and swipe layout are found by id, and
     * they are the views whose tags the constructor leaves alone.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tool_bar, 4);
        sViewsWithIds.put(R.id.banner, 5);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 6);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view to its
     * own hierarchy.
     */
    public static ListFragmentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.items_screen, null, false);
    }

    public ListFragmentBinding(DataBindingComponent bindingComponent, View rootView) {
        // Seven slots: 0 root, 1 empty text, 2 progress bar, 3 list, 4 to 6 the ids above.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 7, null, sViewsWithIds));
    }

    private ListFragmentBinding(DataBindingComponent bindingComponent, View rootView, Object[] mapBindings) {
        // The 0 tells ViewDataBinding there are no observed fields, so onFieldChange is never
        // reached.
        super(bindingComponent, rootView, 0);
        ((View) mapBindings[0]).setTag((Object) null);
        this.emptyText = (AppCompatTextView) mapBindings[1];
        this.emptyText.setTag((Object) null);
        this.progressBar = (ProgressBar) mapBindings[2];
        this.progressBar.setTag((Object) null);
        this.rv = (RecyclerView) mapBindings[3];
        this.rv.setTag((Object) null);
        this.toolbar = (Toolbar) mapBindings[4];
        this.banner = (RelativeLayout) mapBindings[5];
        this.swipeRefreshLayout = (SwipeRefreshLayout) mapBindings[6];
        rootView.setTag(R.id.dataBinding, this);
        // The initial bit 16 makes the first pass run all three steps. A showLoading that was
        // never set unboxes as false, so the bar starts GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Masks: 18 = showLoading (2) | initial (16), 20 = showEmpty (4) | 16, 24 = adapter (8) | 16.
        if ((j & 18) != 0) {
            // Example: setShowLoading(true) alone leaves flags 2. 2 & 18 is 2, so the bar turns
            // VISIBLE, while 2 & 20 is 0, so the empty text is left as it was.
            this.progressBar.setVisibility(ViewDataBinding.safeUnbox(this.showLoading) ? View.VISIBLE : View.GONE);
        }
        if ((j & 20) != 0) {
            this.emptyText.setVisibility(ViewDataBinding.safeUnbox(this.showEmpty) ? View.VISIBLE : View.GONE);
        }
        if ((j & 24) != 0) {
            // On the first pass this can set a null adapter if setAdapter has not been called yet.
            this.rv.setAdapter(this.adapter);
        }
    }

    /**
     * The order of setters does not matter: the bits build up until the next executeBindings
     * clears them all at once.
     */
    public void setAdapter(FeedAdapter variable) {
        this.adapter = variable;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Bit 1 is in none of the masks 18, 20 or 24, so setting an item only makes hasPendingBindings
     * true and changes no view.
     */
    public void setItem(Item variable) {
        this.item = variable;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setShowEmpty(Boolean variable) {
        this.showEmpty = variable;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public void setShowLoading(Boolean variable) {
        this.showLoading = variable;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
}
