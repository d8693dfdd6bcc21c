/*
 * Gives typed access to the partner-with-rating item. It exposes two plain views and four nested
 * bindings for included layouts: image, rating, delivery-time estimate and dynamic info. All six
 * fields are final and filled by a subclass constructor. The static inflate and bind overloads
 * create or wrap an instance for R.layout.item_partner_with_rating, with the component-less forms
 * forwarding DataBindingUtil.getDefaultComponent().
 */
package com.renretix.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renretix.launcher.R;

/**
 * Typed handle on item_partner_with_rating.
 */
public abstract class ItemPartnerWithRatingBinding extends ViewDataBinding {
  /**
   * The clickable area of the item, typed only as a plain View.
   */
  @NonNull
  public final View clickableView;

  @NonNull
  public final TextView textPartnerName;

  /**
   * A nested binding, not a view. Its root and children are reached through its own fields.
   */
  @NonNull
  public final LayoutImagePartnerBinding containerImagePartner;

  /**
   * The binding for the included rating layout.
   */
  @NonNull
  public final LayoutRatingBinding ratingContainerInclude;

  /**
   * The binding for the included delivery-time estimate layout.
   */
  @NonNull
  public final LayoutEstimateDeliveryTimeBinding layoutEstimateDeliveryTime;

  /**
   * The last of the four includes. The subclass fills the includes in this order from array slots
   * 3 to 6.
   */
  @NonNull
  public final LayoutPartnerDynamicInfoBinding layoutPartnerDynamicInfo;

  /**
   * Each argument is stored as is in its final field. The local field count is passed to
   * ViewDataBinding unchanged.
   */
  protected ItemPartnerWithRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View clickableView,
      TextView textPartnerName,
      LayoutImagePartnerBinding containerImagePartner,
      LayoutRatingBinding ratingContainerInclude,
      LayoutEstimateDeliveryTimeBinding layoutEstimateDeliveryTime,
      LayoutPartnerDynamicInfoBinding layoutPartnerDynamicInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickableView = clickableView;
    this.textPartnerName = textPartnerName;
    this.containerImagePartner = containerImagePartner;
    this.ratingContainerInclude = ratingContainerInclude;
    this.layoutEstimateDeliveryTime = layoutEstimateDeliveryTime;
    this.layoutPartnerDynamicInfo = layoutPartnerDynamicInfo;
  }

  @NonNull
  public static ItemPartnerWithRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPartnerWithRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_partner_with_rating and returns its binding. The view is
    // attached to root only when attachToRoot is true.
    return ViewDataBinding.<ItemPartnerWithRatingBinding>inflateInternal(inflater, R.layout.item_partner_with_rating, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPartnerWithRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPartnerWithRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment. The caller places the returned root view.
    return ViewDataBinding.<ItemPartnerWithRatingBinding>inflateInternal(inflater, R.layout.item_partner_with_rating, null, false, component);
  }

  public static ItemPartnerWithRatingBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPartnerWithRatingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an item_partner_with_rating tree for this cast to hold.
    return (ItemPartnerWithRatingBinding)bind(component, view, R.layout.item_partner_with_rating);
  }
}
