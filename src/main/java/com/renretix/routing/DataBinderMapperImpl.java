/*
 * Data-binding mapper for the routing module in the androidx scheme. Its layout tables are empty,
 * so getDataBinder returns null for every layout and getLayoutId returns 0, leaving real bindings
 * to the six mappers listed in collectDependencies. convertBrIdToString answers from a
 * thirteen-entry name table, which is built the first time InnerBrLookup is touched.
 */
package com.renretix.routing;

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

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a missing key, and this table holds no keys, so the tag
    // check below is skipped for any layoutId.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null tag and an unknown tag both end in 0. HashMap.get returns null for a missing key, and
    // the ternary turns that into 0 rather than letting unboxing throw; with the map empty,
    // getLayoutId("x") gives 0.
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns early on null or empty input, before views[0] is read, which would otherwise throw.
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
  public String convertBrIdToString(int localId) {
    // Answers only for the ids put below: 55 gives "withButtonCarousel", while 1 gives null.
    return InnerBrLookup.brNames.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added. Together they cover the layouts and ids this
    // mapper has no entries for.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renretix.baseui.DataBinderMapperImpl());
    result.add(new com.renretix.commons.DataBinderMapperImpl());
    result.add(new com.renretix.fwf.DataBinderMapperImpl());
    result.add(new com.renretix.logger.DataBinderMapperImpl());
    result.add(new com.renretix.models.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Capacity 14 for thirteen entries. As a nested holder class, it runs its static block only on
     * first use, inside convertBrIdToString.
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
