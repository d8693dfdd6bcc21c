/*
 * Maps data-binding ids and layout tags to names and binders for this module, and lists the
 * mappers of the modules it depends on. Both lookup tables live in nested holder classes, which
 * the JVM initializes only on first use. No layouts are registered in either layout table, so
 * getLayoutId yields 0 and both getDataBinder overloads return null.
 */
package com.renretix.wallet_npo;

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
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 8 equals the number of mappers added below.
    ArrayList<DataBinderMapper> list = new ArrayList<>(8);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new com.renretix.baseui.DataBinderMapperImpl());
    list.add(new com.renretix.commons.DataBinderMapperImpl());
    list.add(new com.renretix.fwf.DataBinderMapperImpl());
    list.add(new com.renretix.logger.DataBinderMapperImpl());
    list.add(new com.renretix.models.DataBinderMapperImpl());
    list.add(new com.renretix.routing.DataBinderMapperImpl());
    list.add(new com.renretix.servicecore.DataBinderMapperImpl());
    return list;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so only the ids put in InnerBrLookup
    // resolve to a name.
    return InnerBrLookup.keys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Bound layouts are expected to carry a tag on their root view
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer layoutId = InnerLayoutIdLookup.keys.get(tag);
    // An unknown tag falls back to 0, the same value a null tag gets.
    return layoutId != null ? layoutId.intValue() : 0;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array form checks only the first view's tag, and it skips the check entirely for a null
    // or empty array.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> keys = new HashMap<>(0);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> keys = new SparseArray<>(14);

    static {
      keys.put(0, "_all");
      keys.put(2, "onClick");
      keys.put(55, "withButtonCarousel");
      keys.put(56, "titleCarousel");
      keys.put(57, "onNegativeClick");
      keys.put(58, "onTextClick");
      keys.put(38, "onItemClick");
      keys.put(28, "model");
      keys.put(59, "subTitleCarousel");
      keys.put(60, "onPositiveClick");
      keys.put(61, "textButtonCarousel");
      keys.put(54, "option");
      keys.put(6, "viewModel");
    }
  }
}
