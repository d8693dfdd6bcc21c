/*
 * Holds the single FrameLayout of the order status activity layout and the order status view model
 * as a bindable property. Static factories inflate that layout into a parent or bind an existing
 * view. Both inflate overloads end in ViewDataBinding.inflateInternal with the activity layout id.
 * setViewModel is left to the concrete subclass, while getViewModel reads the shared protected
 * field.
 */
package com.renretix.orderstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.orderstatus.R;

public abstract class OrderStatusOrderStatusActivityLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flOrderStatus;
  @Bindable
  protected com.renretix.orderstatus.businesslogic.viewmodels.OrderStatusViewModel mViewModel;

  /**
   * Receives the FrameLayout already cast by the subclass and passes the remaining arguments to
   * ViewDataBinding.
   */
  protected OrderStatusOrderStatusActivityLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.FrameLayout flOrderStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flOrderStatus = flOrderStatus;
  }

  public abstract void setViewModel(@Nullable com.renretix.orderstatus.businesslogic.viewmodels.OrderStatusViewModel ViewModel);

  /**
   * Returns null until setViewModel assigns a model.
   */
  @Nullable
  public com.renretix.orderstatus.businesslogic.viewmodels.OrderStatusViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * No overload without a parent exists. Passing null and false inflates the view detached.
   */
  @NonNull
  public static OrderStatusOrderStatusActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderStatusOrderStatusActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderStatusOrderStatusActivityLayoutBinding>inflateInternal(inflater, R.layout.order_status_order_status_activity_layout, root, attachToRoot, component);
  }

  /**
   * Uses DataBindingUtil's default component. The view must have been inflated from the activity
   * layout, whose id is fixed in the call.
   */
  public static OrderStatusOrderStatusActivityLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderStatusOrderStatusActivityLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (OrderStatusOrderStatusActivityLayoutBinding)bind(component, view, R.layout.order_status_order_status_activity_layout);
  }
}
