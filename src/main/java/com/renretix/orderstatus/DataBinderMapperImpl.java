/*
 * Builds data-binding objects for sixteen order-status layouts and links this module's binding
 * lookups to nine other modules. getDataBinder turns an R.layout id into a local number from 1 to
 * 16 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected
 * "layout/<name>_0" string before it constructs the matching binding class. getLayoutId goes the
 * other way, from tag to resource id, through InnerLayoutIdLookup, and convertBrIdToString turns a
 * binding property id into its name through InnerBrLookup. The static tables are filled once at
 * class load and only read afterwards; a null or 0 result means this mapper does not know the
 * layout.
 */
package com.renretix.orderstatus;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renretix.orderstatus.databinding.OrderStatusActivityCardsLayoutBindingImpl;
import com.renretix.orderstatus.databinding.OrderStatusActivityOrderStatusSearchLayoutBindingImpl;
import com.renretix.orderstatus.databinding.OrderStatusCardOrderCanceledBindingImpl;
import com.renretix.orderstatus.databinding.OrderStatusCardOrderInProgressBindingImpl;
import com.renretix.orderstatus.databinding.OrderStatusCardOrderReviewBindingImpl;
import com.renretix.orderstatus.databinding.OrderStatusCardRiderReviewBindingImpl;
import com.renretix.orderstatus.databinding.OrderStatusChallengesContentLayoutBindingImpl;
import com.renretix.orderstatus.databinding.OrderStatusDetailBottomSheetBindingImpl;
import com.renretix.orderstatus.databinding.OrderStatusFragmentErrorLayoutBindingImpl;
import com.renretix.orderstatus.databinding.OrderStatusFragmentFormLayoutBindingImpl;
import com.renretix.orderstatus.databinding.OrderStatusFragmentMapLayoutBindingImpl;
import com.renretix.orderstatus.databinding.OrderStatusFragmentSheetLayoutBindingImpl;
import com.renretix.orderstatus.databinding.OrderStatusOnlineHelpLayoutBindingImpl;
import com.renretix.orderstatus.databinding.OrderStatusOrderStatusActivityLayoutBindingImpl;
import com.renretix.orderstatus.databinding.OrderStatusOrderTrackingMapLayoutBindingImpl;
import com.renretix.orderstatus.databinding.OrderStatusTitleLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, only static lookup tables, so every instance behaves the same and can
 * be created freely.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * lets getDataBinder read 0 as "not a layout of this module".
   */
  private static final int LAYOUT_ORDERSTATUSACTIVITYCARDSLAYOUT = 1;

  private static final int LAYOUT_ORDERSTATUSACTIVITYORDERSTATUSSEARCHLAYOUT = 2;

  private static final int LAYOUT_ORDERSTATUSCARDORDERCANCELED = 3;

  private static final int LAYOUT_ORDERSTATUSCARDORDERINPROGRESS = 4;

  private static final int LAYOUT_ORDERSTATUSCARDORDERREVIEW = 5;

  private static final int LAYOUT_ORDERSTATUSCARDRIDERREVIEW = 6;

  private static final int LAYOUT_ORDERSTATUSCHALLENGESCONTENTLAYOUT = 7;

  private static final int LAYOUT_ORDERSTATUSDETAILBOTTOMSHEET = 8;

  private static final int LAYOUT_ORDERSTATUSFRAGMENTERRORLAYOUT = 9;

  private static final int LAYOUT_ORDERSTATUSFRAGMENTFORMLAYOUT = 10;

  private static final int LAYOUT_ORDERSTATUSFRAGMENTMAPLAYOUT = 11;

  private static final int LAYOUT_ORDERSTATUSFRAGMENTSHEETLAYOUT = 12;

  private static final int LAYOUT_ORDERSTATUSONLINEHELPLAYOUT = 13;

  private static final int LAYOUT_ORDERSTATUSORDERSTATUSACTIVITYLAYOUT = 14;

  private static final int LAYOUT_ORDERSTATUSORDERTRACKINGMAPLAYOUT = 15;

  private static final int LAYOUT_ORDERSTATUSTITLELAYOUT = 16;

  /**
   * Keyed by R.layout resource id and valued by the local constants above; the capacity of 16
   * matches the sixteen puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Each layout needs three matching pieces: an entry here, a case in getDataBinder and a tag
    // key in InnerLayoutIdLookup. Adding a layout to only some of them makes lookups return null
    // or 0, or throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_status_activity_cards_layout, LAYOUT_ORDERSTATUSACTIVITYCARDSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_status_activity_order_status_search_layout, LAYOUT_ORDERSTATUSACTIVITYORDERSTATUSSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_status_card_order_canceled, LAYOUT_ORDERSTATUSCARDORDERCANCELED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_status_card_order_in_progress, LAYOUT_ORDERSTATUSCARDORDERINPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_status_card_order_review, LAYOUT_ORDERSTATUSCARDORDERREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_status_card_rider_review, LAYOUT_ORDERSTATUSCARDRIDERREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_status_challenges_content_layout, LAYOUT_ORDERSTATUSCHALLENGESCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_status_detail_bottom_sheet, LAYOUT_ORDERSTATUSDETAILBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_status_fragment_error_layout, LAYOUT_ORDERSTATUSFRAGMENTERRORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_status_fragment_form_layout, LAYOUT_ORDERSTATUSFRAGMENTFORMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_status_fragment_map_layout, LAYOUT_ORDERSTATUSFRAGMENTMAPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_status_fragment_sheet_layout, LAYOUT_ORDERSTATUSFRAGMENTSHEETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_status_online_help_layout, LAYOUT_ORDERSTATUSONLINEHELPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_status_order_status_activity_layout, LAYOUT_ORDERSTATUSORDERSTATUSACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_status_order_tracking_map_layout, LAYOUT_ORDERSTATUSORDERTRACKINGMAPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_status_title_layout, LAYOUT_ORDERSTATUSTITLELAYOUT);
  }

  /**
   * Builds a new list on every call, with one mapper per dependent module, so layouts and property
   * ids from those modules can be resolved alongside this module's own.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 9 equals the number of add calls below, so the list never has to
    // grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renretix.baseui.DataBinderMapperImpl());
    result.add(new com.renretix.chat.DataBinderMapperImpl());
    result.add(new com.renretix.commons.DataBinderMapperImpl());
    result.add(new com.renretix.fwf.DataBinderMapperImpl());
    result.add(new com.renretix.logger.DataBinderMapperImpl());
    result.add(new com.renretix.models.DataBinderMapperImpl());
    result.add(new com.renretix.notifications.DataBinderMapperImpl());
    result.add(new com.renretix.servicecore.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id not in InnerBrLookup, for example 1, so callers get
    // null rather than an exception.
    String tmp = InnerBrLookup.brNameLookup.get(localId);
    return tmp;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id gives 0 here, fails the > 0 test and goes straight to the null return
    // at the end without reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout variant; without a tag the variant cannot be checked,
      // so a null tag is a hard error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local constant from 1 to 16 has a case that either returns a binding or throws, so
      // no value that passes the > 0 test reaches the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_ORDERSTATUSACTIVITYCARDSLAYOUT: {
          // A view inflated from order_status_activity_cards_layout must carry the tag
          // "layout/order_status_activity_cards_layout_0". Any other tag, such as the one for the
          // title layout, throws instead of returning a binding of the wrong type.
          if ("layout/order_status_activity_cards_layout_0".equals(tag)) {
            return new OrderStatusActivityCardsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_status_activity_cards_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERSTATUSACTIVITYORDERSTATUSSEARCHLAYOUT: {
          if ("layout/order_status_activity_order_status_search_layout_0".equals(tag)) {
            return new OrderStatusActivityOrderStatusSearchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_status_activity_order_status_search_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERSTATUSCARDORDERCANCELED: {
          if ("layout/order_status_card_order_canceled_0".equals(tag)) {
            return new OrderStatusCardOrderCanceledBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_status_card_order_canceled is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERSTATUSCARDORDERINPROGRESS: {
          if ("layout/order_status_card_order_in_progress_0".equals(tag)) {
            return new OrderStatusCardOrderInProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_status_card_order_in_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERSTATUSCARDORDERREVIEW: {
          if ("layout/order_status_card_order_review_0".equals(tag)) {
            return new OrderStatusCardOrderReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_status_card_order_review is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERSTATUSCARDRIDERREVIEW: {
          if ("layout/order_status_card_rider_review_0".equals(tag)) {
            return new OrderStatusCardRiderReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_status_card_rider_review is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERSTATUSCHALLENGESCONTENTLAYOUT: {
          if ("layout/order_status_challenges_content_layout_0".equals(tag)) {
            // Unlike the other cases, this binding's constructor takes an array of root views, so
            // the single view is wrapped in a one-element array. The View[] overload of
            // getDataBinder builds the same class from several roots.
            return new OrderStatusChallengesContentLayoutBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for order_status_challenges_content_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERSTATUSDETAILBOTTOMSHEET: {
          if ("layout/order_status_detail_bottom_sheet_0".equals(tag)) {
            return new OrderStatusDetailBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_status_detail_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERSTATUSFRAGMENTERRORLAYOUT: {
          if ("layout/order_status_fragment_error_layout_0".equals(tag)) {
            return new OrderStatusFragmentErrorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_status_fragment_error_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERSTATUSFRAGMENTFORMLAYOUT: {
          if ("layout/order_status_fragment_form_layout_0".equals(tag)) {
            return new OrderStatusFragmentFormLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_status_fragment_form_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERSTATUSFRAGMENTMAPLAYOUT: {
          if ("layout/order_status_fragment_map_layout_0".equals(tag)) {
            return new OrderStatusFragmentMapLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_status_fragment_map_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERSTATUSFRAGMENTSHEETLAYOUT: {
          if ("layout/order_status_fragment_sheet_layout_0".equals(tag)) {
            return new OrderStatusFragmentSheetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_status_fragment_sheet_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERSTATUSONLINEHELPLAYOUT: {
          if ("layout/order_status_online_help_layout_0".equals(tag)) {
            return new OrderStatusOnlineHelpLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_status_online_help_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERSTATUSORDERSTATUSACTIVITYLAYOUT: {
          if ("layout/order_status_order_status_activity_layout_0".equals(tag)) {
            return new OrderStatusOrderStatusActivityLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_status_order_status_activity_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERSTATUSORDERTRACKINGMAPLAYOUT: {
          if ("layout/order_status_order_tracking_map_layout_0".equals(tag)) {
            return new OrderStatusOrderTrackingMapLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_status_order_tracking_map_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERSTATUSTITLELAYOUT: {
          if ("layout/order_status_title_layout_0".equals(tag)) {
            return new OrderStatusTitleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_status_title_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are missing from INTERNAL_LAYOUT_ID_LOOKUP, such as those
    // of the dependency modules.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the value that stands for "no layout" in this
    // mapper.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIdLookup.get(tag);
    // A missing key makes get return null; the conditional maps it to 0 before unboxing, which
    // would otherwise throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, so no index error is raised.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; the remaining roots are handed to the binding
      // without inspection.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The challenges layout is the one case here. Other known layouts, such as the cards layout
      // with local id 1, leave the switch without a match and return null from this overload.
      switch(localizedLayoutId) {
        case  LAYOUT_ORDERSTATUSCHALLENGESCONTENTLAYOUT: {
          if ("layout/order_status_challenges_content_layout_0".equals(tag)) {
            return new OrderStatusChallengesContentLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for order_status_challenges_content_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Kept in a nested class so its table is built the first time convertBrIdToString touches it,
   * under the JVM's rule that a class is initialized on first active use.
   */
  private static class InnerBrLookup {
    /**
     * Capacity is a sizing hint only; the table holds 13 ids.
     */
    static final SparseArray<String> brNameLookup = new SparseArray<String>(14);

    static {
      // The ids are neither contiguous nor put in sorted order; SparseArray keeps its keys sorted
      // itself, so the order of these calls does not affect lookups.
      brNameLookup.put(0, "_all");
      brNameLookup.put(2, "onClick");
      brNameLookup.put(55, "withButtonCarousel");
      brNameLookup.put(56, "titleCarousel");
      brNameLookup.put(57, "onNegativeClick");
      brNameLookup.put(58, "onTextClick");
      brNameLookup.put(38, "onItemClick");
      brNameLookup.put(28, "model");
      brNameLookup.put(59, "subTitleCarousel");
      brNameLookup.put(60, "onPositiveClick");
      brNameLookup.put(61, "textButtonCarousel");
      brNameLookup.put(54, "option");
      brNameLookup.put(6, "viewModel");
    }
  }

  /**
   * Reverses the tag checks in getDataBinder: each key must be the same string tested there for
   * the same layout, or getLayoutId and getDataBinder disagree about that layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Written only inside the static initializer, which the JVM finishes before any other thread
     * can read the map; after that it is only read.
     */
    static final HashMap<String, Integer> layoutIdLookup = new HashMap<String, Integer>(16);

    static {
      layoutIdLookup.put("layout/order_status_activity_cards_layout_0", R.layout.order_status_activity_cards_layout);
      layoutIdLookup.put("layout/order_status_activity_order_status_search_layout_0", R.layout.order_status_activity_order_status_search_layout);
      layoutIdLookup.put("layout/order_status_card_order_canceled_0", R.layout.order_status_card_order_canceled);
      layoutIdLookup.put("layout/order_status_card_order_in_progress_0", R.layout.order_status_card_order_in_progress);
      layoutIdLookup.put("layout/order_status_card_order_review_0", R.layout.order_status_card_order_review);
      layoutIdLookup.put("layout/order_status_card_rider_review_0", R.layout.order_status_card_rider_review);
      layoutIdLookup.put("layout/order_status_challenges_content_layout_0", R.layout.order_status_challenges_content_layout);
      layoutIdLookup.put("layout/order_status_detail_bottom_sheet_0", R.layout.order_status_detail_bottom_sheet);
      layoutIdLookup.put("layout/order_status_fragment_error_layout_0", R.layout.order_status_fragment_error_layout);
      layoutIdLookup.put("layout/order_status_fragment_form_layout_0", R.layout.order_status_fragment_form_layout);
      layoutIdLookup.put("layout/order_status_fragment_map_layout_0", R.layout.order_status_fragment_map_layout);
      layoutIdLookup.put("layout/order_status_fragment_sheet_layout_0", R.layout.order_status_fragment_sheet_layout);
      layoutIdLookup.put("layout/order_status_online_help_layout_0", R.layout.order_status_online_help_layout);
      layoutIdLookup.put("layout/order_status_order_status_activity_layout_0", R.layout.order_status_order_status_activity_layout);
      layoutIdLookup.put("layout/order_status_order_tracking_map_layout_0", R.layout.order_status_order_tracking_map_layout);
      // Example: getLayoutId("layout/order_status_title_layout_0") returns
      // R.layout.order_status_title_layout, and passing that id to getDataBinder with a view
      // carrying the same tag reaches case 16 and builds OrderStatusTitleLayoutBindingImpl.
      layoutIdLookup.put("layout/order_status_title_layout_0", R.layout.order_status_title_layout);
    }
  }
}
