/*
 * Typed entry point for layout_empty_search_image, carrying one bindable String, the message.
 * Every static inflate and bind overload ends in ViewDataBinding with this layout id. The
 * overloads without a component substitute DataBindingUtil.getDefaultComponent(), and the
 * library's mapper picks the concrete class that is returned.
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

import com.renretix.R;

public abstract class LayoutEmptySearchImageBinding extends ViewDataBinding {
  @Bindable
  protected String mMessage;

  protected LayoutEmptySearchImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * LayoutEmptySearchImageBindingImpl stores the value, sets dirty bit 0x1 and requests a rebind.
   * getMessage only returns the field, which stays null until this is called.
   */
  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  @NonNull
  public static LayoutEmptySearchImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptySearchImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEmptySearchImageBinding>inflateInternal(inflater, R.layout.layout_empty_search_image, root, attachToRoot, component);
  }

  public static LayoutEmptySearchImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEmptySearchImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_empty_search_image. A component that is
    // neither null nor a DataBindingComponent is rejected by the library.
    return (LayoutEmptySearchImageBinding)bind(component, view, R.layout.layout_empty_search_image);
  }
}
