/*
 * Base binding for a card row, holding the Item shown and the ValueConsumer told of taps. A
 * subclass implements both setters to store the value and schedule a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.Item;
import app.ui.dialog.ValueConsumer;

public abstract class CardItemBinding extends ViewDataBinding {
    public Item item;
    public ValueConsumer listener;

    public CardItemBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setItem(Item item);

    public abstract void setListener(ValueConsumer listener);
}
