/*
 * Maps the inflated layout's views into ActivityMainBinding and turns its variables into view
 * state. Each setter stores a value, sets its dirty bit and requests a rebind. executeBindings
 * later takes and clears the flags under the lock and only touches views whose bit, or the
 * initial-bind bit, is set. showLoading drives the progress bar, showEmpty the empty text, and
 * cardAdapter the list's adapter. The activity variable is stored, but executeBindings never reads
 * it.
 */
package app.databinding;

import actress.bollywood.heroines.wallpapers.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.CardAdapter;
import cute.wallpapers.kawaii.screens.CategoriesScreen;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    public final ConstraintLayout rootLayout;
    // Dirty flags: 1 = activity, 2 = showLoading, 4 = showEmpty, 8 = cardAdapter, 16 = initial bind
    public long mDirtyFlags = -1;
    public final AppCompatTextView emptyText;
    /**
     * Slots for views found by id: mapBindings puts the toolbar at index 4, the banner at 5 and
     * the swipe container at 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tool_bar, 4);
        sViewsWithIds.put(R.id.banner, 5);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 6);
    }

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View rootView) {
        // 7 is the number of view slots. Indices 0 to 3 hold the root, the empty text, the
        // progress bar and the list, and 4 to 6 come from sViewsWithIds.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 7, null, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] mapBindings) {
        super(bindingComponent, rootView, 0, (RelativeLayout) mapBindings[5], (ProgressBar) mapBindings[2], (RecyclerView) mapBindings[3], (SwipeRefreshLayout) mapBindings[6], (Toolbar) mapBindings[4]);
        this.rootLayout = (ConstraintLayout) mapBindings[0];
        this.rootLayout.setTag((Object) null);
        this.emptyText = (AppCompatTextView) mapBindings[1];
        this.emptyText.setTag((Object) null);
        this.progressBar.setTag((Object) null);
        this.recyclerView.setTag((Object) null);
        // Lets this binding be looked up later from its root view.
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 16 is the initial-bind bit, so the first executeBindings sets every bound view
            // regardless of which variables were given.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, so values can only be set through the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only the setters trigger rebinds.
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
            // Reading and clearing the flags under the lock means a setter running meanwhile marks
            // a fresh bit for the next pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        Boolean bool = this.showLoading;
        Boolean bool2 = this.showEmpty;
        CardAdapter cardAdapter = this.cardAdapter;
        int i = 0;
        int i2 = 0;
        // 18 is the initial bit 16 plus showLoading's bit 2, and 20 and 24 below pair 16 with
        // showEmpty and cardAdapter the same way. Example: after setShowEmpty(true) alone, j is 4,
        // so only the empty text changes, to VISIBLE, and the progress bar and adapter are left as
        // they were.
        if ((j & 18) != 0) {
            // safeUnbox maps null to false, so an unset flag hides the view. For example,
            // showLoading true gives VISIBLE.
            boolean safeUnbox = ViewDataBinding.safeUnbox(bool);
            if ((j & 18) != 0) {
                j |= safeUnbox ? 256 : 128;
            }
            i = safeUnbox ? View.VISIBLE : View.GONE;
        }
        if ((j & 20) != 0) {
            boolean safeUnbox2 = ViewDataBinding.safeUnbox(bool2);
            if ((j & 20) != 0) {
                j |= safeUnbox2 ? 64 : 32;
            }
            i2 = safeUnbox2 ? View.VISIBLE : View.GONE;
        }
        if ((j & 20) != 0) {
            this.emptyText.setVisibility(i2);
        }
        if ((j & 18) != 0) {
            this.progressBar.setVisibility(i);
        }
        if ((j & 24) != 0) {
            this.recyclerView.setAdapter(cardAdapter);
        }
    }

    @Override
    public void setActivity(CategoriesScreen variable) {
        this.activity = variable;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setCardAdapter(CardAdapter variable) {
        this.cardAdapter = variable;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setShowEmpty(Boolean variable) {
        this.showEmpty = variable;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setShowLoading(Boolean variable) {
        this.showLoading = variable;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
}
