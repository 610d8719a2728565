/*
 * Binds a single image view to an image URL string. setImageUrl stores the URL, sets the dirty bit
 * and requests a rebind. executeBindings takes and clears the bits under the lock and hands the
 * URL to ImageLoader when it changed or on the first pass.
 */
package app.databinding;

import actress.bollywood.heroines.wallpapers.R;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.image.ImageLoader;

public class ItemDetailsRowBindingImpl extends ItemDetailsRowBinding {
    public final AppCompatImageView imageView;
    // Dirty flags: 1 = imageUrl, 2 = initial bind
    public long mDirtyFlags;
    public final RelativeLayout rootLayout;

    public ItemDetailsRowBindingImpl(DataBindingComponent bindingComponent, View rootView) {
        super(bindingComponent, rootView, 0);
        this.mDirtyFlags = -1;
        // Two slots, the root layout at 0 and the image at 1, with null passed for the id table.
        Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, rootView, 2, null, null);
        this.rootLayout = (RelativeLayout) mapBindings[0];
        this.rootLayout.setTag((Object) null);
        this.imageView = (AppCompatImageView) mapBindings[1];
        this.imageView.setTag((Object) null);
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 2 is the initial-bind bit and replaces the -1 from construction, so the first pass
            // loads whatever URL is set, even null.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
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
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String str = this.imageUrl;
        // 3 is the URL bit 1 plus the initial bit 2. For example, after only setImageUrl("a.jpg"),
        // j is 1 and the image reloads.
        if ((j & 3) != 0) {
            ImageLoader.load(this.imageView, str);
        }
    }

    @Override
    public void setImageUrl(String variable) {
        this.imageUrl = variable;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
}
