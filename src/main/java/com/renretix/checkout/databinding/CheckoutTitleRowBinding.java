/*
 * Declares the binding type for checkout_title_row, which exposes its TextView as the public title
 * field. The inflate overloads create the layout's view tree under a given parent or detached, and
 * the bind overloads wrap a view that already exists. Overloads without a component fill in
 * DataBindingUtil's default and call the deprecated forms that accept one.
 */
package com.renretix.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.checkout.R;

public abstract class CheckoutTitleRowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView title;

  /**
   * Forwards the first three arguments to ViewDataBinding and stores the title reference
   * unchanged.
   */
  protected CheckoutTitleRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static CheckoutTitleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckoutTitleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates checkout_title_row; attachToRoot only has an effect when root is non-null.
    return ViewDataBinding.<CheckoutTitleRowBinding>inflateInternal(inflater, R.layout.checkout_title_row, root, attachToRoot, component);
  }

  @NonNull
  public static CheckoutTitleRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckoutTitleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the returned root is not attached anywhere.
    return ViewDataBinding.<CheckoutTitleRowBinding>inflateInternal(inflater, R.layout.checkout_title_row, null, false, component);
  }

  public static CheckoutTitleRowBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckoutTitleRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The ViewDataBinding.bind result for this layout id is cast to this type.
    return (CheckoutTitleRowBinding)bind(component, view, R.layout.checkout_title_row);
  }
}
