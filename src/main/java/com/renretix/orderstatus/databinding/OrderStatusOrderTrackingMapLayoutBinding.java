/*
 * Holds the two views of the order tracking map layout, a FrameLayout and a custom primary
 * toolbar, as typed final fields. Static factories inflate that layout or bind an existing view.
 * Both inflate overloads end in ViewDataBinding.inflateInternal with the tracking map layout id,
 * and both bind overloads end in the component-taking bind. The concrete class for that layout
 * therefore supplies the two views through the protected constructor.
 */
package com.renretix.orderstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.orderstatus.R;

public abstract class OrderStatusOrderTrackingMapLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flOrderTrackingMap;
    /**
     * The toolbar type comes from the baseui module, so any toolbar behaviour is reached through
     * that class.
     */
    @NonNull
    public final com.renretix.baseui.components.views.CustomPrimaryToolbar toolbarOrderTracking;

  /**
   * Stores the two views handed in by the subclass and passes the binding component, root and
   * local field count to ViewDataBinding.
   */
  protected OrderStatusOrderTrackingMapLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.FrameLayout flOrderTrackingMap,
      com.renretix.baseui.components.views.CustomPrimaryToolbar toolbarOrderTracking) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flOrderTrackingMap = flOrderTrackingMap;
    this.toolbarOrderTracking = toolbarOrderTracking;
  }

  /**
   * No overload without a parent exists. Passing null and false inflates the view detached.
   */
  @NonNull
  public static OrderStatusOrderTrackingMapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderStatusOrderTrackingMapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderStatusOrderTrackingMapLayoutBinding>inflateInternal(inflater, R.layout.order_status_order_tracking_map_layout, root, attachToRoot, component);
  }

  /**
   * Uses DataBindingUtil's default component. The view must come from the tracking map layout,
   * whose id is fixed in the call.
   */
  public static OrderStatusOrderTrackingMapLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderStatusOrderTrackingMapLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (OrderStatusOrderTrackingMapLayoutBinding)bind(component, view, R.layout.order_status_order_tracking_map_layout);
  }
}
