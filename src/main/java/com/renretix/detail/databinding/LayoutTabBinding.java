/*
 * Binds the tab layout, which exposes no view fields and no variables, so the binding mainly gives
 * access to the root via getRoot(). The inflate and bind helpers all target layout_tab through
 * ViewDataBinding and use DataBindingUtil.getDefaultComponent() when no component is passed.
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

public abstract class LayoutTabBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding, because there are no view references to store.
   */
  protected LayoutTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root. When it is false, root only provides layout
    // parameters.
    return ViewDataBinding.<LayoutTabBinding>inflateInternal(inflater, com.renretix.detail.R.layout.layout_tab, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view.
    return ViewDataBinding.<LayoutTabBinding>inflateInternal(inflater, com.renretix.detail.R.layout.layout_tab, null, false, component);
  }

  public static LayoutTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_tab.
    return (LayoutTabBinding)bind(component, view, com.renretix.detail.R.layout.layout_tab);
  }
}
