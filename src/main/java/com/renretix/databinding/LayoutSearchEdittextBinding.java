/*
 * Typed handle on layout_search_edittext. Its only exposed view is the EditText editTextSearch,
 * and it has no bindable variables. The inflate and bind overloads all call into ViewDataBinding
 * with this layout id, substituting DataBindingUtil.getDefaultComponent() when no component is
 * supplied.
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

public abstract class LayoutSearchEdittextBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText editTextSearch;

  /**
   * The EditText comes from the concrete binding's view lookup and is kept final, so it names the
   * same view for the binding's lifetime.
   */
  protected LayoutSearchEdittextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText editTextSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextSearch = editTextSearch;
  }

  @NonNull
  public static LayoutSearchEdittextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchEdittextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchEdittextBinding>inflateInternal(inflater, com.renretix.R.layout.layout_search_edittext, root, attachToRoot, component);
  }

  /**
   * No parent is used here, so the caller attaches the returned root view itself.
   */
  @NonNull
  public static LayoutSearchEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchEdittextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchEdittextBinding>inflateInternal(inflater, com.renretix.R.layout.layout_search_edittext, null, false, component);
  }

  public static LayoutSearchEdittextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component must be null or a DataBindingComponent, or the library throws
   * IllegalArgumentException. The cast to this type holds only for a view inflated from
   * layout_search_edittext.
   */
  @Deprecated
  public static LayoutSearchEdittextBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSearchEdittextBinding)bind(component, view, com.renretix.R.layout.layout_search_edittext);
  }
}
