/*
 * Typed handle on layout_search_autocomplete. It exposes a RelativeLayout and an
 * AppCompatAutoCompleteTextView as final public fields set by the constructor and declares no
 * bindable variables. Every inflate and bind overload ends in ViewDataBinding with this layout id.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutSearchAutocompleteBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout dropdownAutoCompleteTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatAutoCompleteTextView editTextSearch;

  /**
   * Called by the concrete binding once it has mapped the views. The two view arguments are stored
   * unchanged, and _localFieldCount goes to the base class for observable tracking.
   */
  protected LayoutSearchAutocompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout dropdownAutoCompleteTextView,
      androidx.appcompat.widget.AppCompatAutoCompleteTextView editTextSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dropdownAutoCompleteTextView = dropdownAutoCompleteTextView;
    this.editTextSearch = editTextSearch;
  }

  @NonNull
  public static LayoutSearchAutocompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the new view to root, while false uses root only for layout parameters.
   * In both cases the returned binding wraps the inflated layout rather than root.
   */
  @NonNull
  @Deprecated
  public static LayoutSearchAutocompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchAutocompleteBinding>inflateInternal(inflater, com.renretix.R.layout.layout_search_autocomplete, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to the four-argument form with a null parent and attachToRoot false, so the caller
   * attaches the returned root.
   */
  @NonNull
  @Deprecated
  public static LayoutSearchAutocompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchAutocompleteBinding>inflateInternal(inflater, com.renretix.R.layout.layout_search_autocomplete, null, false, component);
  }

  public static LayoutSearchAutocompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchAutocompleteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_search_autocomplete.
    return (LayoutSearchAutocompleteBinding)bind(component, view, com.renretix.R.layout.layout_search_autocomplete);
  }
}
