/*
 * Shows a list of Item objects as card rows in a RecyclerView, each row built from the card_item
 * data-binding layout. onCreateViewHolder inflates one binding per holder. onBindViewHolder hands
 * that binding the shared listener and the item at the row's position, so a tap reaches the
 * listener through the binding. The adapter keeps the caller's list instance, so the count and
 * rows follow whatever that list holds when RecyclerView asks.
 */
package app.adapter;

import actress.bollywood.heroines.wallpapers.R;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CardItemBinding;
import app.model.Item;
import app.ui.dialog.ValueConsumer;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CardAdapter extends RecyclerView.Adapter {
    public final ArrayList<Item> items;
    public final ValueConsumer listener;

    public static final class CardViewHolder extends RecyclerView.ViewHolder {
        public final CardItemBinding binding;

        public CardViewHolder(CardItemBinding cardItemBinding) {
            super(cardItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(cardItemBinding, "cardItemBinding");
            this.binding = cardItemBinding;
        }
    }

    public CardAdapter(ArrayList<Item> itemList, ValueConsumer listener) {
        Intrinsics.checkNotNullParameter(itemList, "items");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.items = itemList;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflating through DataBindingUtil with attachToParent false returns the generated
        // binding, and RecyclerView attaches the root view itself.
        ViewDataBinding mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.card_item, parent, false, null);
        Intrinsics.checkNotNullExpressionValue(mDataBinding, "DataBindingUtil.inflate(\u2026      false\n            )");
        return new CardViewHolder((CardItemBinding) mDataBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever makes CardViewHolder instances.
        CardViewHolder holder = (CardViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Item data = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(data, "items[position]");
        holder.binding.setListener(this.listener);
        holder.binding.setItem(data);
        // Applies the new item and listener now instead of on the next frame, so a recycled card
        // does not briefly show its previous item.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
