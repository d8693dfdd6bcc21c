/*
 * Exposes the views of the rider review card layout, namely the card container, a title, a vendor
 * name and two thumb images, as typed final fields. Static factories either inflate that layout or
 * attach to a view already inflated from it. All inflate paths end in
 * ViewDataBinding.inflateInternal with the rider review layout id, and both bind paths end in the
 * component-taking bind. The concrete class chosen for that layout therefore fills the fields
 * through the protected constructor.
 */
package com.renretix.orderstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.orderstatus.R;

/**
 * Abstract binding for the rider review card. The views are plain references with no bound variables.
 */
public abstract class OrderStatusCardRiderReviewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCard;

  /**
   * The thumbs-down and thumbs-up images are separate fields of the same type. A subclass that
   * swaps them in the constructor still compiles, so the mapping must be checked by hand.
   */
  @NonNull
  public final ImageView ivThumbsDown;

  @NonNull
  public final ImageView ivThumbsUp;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVendorName;

  /**
   * Parameters follow the field order rather than the order of the views in the layout. The
   * subclass must cast each slot into the matching position.
   */
  protected OrderStatusCardRiderReviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clCard, ImageView ivThumbsDown, ImageView ivThumbsUp, TextView tvTitle, TextView tvVendorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCard = clCard;
    this.ivThumbsDown = ivThumbsDown;
    this.ivThumbsUp = ivThumbsUp;
    this.tvTitle = tvTitle;
    this.tvVendorName = tvVendorName;
  }

  /**
   * Inflates without a parent, so the returned view has no container layout params until a caller
   * adds it somewhere.
   */
  @NonNull
  public static OrderStatusCardRiderReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated view becomes a child of root right away.
   */
  @NonNull
  public static OrderStatusCardRiderReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderStatusCardRiderReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderStatusCardRiderReviewBinding>inflateInternal(inflater, R.layout.order_status_card_rider_review, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OrderStatusCardRiderReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderStatusCardRiderReviewBinding>inflateInternal(inflater, R.layout.order_status_card_rider_review, null, false, component);
  }

  /**
   * Uses DataBindingUtil's default component. The view must come from the rider review layout,
   * because that layout id is fixed in the call.
   */
  public static OrderStatusCardRiderReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderStatusCardRiderReviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (OrderStatusCardRiderReviewBinding)bind(component, view, R.layout.order_status_card_rider_review);
  }
}
