/*
 * Returns the binding object for a view inflated from one of this module's three autocomplete
 * layouts, and answers reverse lookups from layout tag to resource id and from variable id to
 * variable name. getDataBinder first maps the resource id to a small local id through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then requires the root view's tag to equal the expected layout
 * string before it constructs the binding. The same tag strings key InnerLayoutIdLookup, so the
 * two tables must stay in step. collectDependencies returns seven further mappers: one from the
 * library's base adapters and six from other renretix packages.
 */
package com.renretix.location_flows;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renretix.location_flows.databinding.ActivityAutoCompleteBindingImpl;
import com.renretix.location_flows.databinding.FragmentAutoCompleteBindingImpl;
import com.renretix.location_flows.databinding.ItemAutocompleteBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get yields 0 for a missing key, and getDataBinder
   * reads 0 as a layout it does not handle.
   */
  private static final int LAYOUT_ACTIVITYAUTOCOMPLETE = 1;

  private static final int LAYOUT_FRAGMENTAUTOCOMPLETE = 2;

  private static final int LAYOUT_ITEMAUTOCOMPLETE = 3;

  /**
   * Capacity 3 matches the three layouts registered in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auto_complete, LAYOUT_ACTIVITYAUTOCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auto_complete, LAYOUT_FRAGMENTAUTOCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_autocomplete, LAYOUT_ITEMAUTOCOMPLETE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, a resource id from another module's layout maps to 0 here, skips the switch,
    // and ends at return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag fails with an exception instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUTOCOMPLETE: {
          // Only the "_0" tag string is accepted. Any other tag on a known layout throws
          // IllegalArgumentException naming the tag it received.
          if ("layout/activity_auto_complete_0".equals(tag)) {
            return new ActivityAutoCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auto_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTOCOMPLETE: {
          if ("layout/fragment_auto_complete_0".equals(tag)) {
            return new FragmentAutoCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auto_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUTOCOMPLETE: {
          if ("layout/item_autocomplete_0".equals(tag)) {
            return new ItemAutocompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_autocomplete is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for resource ids absent from INTERNAL_LAYOUT_ID_LOOKUP, since each of the three
    // cases either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked, and only for presence. Even for a known layout with a
    // tagged first view, the method returns null, as it does for every input.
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
    // A null tag yields 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for ids missing from InnerBrLookup, for example 1
    // (onClickButtonSelect), so callers must handle a null name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renretix.baseui.DataBinderMapperImpl());
    result.add(new com.renretix.commons.DataBinderMapperImpl());
    result.add(new com.renretix.fwf.DataBinderMapperImpl());
    result.add(new com.renretix.logger.DataBinderMapperImpl());
    result.add(new com.renretix.models.DataBinderMapperImpl());
    result.add(new com.renretix.servicecore.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds 13 of BR's ids, each paired with the same name as its BR constant. The array is sized
   * for 14 entries.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      sKeys.put(0, "_all");
      sKeys.put(2, "onClick");
      sKeys.put(55, "withButtonCarousel");
      sKeys.put(56, "titleCarousel");
      sKeys.put(57, "onNegativeClick");
      sKeys.put(58, "onTextClick");
      sKeys.put(38, "onItemClick");
      sKeys.put(28, "model");
      sKeys.put(59, "subTitleCarousel");
      sKeys.put(60, "onPositiveClick");
      sKeys.put(61, "textButtonCarousel");
      sKeys.put(54, "option");
      sKeys.put(6, "viewModel");
    }
  }

  /**
   * Keys are the tag strings getDataBinder compares against, each mapped to the layout resource id
   * that getDataBinder receives for that layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_auto_complete_0", R.layout.activity_auto_complete);
      sKeys.put("layout/fragment_auto_complete_0", R.layout.fragment_auto_complete);
      sKeys.put("layout/item_autocomplete_0", R.layout.item_autocomplete);
    }
  }
}
