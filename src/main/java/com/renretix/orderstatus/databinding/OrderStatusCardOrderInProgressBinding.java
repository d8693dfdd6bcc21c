/*
 * The constructor assigns each final view field once from views a subclass passes in. The static
 * inflate overloads all reach ViewDataBinding.inflateInternal with this card's layout id, and the
 * two non-deprecated ones supply DataBindingUtil's default component. bind wraps a view that was
 * already inflated instead of inflating a new one.
 */
package com.renretix.orderstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.orderstatus.R;

/**
 * Abstract binding for the in-progress order card. The views are plain references with no bound variables.
 */
public abstract class OrderStatusCardOrderInProgressBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ConstraintLayout clOwnDeliveryPill;

  @NonNull
  public final View clickableViewQrPay;

  @NonNull
  public final Group groupQrPay;

  @NonNull
  public final ImageView ivPlatform;

  @NonNull
  public final TextView tvCurrentStep;

  @NonNull
  public final TextView tvEstimatedTime;

  @NonNull
  public final TextView tvVendorDeliveryPill;

  @NonNull
  public final TextView tvVendorName;

  @NonNull
  public final View viewLine;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. The implementation
   * passes 0 because there are no bound variables.
   */
  protected OrderStatusCardOrderInProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clCard, ConstraintLayout clOwnDeliveryPill, View clickableViewQrPay, Group groupQrPay, ImageView ivPlatform, TextView tvCurrentStep, TextView tvEstimatedTime, TextView tvVendorDeliveryPill, TextView tvVendorName, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCard = clCard;
    this.clOwnDeliveryPill = clOwnDeliveryPill;
    this.clickableViewQrPay = clickableViewQrPay;
    this.groupQrPay = groupQrPay;
    this.ivPlatform = ivPlatform;
    this.tvCurrentStep = tvCurrentStep;
    this.tvEstimatedTime = tvEstimatedTime;
    this.tvVendorDeliveryPill = tvVendorDeliveryPill;
    this.tvVendorName = tvVendorName;
    this.viewLine = viewLine;
  }

  @NonNull
  public static OrderStatusCardOrderInProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload below, which inflates with no parent and does not
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderStatusCardOrderInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Even when attachToRoot is false, a non-null root lets LayoutInflater build layout params for
    // the card's top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderStatusCardOrderInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the card layout and returns the binding that the generated mapper
    // creates for that layout id, typed as this class.
    return ViewDataBinding.<OrderStatusCardOrderInProgressBinding>inflateInternal(inflater, R.layout.order_status_card_order_in_progress, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OrderStatusCardOrderInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the card's top view gets no layout params from a parent.
    return ViewDataBinding.<OrderStatusCardOrderInProgressBinding>inflateInternal(inflater, R.layout.order_status_card_order_in_progress, null, false, component);
  }

  /**
   * Uses the default component, the same one the non-deprecated inflate overloads use.
   */
  public static OrderStatusCardOrderInProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderStatusCardOrderInProgressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id, not the view, selects the binding class, so the view must come from
    // order_status_card_order_in_progress for the cast to hold.
    return (OrderStatusCardOrderInProgressBinding)bind(component, view, R.layout.order_status_card_order_in_progress);
  }
}
