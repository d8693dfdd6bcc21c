/*
 * Typed access to the second_layer_shimmer_row layout, which has nothing bindable in it. The
 * inflate overloads create it from its layout id via ViewDataBinding.inflateInternal, and bind
 * attaches to an existing root view. Calls without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the overload that accepts one.
 */
package com.renretix.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SecondLayerShimmerRowBinding extends ViewDataBinding {
  /**
   * Only subclasses build it; SecondLayerShimmerRowBindingImpl passes 0 as the local field count
   * because it watches no observable fields.
   */
  protected SecondLayerShimmerRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SecondLayerShimmerRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SecondLayerShimmerRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SecondLayerShimmerRowBinding>inflateInternal(inflater, com.renretix.detail.R.layout.second_layer_shimmer_row, root, attachToRoot, component);
  }

  @NonNull
  public static SecondLayerShimmerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SecondLayerShimmerRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SecondLayerShimmerRowBinding>inflateInternal(inflater, com.renretix.detail.R.layout.second_layer_shimmer_row, null, false, component);
  }

  public static SecondLayerShimmerRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SecondLayerShimmerRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of second_layer_shimmer_row; the result of
    // ViewDataBinding.bind is cast to this type.
    return (SecondLayerShimmerRowBinding)bind(component, view, com.renretix.detail.R.layout.second_layer_shimmer_row);
  }
}
