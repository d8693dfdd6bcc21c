/*
 * Typed handle on layout_search_extended_view, exposing five views as final public fields: two
 * RelativeLayouts, two ImageViews and the LinearLayout inputComponent. No bindable variables
 * exist. All static factories route to ViewDataBinding with this layout id, defaulting the
 * component through DataBindingUtil.getDefaultComponent().
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutSearchExtendedViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout contentSearch;

  @NonNull
  public final android.widget.ImageView icHeaderSearchIcon;

  @NonNull
  public final android.widget.LinearLayout inputComponent;

  @NonNull
  public final android.widget.ImageView ivSearchBarClose;

  @NonNull
  public final android.widget.RelativeLayout relativeHeaderSearchBar;

  /**
   * The five views arrive in alphabetical order of field name and are stored one to one. A caller
   * that swapped the two ImageView or the two RelativeLayout arguments would still compile but
   * point the fields at the wrong views.
   */
  protected LayoutSearchExtendedViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout contentSearch,
      android.widget.ImageView icHeaderSearchIcon,
      android.widget.LinearLayout inputComponent,
      android.widget.ImageView ivSearchBarClose,
      android.widget.RelativeLayout relativeHeaderSearchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentSearch = contentSearch;
    this.icHeaderSearchIcon = icHeaderSearchIcon;
    this.inputComponent = inputComponent;
    this.ivSearchBarClose = ivSearchBarClose;
    this.relativeHeaderSearchBar = relativeHeaderSearchBar;
  }

  @NonNull
  public static LayoutSearchExtendedViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the inflated view to root. Either way, the binding's root is the
   * inflated layout, not root.
   */
  @NonNull
  @Deprecated
  public static LayoutSearchExtendedViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchExtendedViewBinding>inflateInternal(inflater, com.renretix.R.layout.layout_search_extended_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchExtendedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, leaving the caller to place the returned root.
   */
  @NonNull
  @Deprecated
  public static LayoutSearchExtendedViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchExtendedViewBinding>inflateInternal(inflater, com.renretix.R.layout.layout_search_extended_view, null, false, component);
  }

  public static LayoutSearchExtendedViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchExtendedViewBinding bind(@NonNull View view, @Nullable Object component) {
    // A component that is neither null nor a DataBindingComponent makes the library throw. The
    // cast assumes the view came from this layout.
    return (LayoutSearchExtendedViewBinding)bind(component, view, com.renretix.R.layout.layout_search_extended_view);
  }
}
