/*
 * Resolves the challenges module's ten data-binding layouts to their binding classes.
 * getDataBinder turns an R.layout id into an internal number from 1 to 10 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag is the expected layout string
 * and constructs the matching binding implementation; layouts absent from that table get null.
 * getLayoutId runs the other way, from tag string to R.layout id, through InnerLayoutIdLookup,
 * whose strings equal those tested in the switch. convertBrIdToString names 13 property ids, and
 * collectDependencies lists eight other mappers for the framework to consult.
 */
package com.renretix.challenges;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renretix.challenges.databinding.AccessWidgetBindingImpl;
import com.renretix.challenges.databinding.ActivityInformationBindingImpl;
import com.renretix.challenges.databinding.ActivityParticipationBindingImpl;
import com.renretix.challenges.databinding.ActivityPlayResultBindingImpl;
import com.renretix.challenges.databinding.DialogChallengeTermsBindingImpl;
import com.renretix.challenges.databinding.LayoutChallengesParticipationBindingImpl;
import com.renretix.challenges.databinding.LayoutInformationContentBindingImpl;
import com.renretix.challenges.databinding.LayoutInformationErrorBindingImpl;
import com.renretix.challenges.databinding.LayoutParticipationErrorBindingImpl;
import com.renretix.challenges.databinding.OptionItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The static block and the switch in getDataBinder use these same values as literals, so
   * renumbering a constant requires updating both places.
   */
  private static final int LAYOUT_ACCESSWIDGET = 1;

  private static final int LAYOUT_ACTIVITYINFORMATION = 2;

  private static final int LAYOUT_ACTIVITYPARTICIPATION = 3;

  private static final int LAYOUT_ACTIVITYPLAYRESULT = 4;

  private static final int LAYOUT_DIALOGCHALLENGETERMS = 5;

  private static final int LAYOUT_LAYOUTCHALLENGESPARTICIPATION = 6;

  private static final int LAYOUT_LAYOUTINFORMATIONCONTENT = 7;

  private static final int LAYOUT_LAYOUTINFORMATIONERROR = 8;

  private static final int LAYOUT_LAYOUTPARTICIPATIONERROR = 9;

  private static final int LAYOUT_OPTIONITEM = 10;

  /**
   * Keys are R.layout resource ids and values are the internal numbers; capacity 10 fits the ten
   * entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // Each put routes a layout to its switch case; R.layout.access_widget maps to 1, which selects
    // case 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.access_widget, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_information, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_participation, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_result, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_challenge_terms, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_challenges_participation, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_information_content, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_information_error, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_participation_error, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.option_item, 10);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Eight mappers are added, matching the initial capacity. A new list and new mapper instances
    // are created on every call.
    ArrayList<DataBinderMapper> list = new ArrayList<>(8);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new com.renretix.baseui.DataBinderMapperImpl());
    list.add(new com.renretix.commons.DataBinderMapperImpl());
    list.add(new com.renretix.fwf.DataBinderMapperImpl());
    list.add(new com.renretix.logger.DataBinderMapperImpl());
    list.add(new com.renretix.models.DataBinderMapperImpl());
    list.add(new com.renretix.routing.DataBinderMapperImpl());
    list.add(new com.renretix.servicecore.DataBinderMapperImpl());
    return list;
  }

  @Override
  public String convertBrIdToString(int brId) {
    // Resolves through the 13 entries of InnerBrLookup: 61 gives "textButtonCarousel", while an
    // unregistered id such as 63 gives null.
    return InnerBrLookup.keys.get(brId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a layout id not in the table, which skips all tag checks
    // and falls through to return null.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (internalId > 0) {
      Object tag = view.getTag();
      // A view with no tag fails here with RuntimeException, before any case runs.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (internalId) {
        case 1:
          // Calling equals on the literal lets a tag of any type be compared without a cast. A
          // mismatch throws IllegalArgumentException quoting the received tag, for example
          // "layout/option_item_0" arriving with the access_widget id.
          if (!"layout/access_widget_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for access_widget is invalid. Received: " + tag);
          }
          return new AccessWidgetBindingImpl(component, view);
        case 2:
          if (!"layout/activity_information_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_information is invalid. Received: "
                + tag);
          }
          return new ActivityInformationBindingImpl(component, view);
        case 3:
          if (!"layout/activity_participation_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_participation is invalid. Received: "
                + tag);
          }
          return new ActivityParticipationBindingImpl(component, view);
        case 4:
          if (!"layout/activity_play_result_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_play_result is invalid. Received: "
                + tag);
          }
          return new ActivityPlayResultBindingImpl(component, view);
        case 5:
          if (!"layout/dialog_challenge_terms_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dialog_challenge_terms is invalid. Received: "
                + tag);
          }
          return new DialogChallengeTermsBindingImpl(component, view);
        case 6:
          if (!"layout/layout_challenges_participation_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_challenges_participation is invalid. Received: "
                + tag);
          }
          return new LayoutChallengesParticipationBindingImpl(component, view);
        case 7:
          if (!"layout/layout_information_content_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_information_content is invalid. Received: "
                + tag);
          }
          return new LayoutInformationContentBindingImpl(component, view);
        case 8:
          if (!"layout/layout_information_error_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_information_error is invalid. Received: "
                + tag);
          }
          return new LayoutInformationErrorBindingImpl(component, view);
        case 9:
          if (!"layout/layout_participation_error_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_participation_error is invalid. Received: "
                + tag);
          }
          return new LayoutParticipationErrorBindingImpl(component, view);
        case 10:
          if (!"layout/option_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for option_item is invalid. Received: " + tag);
          }
          return new OptionItemBindingImpl(component, view);
        // Reached only by an internal number with no case; such a layout then gets null, like an
        // unknown one.
        default:
          break;
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // For "layout/activity_information_0" the result is R.layout.activity_information; a null or
    // unknown tag gives 0.
    int defaultId = 0;
    if (tag == null) {
      return 0;
    }
    Integer layoutId = InnerLayoutIdLookup.keys.get(tag);
    return layoutId != null ? layoutId.intValue() : defaultId;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only the first view's tag is checked. No binding is built on this path, so even known
    // layouts return null here.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0
        && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  private static class InnerLayoutIdLookup {
    /**
     * Capacity 10 fits the ten strings below. Each string equals the tag getDataBinder demands for
     * the same layout, which keeps getLayoutId and getDataBinder in agreement.
     */
    static final HashMap<String, Integer> keys = new HashMap<>(10);

    static {
      keys.put("layout/access_widget_0", R.layout.access_widget);
      keys.put("layout/activity_information_0", R.layout.activity_information);
      keys.put("layout/activity_participation_0", R.layout.activity_participation);
      keys.put("layout/activity_play_result_0", R.layout.activity_play_result);
      keys.put("layout/dialog_challenge_terms_0", R.layout.dialog_challenge_terms);
      keys.put("layout/layout_challenges_participation_0", R.layout.layout_challenges_participation);
      keys.put("layout/layout_information_content_0", R.layout.layout_information_content);
      keys.put("layout/layout_information_error_0", R.layout.layout_information_error);
      keys.put("layout/layout_participation_error_0", R.layout.layout_participation_error);
      keys.put("layout/option_item_0", R.layout.option_item);
    }
  }

  /**
   * Numbers here are literals equal to the constants in com.renretix.challenges.BR, for example 55
   * for withButtonCarousel.
   */
  private static class InnerBrLookup {
    /**
     * Loaded on the first convertBrIdToString call. 13 ids are registered, and the capacity
     * of 14 leaves room for one more before the array grows.
     */
    static final SparseArray<String> keys = new SparseArray<>(14);

    static {
      // Puts are not in numeric order, but SparseArray keeps its keys sorted itself, so insertion
      // order does not change lookups.
      keys.put(0, "_all");
      keys.put(2, "onClick");
      keys.put(55, "withButtonCarousel");
      keys.put(56, "titleCarousel");
      keys.put(57, "onNegativeClick");
      keys.put(58, "onTextClick");
      keys.put(38, "onItemClick");
      keys.put(28, "model");
      keys.put(59, "subTitleCarousel");
      keys.put(60, "onPositiveClick");
      keys.put(61, "textButtonCarousel");
      keys.put(54, "option");
      keys.put(6, "viewModel");
    }
  }
}
