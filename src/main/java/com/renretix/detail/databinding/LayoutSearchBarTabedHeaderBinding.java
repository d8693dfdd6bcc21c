/*
 * Abstract binding type for the tabbed search-bar header layout. It declares no view fields and
 * one bindable variable, a click listener for the search action. The concrete subclass implements
 * setOnSearchClick, which stores the listener in mOnSearchClick and schedules it to be attached to
 * the root view; getOnSearchClick reads the field back. The static inflate and bind overloads
 * resolve layout_search_bar_tabed_header, and the ones without a component fill in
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

public abstract class LayoutSearchBarTabedHeaderBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setter; it stays null until the first call.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnSearchClick;

  protected LayoutSearchBarTabedHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the listener and request a rebind; the listener reaches the view
   * only on the next bindings pass.
   */
  public abstract void setOnSearchClick(@Nullable android.view.View.OnClickListener onSearchClick);

  @Nullable
  public android.view.View.OnClickListener getOnSearchClick() {
    // Returns the last listener set, which may not yet be attached if a rebind is still pending.
    return mOnSearchClick;
  }

  @NonNull
  public static LayoutSearchBarTabedHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchBarTabedHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<LayoutSearchBarTabedHeaderBinding>inflateInternal(inflater, com.renretix.detail.R.layout.layout_search_bar_tabed_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchBarTabedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchBarTabedHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<LayoutSearchBarTabedHeaderBinding>inflateInternal(inflater, com.renretix.detail.R.layout.layout_search_bar_tabed_header, null, false, component);
  }

  public static LayoutSearchBarTabedHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchBarTabedHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_search_bar_tabed_header.
    return (LayoutSearchBarTabedHeaderBinding)bind(component, view, com.renretix.detail.R.layout.layout_search_bar_tabed_header);
  }
}
