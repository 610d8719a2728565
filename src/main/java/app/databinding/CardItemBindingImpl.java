/*
 * Binds one card's image view and title to an Item and forwards taps on the card to the listener.
 * Setters store the item or listener, set a dirty bit and request a rebind. executeBindings reads
 * and clears the bits, attaches the click handler on the first pass, and reloads the image and
 * title only when the item changed. The listener bit causes no view work because the listener is
 * read only when a tap arrives.
 */
package app.databinding;

import actress.bollywood.heroines.wallpapers.R;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.image.ImageLoader;
import app.model.Item;
import app.ui.dialog.ValueConsumer;
import app.ui.listener.PositionClickListener;

import cute.wallpapers.kawaii.views.SquareCardView;

import kotlin.jvm.internal.Intrinsics;

public class CardItemBindingImpl extends CardItemBinding implements PositionClickListener.ClickCallback {
    public final SquareCardView cardView;
    // Dirty flags: 1 = item, 2 = listener, 4 = initial bind
    public long mDirtyFlags = -1;
    public final AppCompatImageView imageView;
    public final AppCompatTextView titleView;
    public final View.OnClickListener clickCallback;

    public CardItemBindingImpl(DataBindingComponent bindingComponent, View rootView) {
        super(bindingComponent, rootView, 0);
        // Three slots: the root card at 0, the image at 1 and the title at 2, with null passed for
        // the id table.
        Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, rootView, 3, null, null);
        this.cardView = (SquareCardView) mapBindings[0];
        this.cardView.setTag((Object) null);
        this.imageView = (AppCompatImageView) mapBindings[1];
        this.imageView.setTag((Object) null);
        this.titleView = (AppCompatTextView) mapBindings[2];
        this.titleView.setTag((Object) null);
        rootView.setTag(R.id.dataBinding, this);
        // Built once, with this binding as the callback and id 1.
        this.clickCallback = new PositionClickListener(this, 1);
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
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
        String str;
        long j;
        String str2;
        int i = View.VISIBLE;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Item item2 = this.item;
        // 5 is the initial bit 4 plus the item bit 1, so a new item or the first pass reloads the
        // image and title. Example: a title of "Rose" gives i VISIBLE. A null item gives a null
        // title and URL, so the title goes GONE and ImageLoader receives a null URL.
        if ((j & 5) != 0) {
            if (item2 != null) {
                str2 = item2.getTitle();
                str = item2.getImgUrl();
            } else {
                str2 = null;
                str = null;
            }
            boolean z = str2 == null;
            if ((j & 5) != 0) {
                j = z ? j | 16 : j | 8;
            }
            if (z) {
                // The title hides when the item or its title is null.
                i = View.GONE;
            }
        } else {
            str = null;
            str2 = null;
        }
        if ((j & 4) != 0) {
            // Attached only on the first pass, since the callback object never changes.
            this.cardView.setOnClickListener(this.clickCallback);
        }
        if ((j & 5) != 0) {
            ImageLoader.load(this.imageView, str);
            this.titleView.setVisibility(i);
            TextView tv = this.titleView;
            Intrinsics.checkNotNullParameter(tv, "tv");
            // A null title leaves the old text in place, which stays hidden because the view was
            // just set to GONE.
            if (str2 != null) {
                tv.setText(str2);
                // A marquee-ellipsized TextView needs the selected state before it scrolls long
                // text.
                tv.setSelected(true);
            }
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

    @Override
    public void setListener(ValueConsumer variable) {
        this.listener = variable;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        Item item = this.item;
        ValueConsumer listener = this.listener;
        if (listener != null) {
            // Passes the item current at tap time, which is null if none was set.
            listener.accept(item);
        }
    }
}
