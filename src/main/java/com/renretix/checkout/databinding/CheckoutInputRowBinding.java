/*
 * Declares the binding type for the checkout_input_row layout, which exposes that layout's single
 * LabeledEditText as the public input field. The inflate overloads build the view tree and binding
 * from the layout resource, either under a given parent or with no parent. The bind overloads wrap
 * a view that is already inflated. Overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated variants that take one.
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

public abstract class CheckoutInputRowBinding extends ViewDataBinding {
  @NonNull
  public final com.renretix.baseui.components.views.edittext.LabeledEditText input;

  /**
   * _localFieldCount is forwarded unchanged to ViewDataBinding, and the input reference is stored
   * exactly as given.
   */
  protected CheckoutInputRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.renretix.baseui.components.views.edittext.LabeledEditText input) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
  }

  @NonNull
  public static CheckoutInputRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckoutInputRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates checkout_input_row through inflateInternal; attachToRoot only adds the view when
    // root is non-null, following LayoutInflater's rules.
    return ViewDataBinding.<CheckoutInputRowBinding>inflateInternal(inflater, R.layout.checkout_input_row, root, attachToRoot, component);
  }

  @NonNull
  public static CheckoutInputRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckoutInputRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned binding's root is not placed in
    // any view group.
    return ViewDataBinding.<CheckoutInputRowBinding>inflateInternal(inflater, R.layout.checkout_input_row, null, false, component);
  }

  public static CheckoutInputRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckoutInputRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The ViewDataBinding returned for the checkout_input_row layout id is cast to this type.
    return (CheckoutInputRowBinding)bind(component, view, R.layout.checkout_input_row);
  }
}
