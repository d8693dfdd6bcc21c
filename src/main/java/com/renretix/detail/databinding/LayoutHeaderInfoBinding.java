/*
 * Abstract binding type for the header-info layout. It exposes a top and a bottom LinearLayout
 * container and declares no variables. Another binding includes this layout as a nested child, and
 * callers can also inflate it directly. The static inflate overloads resolve layout_header_info,
 * and bind attaches to a view inflated from it; the overloads without a component fill in
 * DataBindingUtil's default component.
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

public abstract class LayoutHeaderInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout topHeaderInfoContainer;

  @NonNull
  public final android.widget.LinearLayout bottomHeaderInfoContainer;

  /**
   * The containers arrive already located by the subclass from its mapped binding slots.
   */
  protected LayoutHeaderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout topHeaderInfoContainer,
      android.widget.LinearLayout bottomHeaderInfoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topHeaderInfoContainer = topHeaderInfoContainer;
    this.bottomHeaderInfoContainer = bottomHeaderInfoContainer;
  }

  @NonNull
  public static LayoutHeaderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHeaderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view.
    return ViewDataBinding.<LayoutHeaderInfoBinding>inflateInternal(inflater, com.renretix.detail.R.layout.layout_header_info, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHeaderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHeaderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<LayoutHeaderInfoBinding>inflateInternal(inflater, com.renretix.detail.R.layout.layout_header_info, null, false, component);
  }

  public static LayoutHeaderInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHeaderInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_header_info.
    return (LayoutHeaderInfoBinding)bind(component, view, com.renretix.detail.R.layout.layout_header_info);
  }
}
