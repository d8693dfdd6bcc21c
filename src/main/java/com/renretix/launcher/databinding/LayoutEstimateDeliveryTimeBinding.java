/*
 * Abstract typed view holder for layout_estimate_delivery_time that exposes its two TextViews as
 * final fields and offers static factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and every bind overload ends in the
 * library's bind lookup. The overloads without a component fill it in from
 * DataBindingUtil.getDefaultComponent. The concrete subclass finds the views and passes them to
 * the protected constructor.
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
 * Typed handle on layout_estimate_delivery_time.
 */
public abstract class LayoutEstimateDeliveryTimeBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor, so it points at the same TextView for the whole life of the
   * binding.
   */
  @NonNull
  public final TextView textDeliveryIntervalTime;

  /**
   * The second view passed in by the subclass; like the first, it is final and is never
   * reassigned.
   */
  @NonNull
  public final TextView textDeliveryFree;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sizes its tracking of observable fields;
   * the subclass passes 0.
   */
  protected LayoutEstimateDeliveryTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textDeliveryIntervalTime,
      TextView textDeliveryFree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textDeliveryIntervalTime = textDeliveryIntervalTime;
    this.textDeliveryFree = textDeliveryFree;
  }

  @NonNull
  public static LayoutEstimateDeliveryTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is whatever DataBindingUtil holds at the time
    // and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEstimateDeliveryTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params to the inflated view even when attachToRoot is false; the result
    // is cast to this binding type.
    return ViewDataBinding.<LayoutEstimateDeliveryTimeBinding>inflateInternal(inflater, R.layout.layout_estimate_delivery_time, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEstimateDeliveryTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEstimateDeliveryTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is not attached and gets no layout
    // params from a parent.
    return ViewDataBinding.<LayoutEstimateDeliveryTimeBinding>inflateInternal(inflater, R.layout.layout_estimate_delivery_time, null, false, component);
  }

  public static LayoutEstimateDeliveryTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEstimateDeliveryTimeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view is expected to be the root of a layout_estimate_delivery_time tree, because the lookup
    // is keyed by that layout id before the cast.
    return (LayoutEstimateDeliveryTimeBinding)bind(component, view, R.layout.layout_estimate_delivery_time);
  }
}
