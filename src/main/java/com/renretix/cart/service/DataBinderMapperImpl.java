/*
 * Maps data-binding layout ids, tags and property ids for this package, but its tables are nearly
 * empty. The layout table has no entries and the name table holds only id 0. Because
 * SparseIntArray.get yields 0 for an absent key and the tag check needs a value above 0, both
 * getDataBinder overloads return null for every layout id and never throw. collectDependencies
 * lists four other mappers, newly created on each call, for the data-binding framework to consult
 * as well.
 */
package com.renretix.cart.service;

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
   * Capacity 0 and no static block fills it, so every get returns the default 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> list = new ArrayList<>(4);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new com.renretix.commons.DataBinderMapperImpl());
    list.add(new com.renretix.models.DataBinderMapperImpl());
    list.add(new com.renretix.servicecore.DataBinderMapperImpl());
    return list;
  }

  @Override
  public String convertBrIdToString(int brId) {
    // Only 0 maps to "_all"; brId 63, for example, gives null.
    return InnerBrLookup.keys.get(brId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The lookup yields 0 for every layout id, so && stops before view.getTag() is ever evaluated.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    int defaultId = 0;
    // A null tag returns 0 before the HashMap is touched. Since InnerLayoutIdLookup is empty, any
    // other tag also ends at defaultId 0.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = InnerLayoutIdLookup.keys.get(tag);
    return layoutId != null ? layoutId.intValue() : defaultId;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only views[0]'s tag would be checked; a null or empty array skips the check.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0
        && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> keys = new HashMap<>(0);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> keys = new SparseArray<>(2);

    static {
      keys.put(0, "_all");
    }
  }
}
