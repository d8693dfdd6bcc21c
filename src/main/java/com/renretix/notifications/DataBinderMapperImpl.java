/*
 * Answers data binding lookups for this module and returns seven other mappers as its
 * dependencies. Its layout tables are empty and nothing in the class fills them, so both
 * getDataBinder overloads return null and getLayoutId returns 0 for every tag. Only
 * convertBrIdToString has data: the 13 names in InnerBrLookup. The lookup tables live in nested
 * classes, so each is built the first time the method that reads it runs.
 */
package com.renretix.notifications;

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
    // A new list is built on each call; its initial capacity of 7 matches the seven mappers added.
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
    // SparseIntArray.get gives 0 for an absent key. With no entries, it gives 0 for every
    // layoutId, so the tag check below is skipped.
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
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // The null-or-empty check comes first so that views[0] below is never read out of bounds.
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
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives a null Integer; testing for null before returning avoids a
    // NullPointerException from unboxing, so unknown tags give 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry: 2 gives "onClick", 3 gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }

  private static class InnerBrLookup {
    /**
     * The keys are the BR values of these 13 names, so any other id gives null: "onClick" is 2
     * here, as BR.onClick is.
     */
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
}
