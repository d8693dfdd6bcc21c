/*
 * Gives typed entry points to the item_default_loading layout. It can inflate a new view tree or
 * attach to an existing view. Both routes pass through the data-binding utility with its default
 * component, and the concrete subclass handles the actual binding.
 */
package com.renretix.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.baseui.R;

public abstract class ItemDefaultLoadingBinding extends ViewDataBinding {
  /**
   * The local field count is passed through unchanged to ViewDataBinding.
   */
  protected ItemDefaultLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemDefaultLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDefaultLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_default_loading into root, attaching only if
    // attachToRoot is true, and returns the binding created for it.
    return ViewDataBinding.<ItemDefaultLoadingBinding>inflateInternal(inflater, R.layout.item_default_loading, root, attachToRoot, component);
  }

  public static ItemDefaultLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDefaultLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_default_loading.
    return (ItemDefaultLoadingBinding)bind(component, view, R.layout.item_default_loading);
  }
}
