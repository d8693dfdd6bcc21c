/*
 * Static factories that inflate nutrition_icon_layout, or wrap a view already inflated from it,
 * and return the typed binding. Every overload ends in one of two ViewDataBinding calls:
 * inflateInternal, which builds the tree from the layout id, or bind, which attaches to an
 * existing root. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so within this class only the deprecated ones take a
 * component explicitly. The type adds no variables or child views of its own.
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

public abstract class NutritionIconLayoutBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable fields the subclass tracks;
   * NutritionIconLayoutBindingImpl passes 0.
   */
  protected NutritionIconLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NutritionIconLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NutritionIconLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NutritionIconLayoutBinding>inflateInternal(inflater, com.renretix.detail.R.layout.nutrition_icon_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NutritionIconLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NutritionIconLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NutritionIconLayoutBinding>inflateInternal(inflater, com.renretix.detail.R.layout.nutrition_icon_layout, null, false, component);
  }

  public static NutritionIconLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NutritionIconLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (NutritionIconLayoutBinding)bind(component, view, com.renretix.detail.R.layout.nutrition_icon_layout);
  }
}
