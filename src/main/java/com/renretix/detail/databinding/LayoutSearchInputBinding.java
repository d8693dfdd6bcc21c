/*
 * Binds the search input layout, exposing the search EditText, the close ImageView and one
 * bindable click listener, onClear. The setter is abstract and is implemented by a subclass that
 * wires the listener to the close icon during a binding pass. All inflate and bind helpers use the
 * layout_search_input resource and fall back to DataBindingUtil.getDefaultComponent() when no
 * component is given.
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

public abstract class LayoutSearchInputBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText editTextSearch;

  @NonNull
  public final android.widget.ImageView ivSearchBarClose;

  /**
   * Kept as given. Setting null replaces the close icon's listener with null on the next pass.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClear;

  protected LayoutSearchInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText editTextSearch,
      android.widget.ImageView ivSearchBarClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextSearch = editTextSearch;
    this.ivSearchBarClose = ivSearchBarClose;
  }

  /**
   * Takes effect only once the pending rebind executes, not at the moment of the call.
   */
  public abstract void setOnClear(@Nullable android.view.View.OnClickListener onClear);

  @Nullable
  public android.view.View.OnClickListener getOnClear() {
    return mOnClear;
  }

  @NonNull
  public static LayoutSearchInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<LayoutSearchInputBinding>inflateInternal(inflater, com.renretix.detail.R.layout.layout_search_input, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must attach getRoot() to a view hierarchy.
    return ViewDataBinding.<LayoutSearchInputBinding>inflateInternal(inflater, com.renretix.detail.R.layout.layout_search_input, null, false, component);
  }

  public static LayoutSearchInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from layout_search_input.
    return (LayoutSearchInputBinding)bind(component, view, com.renretix.detail.R.layout.layout_search_input);
  }
}
