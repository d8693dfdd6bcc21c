/*
 * Maps the tips module's five binding layouts to their binding classes. getDataBinder first turns
 * a layout resource id into a local code from 1 to 5 through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * checks the view's tag against the expected tag string before building the binding. getLayoutId
 * and convertBrIdToString answer the reverse lookups from the two nested tables.
 * collectDependencies lists seven other mappers that this one depends on.
 */
package com.renretix.tips;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renretix.tips.databinding.ActivityCheckoutSampleBindingImpl;
import com.renretix.tips.databinding.ActivityCustomTipBindingImpl;
import com.renretix.tips.databinding.ActivityReviewSampleBindingImpl;
import com.renretix.tips.databinding.TipsCheckoutWidgetBindingImpl;
import com.renretix.tips.databinding.TipsReviewWidgetBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 can only
   * mean that the layout is not one of these five.
   */
  private static final int LAYOUT_ACTIVITYCHECKOUTSAMPLE = 1;

  private static final int LAYOUT_ACTIVITYCUSTOMTIP = 2;

  private static final int LAYOUT_ACTIVITYREVIEWSAMPLE = 3;

  private static final int LAYOUT_TIPSCHECKOUTWIDGET = 4;

  private static final int LAYOUT_TIPSREVIEWWIDGET = 5;

  /**
   * Keyed by R.layout id with the LAYOUT_ codes above as values; filled once in the static block
   * and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.tips.R.layout.activity_checkout_sample, LAYOUT_ACTIVITYCHECKOUTSAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.tips.R.layout.activity_custom_tip, LAYOUT_ACTIVITYCUSTOMTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.tips.R.layout.activity_review_sample, LAYOUT_ACTIVITYREVIEWSAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.tips.R.layout.tips_checkout_widget, LAYOUT_TIPSCHECKOUTWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renretix.tips.R.layout.tips_review_widget, LAYOUT_TIPSREVIEWWIDGET);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven mappers added below.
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
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, the id of R.layout.tips_review_widget yields 5, while any other layout yields 0
    // and skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after a layout match, so a view from an unrelated layout without a
      // tag returns null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHECKOUTSAMPLE: {
          // The constant-first comparison lets a non-String tag simply fail to match; a mismatch
          // then throws rather than falling through to null.
          if ("layout/activity_checkout_sample_0".equals(tag)) {
            return new ActivityCheckoutSampleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_checkout_sample is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMTIP: {
          if ("layout/activity_custom_tip_0".equals(tag)) {
            return new ActivityCustomTipBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREVIEWSAMPLE: {
          if ("layout/activity_review_sample_0".equals(tag)) {
            return new ActivityReviewSampleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_review_sample is invalid. Received: " + tag);
        }
        case  LAYOUT_TIPSCHECKOUTWIDGET: {
          if ("layout/tips_checkout_widget_0".equals(tag)) {
            return new TipsCheckoutWidgetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tips_checkout_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_TIPSREVIEWWIDGET: {
          if ("layout/tips_review_widget_0".equals(tag)) {
            return new TipsReviewWidgetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tips_review_widget is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is not one of the five handled here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases, this overload returns null for every layout once the tag check passes; a
      // matched layout whose first view has no tag still throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same not-found value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Keys are tag strings such as "layout/tips_review_widget_0"; an unknown tag maps to 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids missing from the table, so most BR ids yield null here.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Nested class, so the table is built only when first used, under the JVM's class initialisation
   * rules; it covers ids 0, 2, 6, 28, 38 and 54 to 61.
   */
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

  /**
   * The inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string; each tag here is the same
   * string getDataBinder checks for that layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_checkout_sample_0", com.renretix.tips.R.layout.activity_checkout_sample);
      sKeys.put("layout/activity_custom_tip_0", com.renretix.tips.R.layout.activity_custom_tip);
      sKeys.put("layout/activity_review_sample_0", com.renretix.tips.R.layout.activity_review_sample);
      sKeys.put("layout/tips_checkout_widget_0", com.renretix.tips.R.layout.tips_checkout_widget);
      sKeys.put("layout/tips_review_widget_0", com.renretix.tips.R.layout.tips_review_widget);
    }
  }
}
