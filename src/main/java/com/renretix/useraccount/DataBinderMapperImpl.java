/*
 * Turns an inflated view of one of this module's eleven data-binding layouts into its generated
 * binding class, and converts between layout tags, layout resource ids and binding property names.
 * getDataBinder first maps the resource id to a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the one tag expected for that
 * layout, and builds the matching BindingImpl. getLayoutId and convertBrIdToString read the two
 * lookup tables in the nested holder classes, which are filled on first use. collectDependencies
 * lists seven other modules' mappers for the data-binding library to consult alongside this one.
 */
package com.renretix.useraccount;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renretix.useraccount.databinding.ActivityAuthLandingV1BindingImpl;
import com.renretix.useraccount.databinding.ActivityCountrySelectionV1BindingImpl;
import com.renretix.useraccount.databinding.ActivityCountrySelectionV2BindingImpl;
import com.renretix.useraccount.databinding.ComponentButtonsSmsOnlyV1BindingImpl;
import com.renretix.useraccount.databinding.ComponentButtonsSmsOnlyV2BindingImpl;
import com.renretix.useraccount.databinding.ComponentButtonsWhatsappV1BindingImpl;
import com.renretix.useraccount.databinding.ComponentFourDigitCodeV1BindingImpl;
import com.renretix.useraccount.databinding.ComponentFourDigitCodeV2BindingImpl;
import com.renretix.useraccount.databinding.ComponentPhoneNumberV1BindingImpl;
import com.renretix.useraccount.databinding.EnterNumberFragmentV1BindingImpl;
import com.renretix.useraccount.databinding.ValidateNumberFragmentV1BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYAUTHLANDINGV1 = 1;

  private static final int LAYOUT_ACTIVITYCOUNTRYSELECTIONV1 = 2;

  private static final int LAYOUT_ACTIVITYCOUNTRYSELECTIONV2 = 3;

  private static final int LAYOUT_COMPONENTBUTTONSSMSONLYV1 = 4;

  private static final int LAYOUT_COMPONENTBUTTONSSMSONLYV2 = 5;

  private static final int LAYOUT_COMPONENTBUTTONSWHATSAPPV1 = 6;

  private static final int LAYOUT_COMPONENTFOURDIGITCODEV1 = 7;

  private static final int LAYOUT_COMPONENTFOURDIGITCODEV2 = 8;

  private static final int LAYOUT_COMPONENTPHONENUMBERV1 = 9;

  private static final int LAYOUT_ENTERNUMBERFRAGMENTV1 = 10;

  private static final int LAYOUT_VALIDATENUMBERFRAGMENTV1 = 11;

  /**
   * Maps each R.layout id to one of the eleven local numbers above; sized for exactly those eleven
   * entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth_landing_v1, LAYOUT_ACTIVITYAUTHLANDINGV1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_country_selection_v1, LAYOUT_ACTIVITYCOUNTRYSELECTIONV1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_country_selection_v2, LAYOUT_ACTIVITYCOUNTRYSELECTIONV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_buttons_sms_only_v1, LAYOUT_COMPONENTBUTTONSSMSONLYV1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_buttons_sms_only_v2, LAYOUT_COMPONENTBUTTONSSMSONLYV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_buttons_whatsapp_v1, LAYOUT_COMPONENTBUTTONSWHATSAPPV1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_four_digit_code_v1, LAYOUT_COMPONENTFOURDIGITCODEV1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_four_digit_code_v2, LAYOUT_COMPONENTFOURDIGITCODEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_phone_number_v1, LAYOUT_COMPONENTPHONENUMBERV1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.enter_number_fragment_v1, LAYOUT_ENTERNUMBERFRAGMENTV1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.validate_number_fragment_v1, LAYOUT_VALIDATENUMBERFRAGMENTV1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example R.layout.component_four_digit_code_v2 gives 8, while a layout id this module
    // does not register gives 0 and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag carries the layout name with a "_0" suffix; without a tag there is
      // nothing to compare, so the call fails instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUTHLANDINGV1: {
          // Each case compares the tag with the one string written for its layout and builds that
          // layout's BindingImpl from the component and view; any other tag throws an
          // IllegalArgumentException naming the layout and the tag received.
          if ("layout/activity_auth_landing_v1_0".equals(tag)) {
            return new ActivityAuthLandingV1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth_landing_v1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUNTRYSELECTIONV1: {
          if ("layout/activity_country_selection_v1_0".equals(tag)) {
            return new ActivityCountrySelectionV1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_country_selection_v1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUNTRYSELECTIONV2: {
          if ("layout/activity_country_selection_v2_0".equals(tag)) {
            return new ActivityCountrySelectionV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_country_selection_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTBUTTONSSMSONLYV1: {
          if ("layout/component_buttons_sms_only_v1_0".equals(tag)) {
            return new ComponentButtonsSmsOnlyV1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_buttons_sms_only_v1 is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTBUTTONSSMSONLYV2: {
          if ("layout/component_buttons_sms_only_v2_0".equals(tag)) {
            return new ComponentButtonsSmsOnlyV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_buttons_sms_only_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTBUTTONSWHATSAPPV1: {
          if ("layout/component_buttons_whatsapp_v1_0".equals(tag)) {
            return new ComponentButtonsWhatsappV1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_buttons_whatsapp_v1 is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTFOURDIGITCODEV1: {
          if ("layout/component_four_digit_code_v1_0".equals(tag)) {
            return new ComponentFourDigitCodeV1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_four_digit_code_v1 is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTFOURDIGITCODEV2: {
          // Only the exact string passes: a view tagged "layout/component_four_digit_code_v1_0"
          // but passed with the v2 layout id reaches case 8 and throws, even though that tag is
          // valid for case 7.
          if ("layout/component_four_digit_code_v2_0".equals(tag)) {
            return new ComponentFourDigitCodeV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_four_digit_code_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTPHONENUMBERV1: {
          if ("layout/component_phone_number_v1_0".equals(tag)) {
            return new ComponentPhoneNumberV1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_phone_number_v1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ENTERNUMBERFRAGMENTV1: {
          if ("layout/enter_number_fragment_v1_0".equals(tag)) {
            return new EnterNumberFragmentV1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for enter_number_fragment_v1 is invalid. Received: " + tag);
        }
        case  LAYOUT_VALIDATENUMBERFRAGMENTV1: {
          if ("layout/validate_number_fragment_v1_0".equals(tag)) {
            return new ValidateNumberFragmentV1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for validate_number_fragment_v1 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not one of the eleven layouts in the table, since every case
    // above either returns or throws.
    return null;
  }

  /**
   * The array form never builds a binding: an empty or null array returns at once, and for a known
   * layout it only checks that the first view carries a tag before returning null like every other
   * path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined; the tags of the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 directly, the same value an unknown tag gets below.
    if (tag == null) {
      return 0;
    }
    // Reverse of the tag check in getDataBinder: "layout/enter_number_fragment_v1_0" gives
    // R.layout.enter_number_fragment_v1, and any tag not in the table gives 0. The first call here
    // loads InnerLayoutIdLookup and fills its map.
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id without an entry, such as 6, which BR names viewModel; only the 13
    // ids registered in InnerBrLookup resolve.
    String tmpVal = InnerBrLookup.brNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 7 matches the seven mappers added; every call builds a fresh list of new
    // mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renretix.baseui.DataBinderMapperImpl());
    result.add(new com.renretix.commons.DataBinderMapperImpl());
    result.add(new com.renretix.fwf.DataBinderMapperImpl());
    result.add(new com.renretix.models.DataBinderMapperImpl());
    result.add(new com.renretix.routing.DataBinderMapperImpl());
    result.add(new com.renretix.servicecore.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: Java initializes it, and so fills brNames, only when brNames is first read, so
   * the table is not built until convertBrIdToString is called. The names must agree with the ids
   * in BR, for example 10 with vm.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> brNames = new SparseArray<String>(14);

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
      brNames.put(10, "vm");
    }
  }

  /**
   * Same lazy holder pattern for tag-to-layout lookups; its eleven keys are the exact tag strings
   * that getDataBinder compares against, so a layout's tag must be changed in both places
   * together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(11);

    static {
      layoutIds.put("layout/activity_auth_landing_v1_0", R.layout.activity_auth_landing_v1);
      layoutIds.put("layout/activity_country_selection_v1_0", R.layout.activity_country_selection_v1);
      layoutIds.put("layout/activity_country_selection_v2_0", R.layout.activity_country_selection_v2);
      layoutIds.put("layout/component_buttons_sms_only_v1_0", R.layout.component_buttons_sms_only_v1);
      layoutIds.put("layout/component_buttons_sms_only_v2_0", R.layout.component_buttons_sms_only_v2);
      layoutIds.put("layout/component_buttons_whatsapp_v1_0", R.layout.component_buttons_whatsapp_v1);
      layoutIds.put("layout/component_four_digit_code_v1_0", R.layout.component_four_digit_code_v1);
      layoutIds.put("layout/component_four_digit_code_v2_0", R.layout.component_four_digit_code_v2);
      layoutIds.put("layout/component_phone_number_v1_0", R.layout.component_phone_number_v1);
      layoutIds.put("layout/enter_number_fragment_v1_0", R.layout.enter_number_fragment_v1);
      layoutIds.put("layout/validate_number_fragment_v1_0", R.layout.validate_number_fragment_v1);
    }
  }
}
