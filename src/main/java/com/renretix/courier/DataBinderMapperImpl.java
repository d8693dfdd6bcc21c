/*
 * Creates data-binding objects for this module's two layouts, courier_activity_form and
 * courier_activity_web_form. It checks each root view's tag before building the binding, and lists
 * the mappers of the other modules through collectDependencies. It also translates a layout tag to
 * a resource id and a variable id to its name. Layout resource ids are first mapped to small local
 * codes, which the switch statements dispatch on.
 */
package com.renretix.courier;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renretix.courier.databinding.CourierActivityFormBindingImpl;
import com.renretix.courier.databinding.CourierActivityWebFormBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_COURIERACTIVITYFORM = 1;

  private static final int LAYOUT_COURIERACTIVITYWEBFORM = 2;

  /**
   * Resource ids map to 1 or 2. SparseIntArray.get returns 0 for an unknown key, which is why
   * callers test for a value above 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.courier_activity_form, LAYOUT_COURIERACTIVITYFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.courier_activity_web_form, LAYOUT_COURIERACTIVITYWEBFORM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added below.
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
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout variant. A layout id can match here while the tag
      // names another layout; that raises IllegalArgumentException instead of building the wrong
      // binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COURIERACTIVITYFORM: {
          if ("layout/courier_activity_form_0".equals(tag)) {
            return new CourierActivityFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for courier_activity_form is invalid. Received: " + tag);
        }
        case  LAYOUT_COURIERACTIVITYWEBFORM: {
          if ("layout/courier_activity_web_form_0".equals(tag)) {
            return new CourierActivityWebFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for courier_activity_web_form is invalid. Received: " + tag);
        }
      }
    }
    // Returned for any layout id not registered in this module.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags are absent from the map, so get yields null and the method returns 0, the same
    // as for a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout has a case here, so for either registered layout the array form returns null
      // once the first view's tag is non-null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids not among the thirteen entries below return null.
    return InnerBrLookup.sKeys.get(localId);
  }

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

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      // These keys must match the tags tested in getDataBinder exactly, including the trailing _0.
      sKeys.put("layout/courier_activity_form_0", R.layout.courier_activity_form);
      sKeys.put("layout/courier_activity_web_form_0", R.layout.courier_activity_web_form);
    }
  }
}
