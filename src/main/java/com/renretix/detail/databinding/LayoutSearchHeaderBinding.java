/*
 * Abstract binding type for the search header layout. It exposes a Toolbar and a custom
 * SearchBarComponent and declares no variables. The concrete subclass hands both views in from its
 * mapped slots, and callers configure them directly. The static inflate and bind overloads resolve
 * layout_search_header, and the ones without a component fill in DataBindingUtil's default
 * component.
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

public abstract class LayoutSearchHeaderBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final com.renretix.detail.views.component.SearchBarComponent searchBar;

  /**
   * Both views arrive already located by the subclass.
   */
  protected LayoutSearchHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.Toolbar toolbar, com.renretix.detail.views.component.SearchBarComponent searchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.searchBar = searchBar;
  }

  @NonNull
  public static LayoutSearchHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view.
    return ViewDataBinding.<LayoutSearchHeaderBinding>inflateInternal(inflater, com.renretix.detail.R.layout.layout_search_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<LayoutSearchHeaderBinding>inflateInternal(inflater, com.renretix.detail.R.layout.layout_search_header, null, false, component);
  }

  public static LayoutSearchHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_search_header.
    return (LayoutSearchHeaderBinding)bind(component, view, com.renretix.detail.R.layout.layout_search_header);
  }
}
