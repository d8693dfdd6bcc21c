/*
 * Resolves data-binding layouts and property ids for this module and lists seven other mappers,
 * from androidx and other renretix modules, that the framework also consults through
 * collectDependencies. Its own layout tables hold no entries, so getDataBinder gives null and
 * getLayoutId gives 0. Only convertBrIdToString returns real values, read from a fixed map of BR
 * ids to names.
 */
package com.renretix.location;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * No entries are ever put here, so get returns its default of 0 for every layoutId.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity matches the seven mappers added below.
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

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Check cache for layout implementation data
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // With the lookup empty, localizedLayoutId is 0, so this branch is skipped and null is
    // returned before the view's tag is read.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    } else {
      // invalid layout id
      return null;
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Check cache for layout implementation data
    if(views == null || views.length == 0) {
    	return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    } else {
      // invalid layout id
      return null;
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 before the map is touched. A tag that is not in the map also gives 0,
    // because the null Integer is tested rather than unboxed.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id other than the 13 keys this table holds.
    String tmpVal = InnerBrLookup.brNames.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * Each key is the BR constant of the same name; for example, 55 is withButtonCarousel.
     */
    static final SparseArray<String> brNames = new SparseArray<String>(14);

    static {
      brNames.put(0, "_all");
      brNames.put(2, "onClick");
      brNames.put(55, "withButtonCarousel");
      brNames.put(56, "titleCarousel");
      brNames.put(57, "onNegativeClick");
      brNames.put(58, "onTextClick");
      brNames.put(38, "onItemClick");
      brNames.put(28, "model");
      brNames.put(59, "subTitleCarousel");
      brNames.put(60, "onPositiveClick");
      brNames.put(61, "textButtonCarousel");
      brNames.put(54, "option");
      brNames.put(6, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
