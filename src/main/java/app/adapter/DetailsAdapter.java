/*
 * Shows each Item as a row of the item_details_row layout, and only the item's image URL is bound.
 * Holders are inflated from the Context given to the constructor rather than from the parent's.
 * Each bind sets the row binding's imageUrl and forces it to apply at once. The list is the
 * caller's own instance, read for its size and by position.
 */
package app.adapter;

import actress.bollywood.heroines.wallpapers.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemDetailsRowBinding;
import app.model.Item;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class DetailsAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<Item> items;

    public static final class DetailsViewHolder extends RecyclerView.ViewHolder {
        public final ItemDetailsRowBinding binding;

        public DetailsViewHolder(ItemDetailsRowBinding itemDetailsRowBinding) {
            super(itemDetailsRowBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemDetailsRowBinding, "detailsRowBinding");
            this.binding = itemDetailsRowBinding;
        }
    }

    public DetailsAdapter(Context context2, ArrayList<Item> items2) {
        Intrinsics.checkNotNullParameter(context2, "context");
        Intrinsics.checkNotNullParameter(items2, "items");
        this.context = context2;
        this.items = items2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Uses the stored context, not parent.getContext(), so rows are inflated with that
        // context's theme.
        ItemDetailsRowBinding bindingView = (ItemDetailsRowBinding) DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.item_details_row, parent, false, null);
        Intrinsics.checkNotNullExpressionValue(bindingView, "ItemDetailsRowBinding.in\u2026      false\n            )");
        return new DetailsViewHolder(bindingView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DetailsViewHolder holder2 = (DetailsViewHolder) holder;
        Intrinsics.checkNotNullParameter(holder2, "holder");
        String url = this.items.get(position).getImgUrl();
        // A null image URL fails here before anything is bound, so each item in the list must
        // carry a URL.
        Intrinsics.checkNotNullParameter(url, "imgUrl");
        ItemDetailsRowBinding bindingView = holder2.binding;
        bindingView.setImageUrl(url);
        // Forces the URL into the image view now, so a recycled row does not keep its old image
        // until the next frame.
        holder2.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
