/*
 * Gives typed access to the stamps layout's LinearLayout container and its available-stamp
 * TextView. There are no bindable variables, so callers set content on these views directly. Every
 * inflate and bind helper targets layout_stamps through ViewDataBinding, and the overloads without
 * a component fill in DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutStampsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout stampsContainer;

  @NonNull
  public final android.widget.TextView textAvailableStamp;

  /**
   * Both view references are fixed here and cannot be reassigned. _localFieldCount goes unchanged
   * to ViewDataBinding.
   */
  protected LayoutStampsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout stampsContainer,
      android.widget.TextView textAvailableStamp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stampsContainer = stampsContainer;
    this.textAvailableStamp = textAvailableStamp;
  }

  @NonNull
  public static LayoutStampsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStampsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root. When it is false, root
    // supplies only layout parameters.
    return ViewDataBinding.<LayoutStampsBinding>inflateInternal(inflater, com.renretix.detail.R.layout.layout_stamps, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStampsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStampsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller places getRoot() itself.
    return ViewDataBinding.<LayoutStampsBinding>inflateInternal(inflater, com.renretix.detail.R.layout.layout_stamps, null, false, component);
  }

  public static LayoutStampsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStampsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from layout_stamps.
    return (LayoutStampsBinding)bind(component, view, com.renretix.detail.R.layout.layout_stamps);
  }
}
