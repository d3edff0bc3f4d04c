/*
 * Turns a layout resource id and an inflated root view into the matching binding object for five
 * item layouts, and converts between layout tags, resource ids and variable ids. getDataBinder
 * maps the resource id to a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root's
 * tag, then constructs the binding. getLayoutId and convertBrIdToString read the nested lookup
 * tables, and collectDependencies adds the base-adapters mapper so its layouts are searched too.
 */
package ru.vellavio.srochnodengi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import ru.vellavio.srochnodengi.databinding.ItemCardBindingImpl;
import ru.vellavio.srochnodengi.databinding.ItemMainCardBindingImpl;
import ru.vellavio.srochnodengi.databinding.ItemSelectCardBindingImpl;
import ru.vellavio.srochnodengi.databinding.ItemSelectCardHBindingImpl;
import ru.vellavio.srochnodengi.databinding.ItemSelectCardMainBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_ITEMCARD = 1;

  private static final int LAYOUT_ITEMMAINCARD = 2;

  private static final int LAYOUT_ITEMSELECTCARD = 3;

  private static final int LAYOUT_ITEMSELECTCARDH = 4;

  private static final int LAYOUT_ITEMSELECTCARDMAIN = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.vellavio.srochnodengi.R.layout.item_card, LAYOUT_ITEMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.vellavio.srochnodengi.R.layout.item_main_card, LAYOUT_ITEMMAINCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.vellavio.srochnodengi.R.layout.item_select_card, LAYOUT_ITEMSELECTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.vellavio.srochnodengi.R.layout.item_select_card_h, LAYOUT_ITEMSELECTCARDH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.vellavio.srochnodengi.R.layout.item_select_card_main, LAYOUT_ITEMSELECTCARDMAIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id from another module is absent, so get returns 0, the > 0 test fails
    // and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag throws instead of returning null, because the tag is
      // what confirms the view came from the expected layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMCARD: {
          // The tag must equal this layout's exact string. A root tagged layout/item_main_card_0
          // but passed with item_card's id throws IllegalArgumentException.
          if ("layout/item_card_0".equals(tag)) {
            return new ItemCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINCARD: {
          if ("layout/item_main_card_0".equals(tag)) {
            return new ItemMainCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTCARD: {
          if ("layout/item_select_card_0".equals(tag)) {
            return new ItemSelectCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTCARDH: {
          if ("layout/item_select_card_h_0".equals(tag)) {
            return new ItemSelectCardHBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_card_h is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTCARDMAIN: {
          if ("layout/item_select_card_main_0".equals(tag)) {
            return new ItemSelectCardMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_card_main is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup. Otherwise only the first view's tag is
    // checked, and a missing tag there throws.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag missing from InnerLayoutIdLookup both give 0, the value meaning no
    // layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 2 are absent from the SparseArray and come back as null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Each nested holder class is initialized only on first access to its sKeys. The tables are
   * therefore built on the first convertBrIdToString or getLayoutId call, not when the mapper
   * loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "card");
      sKeys.put(2, "listener");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/item_card_0", ru.vellavio.srochnodengi.R.layout.item_card);
      sKeys.put("layout/item_main_card_0", ru.vellavio.srochnodengi.R.layout.item_main_card);
      sKeys.put("layout/item_select_card_0", ru.vellavio.srochnodengi.R.layout.item_select_card);
      sKeys.put("layout/item_select_card_h_0", ru.vellavio.srochnodengi.R.layout.item_select_card_h);
      sKeys.put("layout/item_select_card_main_0", ru.vellavio.srochnodengi.R.layout.item_select_card_main);
    }
  }
}
