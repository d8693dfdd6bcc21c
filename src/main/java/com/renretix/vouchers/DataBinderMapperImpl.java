/*
 * Turns views inflated from this module's three layouts into their generated binding objects, and
 * maps tags and variable ids back for data binding. getDataBinder finds the layout id in a lookup,
 * checks the view's tag against the expected string and constructs the matching binding. Layouts
 * not found here return null, and collectDependencies lists the mappers of other modules.
 * getLayoutId and convertBrIdToString read two static tables that must stay in step with the
 * layout tags and BR.
 */
package com.renretix.vouchers;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renretix.vouchers.databinding.ActivityFakeChannelBindingImpl;
import com.renretix.vouchers.databinding.FragmentCheckoutCouponsBindingImpl;
import com.renretix.vouchers.databinding.FragmentMyCouponsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps R.layout ids to local codes 1 to 3. SparseIntArray.get yields 0 for a missing key, which
   * is why the codes start at 1 and 0 means the layout is not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  private static final int LAYOUT_ACTIVITYFAKECHANNEL = 1;

  private static final int LAYOUT_FRAGMENTCHECKOUTCOUPONS = 2;

  private static final int LAYOUT_FRAGMENTMYCOUPONS = 3;

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fake_channel, LAYOUT_ACTIVITYFAKECHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checkout_coupons, LAYOUT_FRAGMENTCHECKOUTCOUPONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_coupons, LAYOUT_FRAGMENTMYCOUPONS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout id gives 0 and falls through to null without touching the view.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose view has no tag fails with an exception instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFAKECHANNEL: {
          // The tag must equal this string exactly; any other tag throws, with the received value
          // in the message.
          if ("layout/activity_fake_channel_0".equals(tag)) {
            return new ActivityFakeChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fake_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKOUTCOUPONS: {
          if ("layout/fragment_checkout_coupons_0".equals(tag)) {
            return new FragmentCheckoutCouponsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_checkout_coupons is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCOUPONS: {
          if ("layout/fragment_my_coupons_0".equals(tag)) {
            return new FragmentMyCouponsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_coupons is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty input returns null before the lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so after the tag check even a known layout returns null from this
      // overload.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is the not-found answer for both a null tag and an unknown one; for example,
    // "layout/other_0" gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id not in the table; for example, 1 returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 matches the eight mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renretix.baseui.DataBinderMapperImpl());
    result.add(new com.renretix.cart.service.DataBinderMapperImpl());
    result.add(new com.renretix.commons.DataBinderMapperImpl());
    result.add(new com.renretix.fwf.DataBinderMapperImpl());
    result.add(new com.renretix.models.DataBinderMapperImpl());
    result.add(new com.renretix.routing.DataBinderMapperImpl());
    result.add(new com.renretix.servicecore.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys must match the tag strings tested in getDataBinder, so renaming a layout means
     * changing both.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_fake_channel_0", com.renretix.vouchers.R.layout.activity_fake_channel);
      sKeys.put("layout/fragment_checkout_coupons_0", com.renretix.vouchers.R.layout.fragment_checkout_coupons);
      sKeys.put("layout/fragment_my_coupons_0", com.renretix.vouchers.R.layout.fragment_my_coupons);
    }
  }

  private static class InnerBrLookup {
    /**
     * Holds 13 entries, each an id and name that match a BR field.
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
