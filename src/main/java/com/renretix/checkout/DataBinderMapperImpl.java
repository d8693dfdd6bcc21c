/*
 * Creates the binding object for each of the checkout module's 14 layouts from an inflated view,
 * and converts between layout tags, layout ids and variable names. A layout resource id is first
 * turned into a local code from 1 to 14, and the view's tag is then checked against the expected
 * "layout/<name>_0" string before the matching BindingImpl is built. getLayoutId works in the
 * reverse direction with a tag-to-id map, and convertBrIdToString reads a separate id-to-name
 * table. collectDependencies lists the mappers of the modules this one depends on.
 */
package com.renretix.checkout;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renretix.checkout.databinding.ActivityDeliveryTimeBindingImpl;
import com.renretix.checkout.databinding.CheckoutActionableRowBindingImpl;
import com.renretix.checkout.databinding.CheckoutContactlessRowBindingImpl;
import com.renretix.checkout.databinding.CheckoutDonationRowBindingImpl;
import com.renretix.checkout.databinding.CheckoutFragmentBindingImpl;
import com.renretix.checkout.databinding.CheckoutGenericSwitchRowBindingImpl;
import com.renretix.checkout.databinding.CheckoutInputRowBindingImpl;
import com.renretix.checkout.databinding.CheckoutPaymentMethodRowBindingImpl;
import com.renretix.checkout.databinding.CheckoutTermsAndConditionsRowBindingImpl;
import com.renretix.checkout.databinding.CheckoutTipsRowBindingImpl;
import com.renretix.checkout.databinding.CheckoutTitleRowBindingImpl;
import com.renretix.checkout.databinding.ContentDeliveryTimeBindingImpl;
import com.renretix.checkout.databinding.ErrorViewBindingImpl;
import com.renretix.checkout.databinding.LayoutRedButtonBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYDELIVERYTIME = 1;

  private static final int LAYOUT_CHECKOUTACTIONABLEROW = 2;

  private static final int LAYOUT_CHECKOUTCONTACTLESSROW = 3;

  private static final int LAYOUT_CHECKOUTDONATIONROW = 4;

  private static final int LAYOUT_CHECKOUTFRAGMENT = 5;

  private static final int LAYOUT_CHECKOUTGENERICSWITCHROW = 6;

  private static final int LAYOUT_CHECKOUTINPUTROW = 7;

  private static final int LAYOUT_CHECKOUTPAYMENTMETHODROW = 8;

  private static final int LAYOUT_CHECKOUTTERMSANDCONDITIONSROW = 9;

  private static final int LAYOUT_CHECKOUTTIPSROW = 10;

  private static final int LAYOUT_CHECKOUTTITLEROW = 11;

  private static final int LAYOUT_CONTENTDELIVERYTIME = 12;

  private static final int LAYOUT_ERRORVIEW = 13;

  /**
   * The last code, 14, equals the number of layouts and the starting capacity of both lookup
   * tables.
   */
  private static final int LAYOUT_LAYOUTREDBUTTON = 14;

  /**
   * Maps R.layout resource ids to the local codes 1 to 14. Adding a layout needs a new entry here,
   * a new case in the switch and a new entry in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delivery_time, LAYOUT_ACTIVITYDELIVERYTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_actionable_row, LAYOUT_CHECKOUTACTIONABLEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_contactless_row, LAYOUT_CHECKOUTCONTACTLESSROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_donation_row, LAYOUT_CHECKOUTDONATIONROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_fragment, LAYOUT_CHECKOUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_generic_switch_row, LAYOUT_CHECKOUTGENERICSWITCHROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_input_row, LAYOUT_CHECKOUTINPUTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_payment_method_row, LAYOUT_CHECKOUTPAYMENTMETHODROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_terms_and_conditions_row, LAYOUT_CHECKOUTTERMSANDCONDITIONSROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_tips_row, LAYOUT_CHECKOUTTIPSROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_title_row, LAYOUT_CHECKOUTTITLEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_delivery_time, LAYOUT_CONTENTDELIVERYTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.error_view, LAYOUT_ERRORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_red_button, LAYOUT_LAYOUTREDBUTTON);
  }

  /**
   * Builds a new list on each call, holding 11 mappers in a fixed order. The initial capacity of
   * 11 matches the number of adds, so the list never has to grow.
   */
  @Override
  public java.util.List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renretix.baseui.DataBinderMapperImpl());
    result.add(new com.renretix.cart.service.DataBinderMapperImpl());
    result.add(new com.renretix.commons.DataBinderMapperImpl());
    result.add(new com.renretix.fwf.DataBinderMapperImpl());
    result.add(new com.renretix.logger.DataBinderMapperImpl());
    result.add(new com.renretix.models.DataBinderMapperImpl());
    result.add(new com.renretix.orderui.DataBinderMapperImpl());
    result.add(new com.renretix.routing.DataBinderMapperImpl());
    result.add(new com.renretix.servicecore.DataBinderMapperImpl());
    result.add(new com.renretix.wallet.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.error_view becomes 13, while a layout id from another module is not in
    // the table and becomes 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // When the code is 0, every check below is skipped and the method returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose view has no tag fails here, before any tag comparison.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDELIVERYTIME: {
          // The tag must match exactly: "layout/activity_delivery_time_0" builds the binding, and
          // a tag with any other suffix falls through to the exception.
          if("layout/activity_delivery_time_0".equals(tag)) {
            return new ActivityDeliveryTimeBindingImpl(component, view);
          }
          // Reached when the layout is known but the tag belongs to a different layout or variant;
          // the message includes the tag that was received.
          throw new IllegalArgumentException("The tag for activity_delivery_time is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKOUTACTIONABLEROW: {
          if("layout/checkout_actionable_row_0".equals(tag)) {
            return new CheckoutActionableRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for checkout_actionable_row is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKOUTCONTACTLESSROW: {
          if("layout/checkout_contactless_row_0".equals(tag)) {
            return new CheckoutContactlessRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for checkout_contactless_row is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKOUTDONATIONROW: {
          if("layout/checkout_donation_row_0".equals(tag)) {
            return new CheckoutDonationRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for checkout_donation_row is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKOUTFRAGMENT: {
          if("layout/checkout_fragment_0".equals(tag)) {
            return new CheckoutFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for checkout_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKOUTGENERICSWITCHROW: {
          if("layout/checkout_generic_switch_row_0".equals(tag)) {
            return new CheckoutGenericSwitchRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for checkout_generic_switch_row is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKOUTINPUTROW: {
          if("layout/checkout_input_row_0".equals(tag)) {
            return new CheckoutInputRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for checkout_input_row is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKOUTPAYMENTMETHODROW: {
          if("layout/checkout_payment_method_row_0".equals(tag)) {
            return new CheckoutPaymentMethodRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for checkout_payment_method_row is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKOUTTERMSANDCONDITIONSROW: {
          if("layout/checkout_terms_and_conditions_row_0".equals(tag)) {
            return new CheckoutTermsAndConditionsRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for checkout_terms_and_conditions_row is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKOUTTIPSROW: {
          if("layout/checkout_tips_row_0".equals(tag)) {
            return new CheckoutTipsRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for checkout_tips_row is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKOUTTITLEROW: {
          if("layout/checkout_title_row_0".equals(tag)) {
            return new CheckoutTitleRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for checkout_title_row is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTDELIVERYTIME: {
          if("layout/content_delivery_time_0".equals(tag)) {
            return new ContentDeliveryTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_delivery_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ERRORVIEW: {
          if("layout/error_view_0".equals(tag)) {
            return new ErrorViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for error_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREDBUTTON: {
          if("layout/layout_red_button_0".equals(tag)) {
            return new LayoutRedButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_red_button is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id that is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/error_view_0" gives R.layout.error_view, while an unknown tag such as
    // "layout/error_view_1" is not found and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id that is not in InnerBrLookup, such as 10.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // A null or empty array returns null before any lookup, so views[0] below is always present.
      if(views == null || views.length == 0) {
          return null;
      }
      // Only the first view's tag is checked, and only for a layout this module knows; a null tag
      // throws, and every other path returns null.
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
   * Id-to-name table for convertBrIdToString, holding 22 ids. Capacity 23 leaves room for one
   * more.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      // The puts are not in key order, but SparseArray keeps its keys sorted internally, so
      // lookups do not depend on the order of insertion.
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
      sKeys.put(68, "onAction");
      sKeys.put(69, "partner");
      sKeys.put(6, "viewModel");
      sKeys.put(1, "onClickButtonSelect");
      sKeys.put(3, "textButtonSelect");
      sKeys.put(4, "showButtonSelect");
      sKeys.put(5, "show");
      sKeys.put(7, "text");
      sKeys.put(8, "loading");
      sKeys.put(9, "message");
    }
  }

  /**
   * Maps each tag string back to its R.layout id for getLayoutId. The strings must stay identical
   * to the ones compared in getDataBinder's switch, or a tag that builds a binding there would map
   * to 0 here.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/activity_delivery_time_0", R.layout.activity_delivery_time);
      sKeys.put("layout/checkout_actionable_row_0", R.layout.checkout_actionable_row);
      sKeys.put("layout/checkout_contactless_row_0", R.layout.checkout_contactless_row);
      sKeys.put("layout/checkout_donation_row_0", R.layout.checkout_donation_row);
      sKeys.put("layout/checkout_fragment_0", R.layout.checkout_fragment);
      sKeys.put("layout/checkout_generic_switch_row_0", R.layout.checkout_generic_switch_row);
      sKeys.put("layout/checkout_input_row_0", R.layout.checkout_input_row);
      sKeys.put("layout/checkout_payment_method_row_0", R.layout.checkout_payment_method_row);
      sKeys.put("layout/checkout_terms_and_conditions_row_0", R.layout.checkout_terms_and_conditions_row);
      sKeys.put("layout/checkout_tips_row_0", R.layout.checkout_tips_row);
      sKeys.put("layout/checkout_title_row_0", R.layout.checkout_title_row);
      sKeys.put("layout/content_delivery_time_0", R.layout.content_delivery_time);
      sKeys.put("layout/error_view_0", R.layout.error_view);
      sKeys.put("layout/layout_red_button_0", R.layout.layout_red_button);
    }
  }
}
