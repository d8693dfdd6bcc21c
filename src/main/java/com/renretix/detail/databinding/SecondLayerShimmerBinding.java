/*
 * Static factories for the second_layer_shimmer layout: inflate builds its views from the layout
 * id through ViewDataBinding.inflateInternal, and bind wraps a root that already exists. Overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * form that takes one. No variables or child views are exposed.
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

public abstract class SecondLayerShimmerBinding extends ViewDataBinding {
  protected SecondLayerShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SecondLayerShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SecondLayerShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout params and the
    // returned tree is not added to it.
    return ViewDataBinding.<SecondLayerShimmerBinding>inflateInternal(inflater, com.renretix.detail.R.layout.second_layer_shimmer, root, attachToRoot, component);
  }

  @NonNull
  public static SecondLayerShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SecondLayerShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout root's own layout_ attributes have nothing to build params from,
    // so they are dropped until the view is added somewhere.
    return ViewDataBinding.<SecondLayerShimmerBinding>inflateInternal(inflater, com.renretix.detail.R.layout.second_layer_shimmer, null, false, component);
  }

  public static SecondLayerShimmerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SecondLayerShimmerBinding bind(@NonNull View view, @Nullable Object component) {
    return (SecondLayerShimmerBinding)bind(component, view, com.renretix.detail.R.layout.second_layer_shimmer);
  }
}
