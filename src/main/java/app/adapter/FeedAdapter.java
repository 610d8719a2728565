/*
 * Feeds a RecyclerView with a mix of card rows and ad rows taken from one list of Item objects.
 * getItemViewType decides for each position whether the row is an ad slot (adViewType, 1) or a
 * card (0). onCreateViewHolder then builds either a BannerBinding over a RelativeLayout or a
 * card_item data binding. onBindViewHolder repeats the type test to pick the matching holder cast.
 * Card rows get the shared listener and their item, and ad rows get no item data.
 */
package app.adapter;

import actress.bollywood.heroines.wallpapers.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BannerBinding;
import app.databinding.CardItemBinding;
import app.model.Item;
import app.ui.dialog.ValueConsumer;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed to 1 in the constructor, while card rows use 0, so the two types never clash.
     */
    public final int adViewType;
    public final ArrayList<Item> items;
    public final ValueConsumer listener;

    public static final class AdViewHolder extends RecyclerView.ViewHolder {
        public final BannerBinding binding;

        public AdViewHolder(BannerBinding bannerBinding) {
            super(bannerBinding.root);
            Intrinsics.checkNotNullParameter(bannerBinding, "rectAdContainerBinding");
            this.binding = bannerBinding;
        }
    }

    public static final class FeedCardViewHolder extends RecyclerView.ViewHolder {
        public final CardItemBinding binding;

        public FeedCardViewHolder(CardItemBinding cardItemBinding) {
            super(cardItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(cardItemBinding, "cardItemBinding");
            this.binding = cardItemBinding;
        }
    }

    public FeedAdapter(ArrayList<Item> items2, ValueConsumer listener2) {
        Intrinsics.checkNotNullParameter(items2, "items");
        Intrinsics.checkNotNullParameter(listener2, "listener");
        this.items = items2;
        this.listener = listener2;
        this.adViewType = 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == this.adViewType) {
            // The ad layout is inflated with a plain LayoutInflater and wrapped by hand in a
            // BannerBinding whose root and container are the same view, so its root must be a
            // RelativeLayout or the casts below fail.
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.rect_ad_container, parent, false);
            Objects.requireNonNull(inflate, "rootView");
            BannerBinding bannerBinding = new BannerBinding((RelativeLayout) inflate, (RelativeLayout) inflate);
            Intrinsics.checkNotNullExpressionValue(bannerBinding, "RectAdContainerBinding.i\u2026  false\n                )");
            return new AdViewHolder(bannerBinding);
        }
        ViewDataBinding mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.card_item, parent, false, null);
        Intrinsics.checkNotNullExpressionValue(mDataBinding, "DataBindingUtil.inflate(\u2026  false\n                )");
        return new FeedCardViewHolder((CardItemBinding) mDataBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Recomputes the view type for this position, so the cast below matches the holder that
        // onCreateViewHolder built, as long as the item at this position has not changed type in
        // between.
        if (getItemViewType(position) == this.adViewType) {
            ((AdViewHolder) holder).binding.root.post(EmptyRunnable.INSTANCE);
            return;
        }
        FeedCardViewHolder feedCardViewHolder = (FeedCardViewHolder) holder;
        Item data = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(data, "items[position]");
        feedCardViewHolder.binding.setListener(this.listener);
        feedCardViewHolder.binding.setItem(data);
        feedCardViewHolder.binding.executePendingBindings();
    }

    // An item with id "0" and an empty image URL is an ad slot
    @Override
    public int getItemViewType(int position) {
        // For example, id "0" with image URL "" gives adViewType 1. Id "0" with URL "a.jpg", or id
        // "7" with any URL, gives 0 and a card.
        if (!Intrinsics.areEqual(this.items.get(position).getItemId(), "0") || !(this.items.get(position).getImgUrl().length() == 0)) {
            return 0;
        }
        return this.adViewType;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
