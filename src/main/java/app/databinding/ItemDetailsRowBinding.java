/*
 * Base binding for a details row that shows one image given as a URL string, with a subclass
 * storing it and reloading the image on the next rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemDetailsRowBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public String imageUrl;

    public ItemDetailsRowBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setImageUrl(String str);
}
