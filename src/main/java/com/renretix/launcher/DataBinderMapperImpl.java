/*
 * Picks the binding class for an inflated view. A layout resource id is first turned into a small
 * local number through INTERNAL_LAYOUT_ID_LOOKUP, and the view's tag string must then equal the
 * one expected for that layout before the matching *BindingImpl is constructed. getLayoutId works
 * in the other direction, from tag string to layout id, and convertBrIdToString turns a numeric id
 * back into its name for the 13 ids it lists. All lookups are static tables filled once in static
 * initializers and only read afterwards; collectDependencies returns seven further mappers, one
 * per package it names.
 */
package com.renretix.launcher;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renretix.launcher.databinding.ItemClassicPartnerBindingImpl;
import com.renretix.launcher.databinding.ItemFooterSwimLaneBindingImpl;
import com.renretix.launcher.databinding.ItemPartnerFavoriteBindingImpl;
import com.renretix.launcher.databinding.ItemPartnerShimmerBindingImpl;
import com.renretix.launcher.databinding.ItemPartnerWithRatingBindingImpl;
import com.renretix.launcher.databinding.ItemPaymentIconBindingImpl;
import com.renretix.launcher.databinding.ItemPillsBindingImpl;
import com.renretix.launcher.databinding.LayoutEstimateDeliveryTimeBindingImpl;
import com.renretix.launcher.databinding.LayoutImagePartnerBindingImpl;
import com.renretix.launcher.databinding.LayoutPartnerDynamicInfoBindingImpl;
import com.renretix.launcher.databinding.LayoutPillsGroupComponentBindingImpl;
import com.renretix.launcher.databinding.LayoutRatingBindingImpl;
import com.renretix.launcher.databinding.LayoutShimmerAffordablePartnerBindingImpl;
import com.renretix.launcher.databinding.LayoutSwimlaneAffordableBindingImpl;
import com.renretix.launcher.databinding.LayoutSwimlaneClassicPartnersBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each of the 15 layouts must appear in three places kept in step: a LAYOUT_ constant with its
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a case in the single-view getDataBinder, and a tag in
 * InnerLayoutIdLookup. Leaving one out makes getDataBinder return null or getLayoutId return 0 for
 * that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it lacks, and
   * getDataBinder reads 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_ITEMCLASSICPARTNER = 1;

  private static final int LAYOUT_ITEMFOOTERSWIMLANE = 2;

  private static final int LAYOUT_ITEMPARTNERFAVORITE = 3;

  private static final int LAYOUT_ITEMPARTNERSHIMMER = 4;

  private static final int LAYOUT_ITEMPARTNERWITHRATING = 5;

  private static final int LAYOUT_ITEMPAYMENTICON = 6;

  private static final int LAYOUT_ITEMPILLS = 7;

  private static final int LAYOUT_LAYOUTESTIMATEDELIVERYTIME = 8;

  private static final int LAYOUT_LAYOUTIMAGEPARTNER = 9;

  private static final int LAYOUT_LAYOUTPARTNERDYNAMICINFO = 10;

  private static final int LAYOUT_LAYOUTPILLSGROUPCOMPONENT = 11;

  private static final int LAYOUT_LAYOUTRATING = 12;

  private static final int LAYOUT_LAYOUTSHIMMERAFFORDABLEPARTNER = 13;

  private static final int LAYOUT_LAYOUTSWIMLANEAFFORDABLE = 14;

  private static final int LAYOUT_LAYOUTSWIMLANECLASSICPARTNERS = 15;

  /**
   * Keys are R.layout resource ids and values are the local numbers 1 to 15. The initial capacity
   * of 15 matches the 15 puts below, and the table is only read after class initialization.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.launcher.R.layout.item_classic_partner, LAYOUT_ITEMCLASSICPARTNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.launcher.R.layout.item_footer_swim_lane, LAYOUT_ITEMFOOTERSWIMLANE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.launcher.R.layout.item_partner_favorite, LAYOUT_ITEMPARTNERFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.launcher.R.layout.item_partner_shimmer, LAYOUT_ITEMPARTNERSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.launcher.R.layout.item_partner_with_rating, LAYOUT_ITEMPARTNERWITHRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.launcher.R.layout.item_payment_icon, LAYOUT_ITEMPAYMENTICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.launcher.R.layout.item_pills, LAYOUT_ITEMPILLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.launcher.R.layout.layout_estimate_delivery_time, LAYOUT_LAYOUTESTIMATEDELIVERYTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.launcher.R.layout.layout_image_partner, LAYOUT_LAYOUTIMAGEPARTNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.launcher.R.layout.layout_partner_dynamic_info, LAYOUT_LAYOUTPARTNERDYNAMICINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.launcher.R.layout.layout_pills_group_component, LAYOUT_LAYOUTPILLSGROUPCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.launcher.R.layout.layout_rating, LAYOUT_LAYOUTRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.launcher.R.layout.layout_shimmer_affordable_partner, LAYOUT_LAYOUTSHIMMERAFFORDABLEPARTNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.launcher.R.layout.layout_swimlane_affordable, LAYOUT_LAYOUTSWIMLANEAFFORDABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.launcher.R.layout.layout_swimlane_classic_partners, LAYOUT_LAYOUTSWIMLANECLASSICPARTNERS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view,
      int layoutId) {
    // Example: R.layout.item_pills yields 7 and reaches the LAYOUT_ITEMPILLS case. Any layout id
    // not put above yields 0, skips the whole block and ends at the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so a known layout inflated without a tag fails with
      // RuntimeException rather than IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMCLASSICPARTNER: {
          // The tag must equal this exact string. Any other value, such as the same name with a
          // different numeric suffix, falls to the throw below, whose message includes the tag
          // received.
          if("layout/item_classic_partner_0".equals(tag)) {
            return new ItemClassicPartnerBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_classic_partner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOOTERSWIMLANE: {
          if("layout/item_footer_swim_lane_0".equals(tag)) {
            return new ItemFooterSwimLaneBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_footer_swim_lane is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPARTNERFAVORITE: {
          if("layout/item_partner_favorite_0".equals(tag)) {
            return new ItemPartnerFavoriteBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_partner_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPARTNERSHIMMER: {
          if("layout/item_partner_shimmer_0".equals(tag)) {
            return new ItemPartnerShimmerBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_partner_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPARTNERWITHRATING: {
          if("layout/item_partner_with_rating_0".equals(tag)) {
            return new ItemPartnerWithRatingBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_partner_with_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYMENTICON: {
          if("layout/item_payment_icon_0".equals(tag)) {
            return new ItemPaymentIconBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_payment_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPILLS: {
          if("layout/item_pills_0".equals(tag)) {
            return new ItemPillsBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_pills is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTESTIMATEDELIVERYTIME: {
          if("layout/layout_estimate_delivery_time_0".equals(tag)) {
            return new LayoutEstimateDeliveryTimeBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_estimate_delivery_time is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMAGEPARTNER: {
          if("layout/layout_image_partner_0".equals(tag)) {
            return new LayoutImagePartnerBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_image_partner is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPARTNERDYNAMICINFO: {
          if("layout/layout_partner_dynamic_info_0".equals(tag)) {
            return new LayoutPartnerDynamicInfoBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_partner_dynamic_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPILLSGROUPCOMPONENT: {
          if("layout/layout_pills_group_component_0".equals(tag)) {
            return new LayoutPillsGroupComponentBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_pills_group_component is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRATING: {
          if("layout/layout_rating_0".equals(tag)) {
            return new LayoutRatingBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHIMMERAFFORDABLEPARTNER: {
          if("layout/layout_shimmer_affordable_partner_0".equals(tag)) {
            return new LayoutShimmerAffordablePartnerBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_shimmer_affordable_partner is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSWIMLANEAFFORDABLE: {
          if("layout/layout_swimlane_affordable_0".equals(tag)) {
            return new LayoutSwimlaneAffordableBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_swimlane_affordable is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSWIMLANECLASSICPARTNERS: {
          if("layout/layout_swimlane_classic_partners_0".equals(tag)) {
            return new LayoutSwimlaneClassicPartnersBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_swimlane_classic_partners is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP, because every case
    // either returns or throws and the lookup yields only 0 or values 1 to 15.
    return null;
  }

  /**
   * For an array of root views, every path that does not throw returns null. The method reads the
   * first view's tag only to demand that it is non-null for a known layout, and it constructs no
   * binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views,
      int layoutId) {
    // Null or empty arrays return here, before the lookup, which keeps views[0] below in bounds.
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

  /**
   * Maps a tag string to its R.layout id, the reverse of the tag check in getDataBinder. For
   * example, "layout/layout_rating_0" gives R.layout.layout_rating, while null or any tag outside
   * the 15-entry table gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIdByName.get(tag);
    // The conditional has type int, so tmpVal is unboxed only when it is non-null; a missing tag
    // therefore yields 0 instead of a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Example: 54 gives "option" and 6 gives "viewModel", while 11, which BR names OnExpand, gives
   * null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id that has no entry in brNamesById, which holds only 13 ids.
    String tmpVal = InnerBrLookup.brNamesById.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list on each call, in a fixed order starting with the androidx baseAdapters
   * mapper, with capacity 7 for the seven mappers added. This mapper itself resolves only the 15
   * layouts above.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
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
   * As a static nested class, this holder is initialized on first use, so brNamesById is filled
   * when convertBrIdToString is first called rather than when DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> brNamesById = new SparseArray<String>(14);

    static {
      // Keys are put in no particular order; SparseArray keeps its keys sorted itself, so
      // insertion order does not affect lookups. Each pair repeats a BR constant, for example 28
      // with "model".
      brNamesById.put(0, "_all");
      brNamesById.put(2, "onClick");
      brNamesById.put(55, "withButtonCarousel");
      brNamesById.put(56, "titleCarousel");
      brNamesById.put(57, "onNegativeClick");
      brNamesById.put(58, "onTextClick");
      brNamesById.put(38, "onItemClick");
      brNamesById.put(28, "model");
      brNamesById.put(59, "subTitleCarousel");
      brNamesById.put(60, "onPositiveClick");
      brNamesById.put(61, "textButtonCarousel");
      brNamesById.put(54, "option");
      brNamesById.put(6, "viewModel");
    }
  }

  /**
   * Holds the table for getLayoutId and is initialized like InnerBrLookup, on first use. Its 15
   * tag strings are the same ones getDataBinder compares against, so a tag changed in one place
   * must change in the other.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(15);

    static {
      // Each value is the same R.layout id used as a key in INTERNAL_LAYOUT_ID_LOOKUP. Calling
      // getLayoutId on a tag and passing the result to getDataBinder therefore reaches the case
      // that accepts that same tag.
      layoutIdByName.put("layout/item_classic_partner_0", com.renretix.launcher.R.layout.item_classic_partner);
      layoutIdByName.put("layout/item_footer_swim_lane_0", com.renretix.launcher.R.layout.item_footer_swim_lane);
      layoutIdByName.put("layout/item_partner_favorite_0", com.renretix.launcher.R.layout.item_partner_favorite);
      layoutIdByName.put("layout/item_partner_shimmer_0", com.renretix.launcher.R.layout.item_partner_shimmer);
      layoutIdByName.put("layout/item_partner_with_rating_0", com.renretix.launcher.R.layout.item_partner_with_rating);
      layoutIdByName.put("layout/item_payment_icon_0", com.renretix.launcher.R.layout.item_payment_icon);
      layoutIdByName.put("layout/item_pills_0", com.renretix.launcher.R.layout.item_pills);
      layoutIdByName.put("layout/layout_estimate_delivery_time_0", com.renretix.launcher.R.layout.layout_estimate_delivery_time);
      layoutIdByName.put("layout/layout_image_partner_0", com.renretix.launcher.R.layout.layout_image_partner);
      layoutIdByName.put("layout/layout_partner_dynamic_info_0", com.renretix.launcher.R.layout.layout_partner_dynamic_info);
      layoutIdByName.put("layout/layout_pills_group_component_0", com.renretix.launcher.R.layout.layout_pills_group_component);
      layoutIdByName.put("layout/layout_rating_0", com.renretix.launcher.R.layout.layout_rating);
      layoutIdByName.put("layout/layout_shimmer_affordable_partner_0", com.renretix.launcher.R.layout.layout_shimmer_affordable_partner);
      layoutIdByName.put("layout/layout_swimlane_affordable_0", com.renretix.launcher.R.layout.layout_swimlane_affordable);
      layoutIdByName.put("layout/layout_swimlane_classic_partners_0", com.renretix.launcher.R.layout.layout_swimlane_classic_partners);
    }
  }
}
