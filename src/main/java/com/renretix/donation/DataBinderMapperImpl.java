/*
 * Resolves this module's five data-binding layouts: getDataBinder turns an R.layout id into a
 * small internal number, checks the root view's tag against the expected "layout/<name>_0" string
 * and constructs the matching binding implementation. getLayoutId maps a tag string back to a
 * layout id, and convertBrIdToString maps a BR id to its name. Layouts from other modules yield
 * null here; collectDependencies lists those modules' mappers.
 */
package com.renretix.donation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renretix.donation.databinding.ConfirmDonationBindingImpl;
import com.renretix.donation.databinding.DonationActionBindingImpl;
import com.renretix.donation.databinding.MakeDonationActivityBindingImpl;
import com.renretix.donation.databinding.MakeDonationBodyBindingImpl;
import com.renretix.donation.databinding.MakeDonationHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can
   * mean only "not a layout of this module".
   */
  private static final int LAYOUT_CONFIRMDONATION = 1;

  private static final int LAYOUT_DONATIONACTION = 2;

  private static final int LAYOUT_MAKEDONATIONACTIVITY = 3;

  private static final int LAYOUT_MAKEDONATIONBODY = 4;

  private static final int LAYOUT_MAKEDONATIONHEADER = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.donation.R.layout.confirm_donation, LAYOUT_CONFIRMDONATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.donation.R.layout.donation_action, LAYOUT_DONATIONACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.donation.R.layout.make_donation_activity, LAYOUT_MAKEDONATIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.donation.R.layout.make_donation_body, LAYOUT_MAKEDONATIONBODY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.donation.R.layout.make_donation_header, LAYOUT_MAKEDONATIONHEADER);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven mappers added below; the returned list is built anew on each
    // call.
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
    // For example, R.layout.donation_action gives 2, while any layout id from another module gives
    // 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must be present and must equal the exact string for that layout; a wrong tag on a
      // known layout throws IllegalArgumentException rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CONFIRMDONATION: {
          if("layout/confirm_donation_0".equals(tag)) {
            return new ConfirmDonationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for confirm_donation is invalid. Received: " + tag);
        }
        case  LAYOUT_DONATIONACTION: {
          if("layout/donation_action_0".equals(tag)) {
            return new DonationActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for donation_action is invalid. Received: " + tag);
        }
        case  LAYOUT_MAKEDONATIONACTIVITY: {
          if("layout/make_donation_activity_0".equals(tag)) {
            return new MakeDonationActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for make_donation_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MAKEDONATIONBODY: {
          if("layout/make_donation_body_0".equals(tag)) {
            return new MakeDonationBodyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for make_donation_body is invalid. Received: " + tag);
        }
        case  LAYOUT_MAKEDONATIONHEADER: {
          if("layout/make_donation_header_0".equals(tag)) {
            return new MakeDonationHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for make_donation_header is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag below, so callers see 0 as "no
    // layout".
    if (tag == null) {
      return 0;
    }
    // A missing key yields null from the HashMap, which is turned into 0 instead of being unboxed
    // and throwing a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout whose first view has a tag still ends at return
      // null; only a missing tag throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Only 15 of BR's ids have names here: 62 gives "color" and 63 gives "Color", but 10 (vm) gives
   * null.
   */
  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get gives null for any id without an entry.
    return InnerBrLookup.sKeys.get(id);
  }

  /**
   * Kept in a nested class so the map is built on the first use of getLayoutId, through Java's
   * class initialization, not when the outer mapper loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/confirm_donation_0", com.renretix.donation.R.layout.confirm_donation);
      sKeys.put("layout/donation_action_0", com.renretix.donation.R.layout.donation_action);
      sKeys.put("layout/make_donation_activity_0", com.renretix.donation.R.layout.make_donation_activity);
      sKeys.put("layout/make_donation_body_0", com.renretix.donation.R.layout.make_donation_body);
      sKeys.put("layout/make_donation_header_0", com.renretix.donation.R.layout.make_donation_header);
    }
  }

  /**
   * Entries are added out of numeric order; SparseArray keeps its keys sorted, so lookups by id
   * work regardless of put order.
   */
  private static class InnerBrLookup {
    /**
     * Holds 15 entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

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
      sKeys.put(62, "color");
      sKeys.put(63, "Color");
    }
  }
}
