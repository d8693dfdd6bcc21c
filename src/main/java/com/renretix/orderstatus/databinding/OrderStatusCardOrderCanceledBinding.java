/*
 * Gives typed access to order_status_card_order_canceled, holding the card container, the ticket
 * image and three text views as final fields. No bindable variables are declared. All inflate
 * overloads end in ViewDataBinding.inflateInternal, and both bind overloads end in
 * ViewDataBinding.bind, with this layout's resource id. The shorter forms fill in
 * DataBindingUtil's default component.
 */
package com.renretix.orderstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.orderstatus.R;

public abstract class OrderStatusCardOrderCanceledBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ImageView ivOrderTicket;

  @NonNull
  public final TextView tvCurrentStep;

  @NonNull
  public final TextView tvEstimatedTime;

  @NonNull
  public final TextView tvVendorName;

  /**
   * Parameter order is fixed by this signature, not by the layout, so the subclass must pass each
   * view in this order.
   */
  protected OrderStatusCardOrderCanceledBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clCard, ImageView ivOrderTicket,
      TextView tvCurrentStep, TextView tvEstimatedTime, TextView tvVendorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCard = clCard;
    this.ivOrderTicket = ivOrderTicket;
    this.tvCurrentStep = tvCurrentStep;
    this.tvEstimatedTime = tvEstimatedTime;
    this.tvVendorName = tvVendorName;
  }

  @NonNull
  public static OrderStatusCardOrderCanceledBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false, so the card is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderStatusCardOrderCanceledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout parameters, and attachToRoot decides whether the card is also added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderStatusCardOrderCanceledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderStatusCardOrderCanceledBinding>inflateInternal(inflater, R.layout.order_status_card_order_canceled, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OrderStatusCardOrderCanceledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderStatusCardOrderCanceledBinding>inflateInternal(inflater, R.layout.order_status_card_order_canceled, null, false, component);
  }

  public static OrderStatusCardOrderCanceledBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderStatusCardOrderCanceledBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from this layout.
    return (OrderStatusCardOrderCanceledBinding)bind(component, view, R.layout.order_status_card_order_canceled);
  }
}
