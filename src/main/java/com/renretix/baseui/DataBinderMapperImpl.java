/*
 * Turns a layout resource id plus an inflated root view into the matching binding object for ten
 * layouts of this module, and turns a layout's tag string back into its resource id. getDataBinder
 * first maps the resource id to a small local number through a static sparse table. It then checks
 * the root view's tag against the one string each layout carries before constructing the binding.
 * getLayoutId and convertBrIdToString read two nested lookup tables that are filled the first time
 * they are touched, and collectDependencies lists seven other mappers alongside this one.
 */
package com.renretix.baseui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renretix.baseui.databinding.BaseDialogCustomBindingImpl;
import com.renretix.baseui.databinding.DialogGenericWithTitleAndDescriptionBindingImpl;
import com.renretix.baseui.databinding.DialogTwoButtonsBindingImpl;
import com.renretix.baseui.databinding.ItemDefaultLoadingBindingImpl;
import com.renretix.baseui.databinding.ItemOptionBindingImpl;
import com.renretix.baseui.databinding.ItemOptionClickableTextBindingImpl;
import com.renretix.baseui.databinding.ItemOptionOnlyTitleBindingImpl;
import com.renretix.baseui.databinding.LayoutCarouselBindingImpl;
import com.renretix.baseui.databinding.LayoutCollapsableHeaderBindingImpl;
import com.renretix.baseui.databinding.RatingViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key; 0
   * therefore means "not one of these ten layouts".
   */
  private static final int LAYOUT_BASEDIALOGCUSTOM = 1;

  private static final int LAYOUT_DIALOGGENERICWITHTITLEANDDESCRIPTION = 2;

  private static final int LAYOUT_DIALOGTWOBUTTONS = 3;

  private static final int LAYOUT_ITEMDEFAULTLOADING = 4;

  private static final int LAYOUT_ITEMOPTION = 5;

  private static final int LAYOUT_ITEMOPTIONCLICKABLETEXT = 6;

  private static final int LAYOUT_ITEMOPTIONONLYTITLE = 7;

  private static final int LAYOUT_LAYOUTCAROUSEL = 8;

  private static final int LAYOUT_LAYOUTCOLLAPSABLEHEADER = 9;

  private static final int LAYOUT_RATINGVIEW = 10;

  /**
   * Capacity 10 matches the ten entries put in the static block below; each R.layout value maps to
   * exactly one local number.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_dialog_custom, LAYOUT_BASEDIALOGCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_generic_with_title_and_description, LAYOUT_DIALOGGENERICWITHTITLEANDDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_two_buttons, LAYOUT_DIALOGTWOBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_default_loading, LAYOUT_ITEMDEFAULTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_option, LAYOUT_ITEMOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_option_clickable_text, LAYOUT_ITEMOPTIONCLICKABLETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_option_only_title, LAYOUT_ITEMOPTIONONLYTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_carousel, LAYOUT_LAYOUTCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_collapsable_header, LAYOUT_LAYOUTCOLLAPSABLEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rating_view, LAYOUT_RATINGVIEW);
  }

  /**
   * Returns a new list on every call, holding one fresh instance of each of seven mappers: the
   * library's base adapters plus six modules of this app. The capacity of 7 equals the number
   * added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renretix.commons.DataBinderMapperImpl());
    result.add(new com.renretix.fwf.DataBinderMapperImpl());
    result.add(new com.renretix.logger.DataBinderMapperImpl());
    result.add(new com.renretix.models.DataBinderMapperImpl());
    result.add(new com.renretix.routing.DataBinderMapperImpl());
    result.add(new com.renretix.servicecore.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_option yields 5 and selects the ItemOption branch, while a layout
    // id not in the table yields 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts in the table, so an untagged view of an unlisted layout
      // still gets null rather than an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BASEDIALOGCUSTOM: {
          // The match is exact string equality. A view tagged for another variant of the same
          // layout, or carrying a non-string tag, throws IllegalArgumentException naming the
          // received tag instead of returning null.
          if("layout/base_dialog_custom_0".equals(tag)) {
            return new BaseDialogCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_dialog_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGENERICWITHTITLEANDDESCRIPTION: {
          if("layout/dialog_generic_with_title_and_description_0".equals(tag)) {
            return new DialogGenericWithTitleAndDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_generic_with_title_and_description is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTWOBUTTONS: {
          if("layout/dialog_two_buttons_0".equals(tag)) {
            return new DialogTwoButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_two_buttons is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEFAULTLOADING: {
          if("layout/item_default_loading_0".equals(tag)) {
            return new ItemDefaultLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_default_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPTION: {
          if("layout/item_option_0".equals(tag)) {
            return new ItemOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPTIONCLICKABLETEXT: {
          if("layout/item_option_clickable_text_0".equals(tag)) {
            return new ItemOptionClickableTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_option_clickable_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPTIONONLYTITLE: {
          if("layout/item_option_only_title_0".equals(tag)) {
            return new ItemOptionOnlyTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_option_only_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCAROUSEL: {
          if("layout/layout_carousel_0".equals(tag)) {
            return new LayoutCarouselBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_carousel is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOLLAPSABLEHEADER: {
          if("layout/layout_collapsable_header_0".equals(tag)) {
            return new LayoutCollapsableHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_collapsable_header is invalid. Received: " + tag);
        }
        case  LAYOUT_RATINGVIEW: {
          if("layout/rating_view_0".equals(tag)) {
            return new RatingViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rating_view is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the layout id.
    return null;
  }

  /**
   * Overload for a layout whose root is several views; only the tag of views[0] is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null here, before views[0] is indexed, which would otherwise
    // throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // None of the ten layouts has a multi-view case. A known layout whose first view is tagged
      // matches nothing here and ends in null, while an untagged one has already thrown above.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverses the tag check: "layout/item_option_0" gives R.layout.item_option. Null and any
   * unlisted tag give 0, the same "not found" value the sparse table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields null from the HashMap, which becomes 0 here instead of being unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for any id outside the 13 listed in InnerBrLookup. For example, 7 has the BR
   * constant text but no entry here, so it gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Kept in a nested class, so by Java's class initialisation rules the table is filled on the
   * first call to convertBrIdToString rather than when the mapper class loads.
   */
  private static class InnerBrLookup {
    /**
     * 14 is only the initial capacity. The table holds 13 entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Keys are the same ints as the BR constants of the same name; put order does not matter
      // because SparseArray keeps its keys sorted.
      sKeys.put(0, "_all");
      sKeys.put(6, "viewModel");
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
    }
  }

  /**
   * Holds the same ten tag strings that getDataBinder compares against. Adding a layout means
   * updating this map, the LAYOUT_ constants, INTERNAL_LAYOUT_ID_LOOKUP and the switch together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/base_dialog_custom_0", R.layout.base_dialog_custom);
      sKeys.put("layout/dialog_generic_with_title_and_description_0", R.layout.dialog_generic_with_title_and_description);
      sKeys.put("layout/dialog_two_buttons_0", R.layout.dialog_two_buttons);
      sKeys.put("layout/item_default_loading_0", R.layout.item_default_loading);
      sKeys.put("layout/item_option_0", R.layout.item_option);
      sKeys.put("layout/item_option_clickable_text_0", R.layout.item_option_clickable_text);
      sKeys.put("layout/item_option_only_title_0", R.layout.item_option_only_title);
      sKeys.put("layout/layout_carousel_0", R.layout.layout_carousel);
      sKeys.put("layout/layout_collapsable_header_0", R.layout.layout_collapsable_header);
      sKeys.put("layout/rating_view_0", R.layout.rating_view);
    }
  }
}
