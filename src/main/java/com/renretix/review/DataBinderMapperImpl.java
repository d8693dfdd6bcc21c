/*
 * Maps this module's layout resource ids to their binding classes so androidx data binding can
 * create a ViewDataBinding for an inflated view. A layout id is first translated into a small
 * local code, then the view's tag is checked against that layout's exact tag string before the
 * matching BindingImpl is built. getLayoutId goes the other way, from tag to layout id, and
 * convertBrIdToString names the BR ids this module lists. collectDependencies returns the mappers
 * of other modules for layouts this class does not handle.
 */
package com.renretix.review;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renretix.review.databinding.ActivityOrderReviewBindingImpl;
import com.renretix.review.databinding.MockedWidgetLayoutBindingImpl;
import com.renretix.review.databinding.RestActivityReviewBindingImpl;
import com.renretix.review.databinding.RestActivityReviewOrderOpinionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 has to mean the
   * layout is not registered here.
   */
  private static final int LAYOUT_ACTIVITYORDERREVIEW = 1;

  private static final int LAYOUT_MOCKEDWIDGETLAYOUT = 2;

  private static final int LAYOUT_RESTACTIVITYREVIEW = 3;

  private static final int LAYOUT_RESTACTIVITYREVIEWORDEROPINION = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    // Adding a layout needs an entry here, a new code constant, a switch case and a tag entry in
    // InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_review, LAYOUT_ACTIVITYORDERREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mocked_widget_layout, LAYOUT_MOCKEDWIDGETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rest_activity_review, LAYOUT_RESTACTIVITYREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rest_activity_review_order_opinion, LAYOUT_RESTACTIVITYREVIEWORDEROPINION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, an R id not registered above gives 0, skips the block and returns null, leaving
    // that layout to another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag is rejected with an exception instead of returning null, because it
      // cannot be matched to any layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYORDERREVIEW: {
          // equals is called on the constant, so a tag that is not a matching String fails here
          // and falls through to the exception, which reports the tag received.
          if ("layout/activity_order_review_0".equals(tag)) {
            return new ActivityOrderReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_review is invalid. Received: " + tag);
        }
        case  LAYOUT_MOCKEDWIDGETLAYOUT: {
          if ("layout/mocked_widget_layout_0".equals(tag)) {
            return new MockedWidgetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mocked_widget_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RESTACTIVITYREVIEW: {
          if ("layout/rest_activity_review_0".equals(tag)) {
            return new RestActivityReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rest_activity_review is invalid. Received: " + tag);
        }
        case  LAYOUT_RESTACTIVITYREVIEWORDEROPINION: {
          if ("layout/rest_activity_review_order_opinion_0".equals(tag)) {
            return new RestActivityReviewOrderOpinionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rest_activity_review_order_opinion is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside the four registered ones, since every case above either
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The empty check comes first, so views[0] is never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked, and the method returns null for every layout id.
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
    // A null tag returns 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/rest_activity_review_0" yields R.layout.rest_activity_review. Any other
    // string misses the map and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an unlisted id, so convertBrIdToString(63), the id of
    // Color, returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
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
     * Holds a subset of the BR ids, each number equal to the same-named BR constant, for example 6
     * to "viewModel".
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

  private static class InnerLayoutIdLookup {
    /**
     * Keys must be the same tag strings getDataBinder compares against, or getLayoutId and
     * getDataBinder would disagree about a layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_order_review_0", com.renretix.review.R.layout.activity_order_review);
      sKeys.put("layout/mocked_widget_layout_0", com.renretix.review.R.layout.mocked_widget_layout);
      sKeys.put("layout/rest_activity_review_0", com.renretix.review.R.layout.rest_activity_review);
      sKeys.put("layout/rest_activity_review_order_opinion_0", com.renretix.review.R.layout.rest_activity_review_order_opinion);
    }
  }
}
