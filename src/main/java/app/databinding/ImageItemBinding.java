/*
 * Binds item_details_screen's views to one Item. The public constructor maps the layout into four
 * view slots, gives the toolbar, view pager and banner to ViewPagerBinding, and marks every
 * binding dirty. setItem stores the item, sets dirty bit 1 and requests a rebind. executeBindings
 * then takes and clears the flags and copies the item's title into the toolbar. The setter and
 * executeBindings share mDirtyFlags, so both change it only inside synchronized(this).
 */
package app.databinding;

import actress.bollywood.heroines.wallpapers.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.model.Item;

/**
 * The binding of item_details_screen: the toolbar shows the title of the bound item.
 */
public class ImageItemBinding extends ViewPagerBinding {
    // Dirty flags: 1 = item, 2 = initial bind
    public long mDirtyFlags = -1;
    /**
     * Maps view ids to slot indexes for mapBindings. These indexes must match the casts in the
     * private constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.banner, 3);
    }

    public ImageItemBinding(DataBindingComponent bindingComponent, View rootView) {
        // Four slots: 0 root, 1 toolbar, 2 and 3 the ids above.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 4, null, sViewsWithIds));
    }

    private ImageItemBinding(DataBindingComponent bindingComponent, View rootView, Object[] mapBindings) {
        // The slot indexes decide which view each argument gets: slot 3 is the banner, slot 1 the
        // toolbar and slot 2 the pager.
        super(bindingComponent, rootView, 0, (RelativeLayout) mapBindings[3], (Toolbar) mapBindings[1], (ViewPager2) mapBindings[2]);
        ((View) mapBindings[0]).setTag((Object) null);
        this.toolbar.setTag((Object) null);
        rootView.setTag(R.id.dataBinding, this);
        // Replaces the starting value -1 with the initial bit 2, so the first executeBindings sets
        // the title even if setItem was never called. If setItem runs before that pass, the flags
        // become 3.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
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
        // Returns false for every id, so the item reaches this binding only through setItem.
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
            // Copying the flags and zeroing them under the lock means a setItem that runs during
            // the title step sets bit 1 again and gets its own pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The item field is read outside the lock; only the flags are guarded.
        Item item2 = this.item;
        // Mask 3 = item (1) | initial (2). Without an item the toolbar keeps its title.
        if ((j & 3) != 0 && item2 != null) {
            this.toolbar.setTitle(item2.getTitle());
        }
    }

    @Override
    public void setItem(Item variable) {
        this.item = variable;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
}
