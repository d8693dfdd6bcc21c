/*
 * Connects this module's two data-bound layouts to their binding classes and lists the mappers of
 * the modules it depends on. A layout resource id is first turned into a small local number
 * through INTERNAL_LAYOUT_ID_LOOKUP, and getDataBinder then checks the root view's tag before
 * building LayoutQuickOffersDiscountTagBindingImpl or QuickOfferItemBindingImpl. getLayoutId runs
 * the other way, from tag text to resource id, and convertBrIdToString maps a few BR ids to names
 * through InnerBrLookup.
 */
package com.renretix.quix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renretix.quix.databinding.LayoutQuickOffersDiscountTagBindingImpl;
import com.renretix.quix.databinding.QuickOfferItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps R.layout ids to the local numbers 1 and 2; SparseIntArray.get returns 0 for any other id,
   * which getDataBinder reads as a layout it does not handle.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  private static final int LAYOUT_LAYOUTQUICKOFFERSDISCOUNTTAG = 1;

  private static final int LAYOUT_QUICKOFFERITEM = 2;

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_quick_offers_discount_tag, LAYOUT_LAYOUTQUICKOFFERSDISCOUNTTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quick_offer_item, LAYOUT_QUICKOFFERITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // One mapper per dependency, seven in all, matching the list's initial capacity.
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
    // Example: R.layout.quick_offer_item gives 2, so the view's tag must equal
    // "layout/quick_offer_item_0"; an unknown layout id gives 0 and skips straight to returning
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTQUICKOFFERSDISCOUNTTAG: {
          if ("layout/layout_quick_offers_discount_tag_0".equals(tag)) {
            return new LayoutQuickOffersDiscountTagBindingImpl(component, view);
          }
          // A known layout with the wrong tag throws rather than returning null, and the message
          // names the layout and the tag received.
          throw new IllegalArgumentException("The tag for layout_quick_offers_discount_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_QUICKOFFERITEM: {
          if ("layout/quick_offer_item_0".equals(tag)) {
            return new QuickOfferItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quick_offer_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked; for every input this overload returns null unless that
    // check throws.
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
    // Unknown tags and null both give 0, while "layout/quick_offer_item_0" gives
    // R.layout.quick_offer_item.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id missing from InnerBrLookup, such as 62 (color).
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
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
      sKeys.put("layout/layout_quick_offers_discount_tag_0", R.layout.layout_quick_offers_discount_tag);
      sKeys.put("layout/quick_offer_item_0", R.layout.quick_offer_item);
    }
  }
}
