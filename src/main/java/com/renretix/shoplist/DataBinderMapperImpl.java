/*
 * Resolves data binding classes for this module's eight layouts. getDataBinder turns a resource
 * layout id into a local code from 1 to 8 through INTERNAL_LAYOUT_ID_LOOKUP, checks the root
 * view's tag and builds the matching BindingImpl. Layouts it does not know give null. getLayoutId
 * maps a tag string back to a resource id, convertBrIdToString turns BR ids into names, and
 * collectDependencies lists the library modules' mappers. The two nested holder classes are
 * initialized only when their maps are first used.
 */
package com.renretix.shoplist;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renretix.shoplist.databinding.ActivityPickUpMapBindingImpl;
import com.renretix.shoplist.databinding.ItemPickupMarkerBindingImpl;
import com.renretix.shoplist.databinding.LayoutFilterButtonShoplistBindingImpl;
import com.renretix.shoplist.databinding.LayoutPickupCardBindingImpl;
import com.renretix.shoplist.databinding.LayoutPickupInfoCardBindingImpl;
import com.renretix.shoplist.databinding.LayoutSearchFiltersBarShoplistBindingImpl;
import com.renretix.shoplist.databinding.LayoutTextCusinesBindingImpl;
import com.renretix.shoplist.databinding.PickUpMapFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means "not
   * one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYPICKUPMAP = 1;

  private static final int LAYOUT_ITEMPICKUPMARKER = 2;

  private static final int LAYOUT_LAYOUTFILTERBUTTONSHOPLIST = 3;

  private static final int LAYOUT_LAYOUTPICKUPCARD = 4;

  private static final int LAYOUT_LAYOUTPICKUPINFOCARD = 5;

  private static final int LAYOUT_LAYOUTSEARCHFILTERSBARSHOPLIST = 6;

  private static final int LAYOUT_LAYOUTTEXTCUSINES = 7;

  private static final int LAYOUT_PICKUPMAPFRAGMENT = 8;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pick_up_map, LAYOUT_ACTIVITYPICKUPMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pickup_marker, LAYOUT_ITEMPICKUPMARKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_button_shoplist, LAYOUT_LAYOUTFILTERBUTTONSHOPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pickup_card, LAYOUT_LAYOUTPICKUPCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pickup_info_card, LAYOUT_LAYOUTPICKUPINFOCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_filters_bar_shoplist, LAYOUT_LAYOUTSEARCHFILTERSBARSHOPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_text_cusines, LAYOUT_LAYOUTTEXTCUSINES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pick_up_map_fragment, LAYOUT_PICKUPMAPFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from another module is absent from the lookup, get returns 0, and the
    // method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view inflated without a data binding tag fails here with a RuntimeException instead of
      // receiving a binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPICKUPMAP: {
          // Only the exact tag string matches. Any other non-null tag throws
          // IllegalArgumentException rather than returning null or falling into another case.
          if("layout/activity_pick_up_map_0".equals(tag)) {
            return new ActivityPickUpMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pick_up_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPICKUPMARKER: {
          if("layout/item_pickup_marker_0".equals(tag)) {
            return new ItemPickupMarkerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pickup_marker is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFILTERBUTTONSHOPLIST: {
          if("layout/layout_filter_button_shoplist_0".equals(tag)) {
            return new LayoutFilterButtonShoplistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_filter_button_shoplist is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPICKUPCARD: {
          if("layout/layout_pickup_card_0".equals(tag)) {
            return new LayoutPickupCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pickup_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPICKUPINFOCARD: {
          if("layout/layout_pickup_info_card_0".equals(tag)) {
            return new LayoutPickupInfoCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pickup_info_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHFILTERSBARSHOPLIST: {
          if("layout/layout_search_filters_bar_shoplist_0".equals(tag)) {
            return new LayoutSearchFiltersBarShoplistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_filters_bar_shoplist is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTEXTCUSINES: {
          if("layout/layout_text_cusines_0".equals(tag)) {
            return new LayoutTextCusinesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_text_cusines is invalid. Received: " + tag);
        }
        case  LAYOUT_PICKUPMAPFRAGMENT: {
          if("layout/pick_up_map_fragment_0".equals(tag)) {
            return new PickUpMapFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pick_up_map_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays give null. For a known layout only the first view's tag is checked;
    // after that null is returned, because this method builds no binding for any of the eight
    // layouts.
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
    // A null tag and an unknown tag both give 0, so 0 is the single "no layout" result.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_pickup_marker_0" yields R.layout.item_pickup_marker, while
    // "layout/item_pickup_marker_1" has no entry and yields 0.
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only 17 BR ids have entries. Any other id, for example vm (10), returns null.
    String tmpVal = InnerBrLookup.brNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list of the eight library mappers on every call, always in this fixed order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renretix.baseui.DataBinderMapperImpl());
    result.add(new com.renretix.commons.DataBinderMapperImpl());
    result.add(new com.renretix.fwf.DataBinderMapperImpl());
    result.add(new com.renretix.logger.DataBinderMapperImpl());
    result.add(new com.renretix.models.DataBinderMapperImpl());
    result.add(new com.renretix.routing.DataBinderMapperImpl());
    result.add(new com.renretix.servicecore.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Initialized on the first access to brNames, which is the first convertBrIdToString call, not
     * when the outer class loads.
     */
    static final SparseArray<String> brNames = new SparseArray<String>(18);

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
      brNames.put(64, "onSearchAction");
      brNames.put(65, "showFilter");
      brNames.put(66, "hint");
      brNames.put(67, "onFilterAction");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are exactly the tag strings that getDataBinder compares against. Adding a layout
     * means updating this map, INTERNAL_LAYOUT_ID_LOOKUP and the switch together.
     */
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(8);

    static {
      layoutIds.put("layout/activity_pick_up_map_0", R.layout.activity_pick_up_map);
      layoutIds.put("layout/item_pickup_marker_0", R.layout.item_pickup_marker);
      layoutIds.put("layout/layout_filter_button_shoplist_0", R.layout.layout_filter_button_shoplist);
      layoutIds.put("layout/layout_pickup_card_0", R.layout.layout_pickup_card);
      layoutIds.put("layout/layout_pickup_info_card_0", R.layout.layout_pickup_info_card);
      layoutIds.put("layout/layout_search_filters_bar_shoplist_0", R.layout.layout_search_filters_bar_shoplist);
      layoutIds.put("layout/layout_text_cusines_0", R.layout.layout_text_cusines);
      layoutIds.put("layout/pick_up_map_fragment_0", R.layout.pick_up_map_fragment);
    }
  }
}
