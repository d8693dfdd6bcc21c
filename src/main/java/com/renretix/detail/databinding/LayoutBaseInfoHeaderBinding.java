/*
 * Typed holder for layout_base_info_header, which has no bindable variables and no child views
 * exposed as fields. It offers only the inflate and bind factories for that layout id. Callers use
 * the root view held by the base class.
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

public abstract class LayoutBaseInfoHeaderBinding extends ViewDataBinding {
  /**
   * No view arguments: the subclass maps no child ids, so only the root goes to the base class.
   */
  protected LayoutBaseInfoHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutBaseInfoHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default-component inflate; attachToRoot decides whether the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBaseInfoHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload for this class ends here with the layout_base_info_header id.
    return ViewDataBinding.<LayoutBaseInfoHeaderBinding>inflateInternal(inflater, com.renretix.detail.R.layout.layout_base_info_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBaseInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves attaching to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBaseInfoHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Deprecated explicit-component form without a parent.
    return ViewDataBinding.<LayoutBaseInfoHeaderBinding>inflateInternal(inflater, com.renretix.detail.R.layout.layout_base_info_header, null, false, component);
  }

  public static LayoutBaseInfoHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBaseInfoHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_base_info_header, whose id picks the
    // binding class.
    return (LayoutBaseInfoHeaderBinding)bind(component, view, com.renretix.detail.R.layout.layout_base_info_header);
  }
}
