/*
 * Fills a dialog layout's title, message and button texts from string variables and turns button
 * taps into DialogCallback calls. Each setter stores its value, sets one dirty bit and requests a
 * rebind. executeBindings takes and clears the bits under the lock and rewrites only the views
 * whose bit, or the initial-bind bit 64, is set. The dialog and listener bits change no view,
 * because both are read only when a button is tapped. Both button listeners are attached once, on
 * the first pass.
 */
package app.databinding;

import actress.bollywood.heroines.wallpapers.R;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.dialog.DialogCallback;
import app.ui.listener.PositionClickListener;

public class DialogBindingImpl extends DialogBinding implements PositionClickListener.ClickCallback {
    // Dirty flags: 1 = positiveText, 2 = dialog, 4 = message, 8 = listener, 16 = title, 32 = negativeText, 64 = initial bind
    public long mDirtyFlags = -1;
    public final CardView rootCard;
    public final AppCompatTextView messageView;
    public final View.OnClickListener negativeCallback;
    public final AppCompatTextView titleView;
    public final View.OnClickListener positiveCallback;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The banner is the one id-mapped view, at slot 5 of the six.
        sViewsWithIds.put(R.id.banner, 5);
    }

    public DialogBindingImpl(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 6, null, sViewsWithIds));
    }

    private DialogBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] mapBindings) {
        // Slot 3 is the positive button and slot 4 the negative.
        super(bindingComponent, rootView, 0, (RelativeLayout) mapBindings[5], (AppCompatButton) mapBindings[3], (AppCompatButton) mapBindings[4]);
        this.rootCard = (CardView) mapBindings[0];
        this.rootCard.setTag((Object) null);
        this.titleView = (AppCompatTextView) mapBindings[1];
        this.titleView.setTag((Object) null);
        this.messageView = (AppCompatTextView) mapBindings[2];
        this.messageView.setTag((Object) null);
        this.positiveButton.setTag((Object) null);
        this.negativeButton.setTag((Object) null);
        rootView.setTag(R.id.dataBinding, this);
        // Ids 1 and 2 are what onItemClick uses to tell the positive button from the negative.
        this.negativeCallback = new PositionClickListener(this, 2);
        this.positiveCallback = new PositionClickListener(this, 1);
        synchronized (this) {
            // Only the initial bit is set, and every test in executeBindings includes 64, so the
            // first pass writes every text and visibility and attaches both click listeners.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, so values go only through the typed setters.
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
        String str;
        String str2;
        String str3;
        int i;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Taking and clearing under the lock keeps a setter that runs during binding from
            // losing its bit, which is then applied on the next pass.
            this.mDirtyFlags = 0;
        }
        String str4 = this.positiveText;
        String str5 = this.message;
        String str6 = this.title;
        String str7 = this.negativeText;
        // Each mask pairs the initial bit 64 with one variable: 65 with positiveText, 68 with
        // message, 80 with title and 96 with negativeText. Example: after only
        // setTitle("Delete?"), j is 16, so only the title view is rewritten.
        if ((j & 65) != 0) {
            boolean z = str4 == null;
            if ((j & 65) != 0) {
                if (z) {
                    j |= 256;
                } else {
                    j |= 128;
                }
            }
            // A null positive text hides the button. The negative button stays visible
            // even when its text is null.
            if (z) {
                i = View.GONE;
            } else {
                i = View.VISIBLE;
            }
        } else {
            // When positiveText did not change, i stays VISIBLE but goes unused, since the button
            // is only touched under the 65 mask.
            i = View.VISIBLE;
        }
        // A variable's local copy is filled only when its bit is set. Otherwise it stays null and
        // its view is not written below.
        if ((68 & j) != 0) {
            str = str5;
        } else {
            str = null;
        }
        if ((96 & j) != 0) {
            str2 = str7;
        } else {
            str2 = null;
        }
        if ((80 & j) != 0) {
            str3 = str6;
        } else {
            str3 = null;
        }
        if ((j & 64) != 0) {
            this.positiveButton.setOnClickListener(this.positiveCallback);
            this.negativeButton.setOnClickListener(this.negativeCallback);
        }
        if ((j & 65) != 0) {
            // Example: positiveText "OK" shows the button with that text, while null hides the
            // button.
            TextViewBindingAdapter.setText(this.positiveButton, str4);
            this.positiveButton.setVisibility(i);
        }
        if ((96 & j) != 0) {
            TextViewBindingAdapter.setText(this.negativeButton, str2);
        }
        if ((80 & j) != 0) {
            TextViewBindingAdapter.setText(this.titleView, str3);
        }
        if ((j & 68) != 0) {
            TextViewBindingAdapter.setText(this.messageView, str);
        }
    }

    @Override
    public void setPositiveText(String variable) {
        this.positiveText = variable;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setMessage(String variable) {
        this.message = variable;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setDialog(Dialog variable) {
        this.dialog = variable;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setTitle(String variable) {
        this.title = variable;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setListener(DialogCallback variable) {
        this.listener = variable;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setNegativeText(String variable) {
        this.negativeText = variable;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The positive button calls onShow and the negative calls onDismiss, each with the stored
        // dialog, which may be null. Without a listener a click does nothing.
        if (position == 1) {
            Dialog dialog = this.dialog;
            DialogCallback listener = this.listener;
            if (listener != null) {
                listener.onShow(dialog);
            }
        } else if (position == 2) {
            Dialog dialog = this.dialog;
            DialogCallback listener = this.listener;
            if (listener != null) {
                listener.onDismiss(dialog);
            }
        }
    }
}
