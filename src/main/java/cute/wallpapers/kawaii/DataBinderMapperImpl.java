/*
 * Android data binding mapper that turns a layout resource id plus a root view tag into the
 * matching binding class, and turns a tag back into a layout id. Each of the six layouts has a
 * local index from 1 to 6 in a lookup table. `getDataBinder` reads that index, checks the view's
 * tag, and builds the binding. `collectDependencies` adds the library's base adapter mapper, so
 * bindings outside this table are looked up there.
 */
package cute.wallpapers.kawaii;

import actress.bollywood.heroines.wallpapers.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActivityMainBindingImpl;
import app.databinding.CardItemBindingImpl;
import app.databinding.DialogBindingImpl;
import app.databinding.ImageItemBinding;
import app.databinding.ItemDetailsRowBindingImpl;
import app.databinding.ListFragmentBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each layout resource id to its local index; the index picks the switch case in
   * `getDataBinder`.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_item, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.categories_screen, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_row, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_details_screen, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.items_screen, 6);
  }

  /**
   * The list holds only the base adapters mapper, so data binding also asks that mapper for
   * layouts this class does not know.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // `SparseIntArray.get` returns 0 for a missing key, so any layout not in the table skips the
    // block and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Generated layouts tag their root view as `"layout/<name>_0"`. A null tag means the view
      // was not inflated from a data binding layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // For example, a view inflated from `card_item` maps to index 1; with the tag
        // `"layout/card_item_0"` it gets a `CardItemBindingImpl`, and with any other tag it
        // throws.
        case  1: {
          if ("layout/card_item_0".equals(tag)) {
            return new CardItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for card_item is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/categories_screen_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for categories_screen is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/dialog_layout_0".equals(tag)) {
            return new DialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_layout is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/item_details_row_0".equals(tag)) {
            return new ItemDetailsRowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_details_row is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/item_details_screen_0".equals(tag)) {
            return new ImageItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_details_screen is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/items_screen_0".equals(tag)) {
            return new ListFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for items_screen is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before the lookup, so `views[0]` is only read when at
    // least one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same as an unknown tag, so callers treat both as no data binding
    // layout.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/card_item_0": return R.layout.card_item;
      case "layout/categories_screen_0": return R.layout.categories_screen;
      case "layout/dialog_layout_0": return R.layout.dialog_layout;
      case "layout/item_details_row_0": return R.layout.item_details_row;
      case "layout/item_details_screen_0": return R.layout.item_details_screen;
      case "layout/items_screen_0": return R.layout.items_screen;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
