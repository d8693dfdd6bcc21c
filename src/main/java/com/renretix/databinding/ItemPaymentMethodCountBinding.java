/*
 * Declares the binding for the payment-method count item, which holds a FrameLayout container and
 * a String count, with the setter left to the subclass. Every static inflate and bind helper
 * resolves to R.layout.item_payment_method_count. The short forms supply
 * DataBindingUtil.getDefaultComponent() to the forms that take a component, and those forms
 * delegate to ViewDataBinding.
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.R;

public abstract class ItemPaymentMethodCountBinding extends ViewDataBinding {
  /**
   * This is the layout's root view, passed in by the subclass constructor.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * The count is kept as text, not a number, and the subclass hides its row when the value is null
   * or empty.
   */
  @Bindable
  protected String mCount;

  protected ItemPaymentMethodCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  /**
   * Implementations store the value and schedule a rebind.
   */
  public abstract void setCount(@Nullable String count);

  @Nullable
  public String getCount() {
    return mCount;
  }

  @NonNull
  public static ItemPaymentMethodCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPaymentMethodCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPaymentMethodCountBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentMethodCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through to the inflater, so with false the new view is returned
    // without being added to root.
    return ViewDataBinding.<ItemPaymentMethodCountBinding>inflateInternal(inflater, R.layout.item_payment_method_count, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPaymentMethodCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This passes no parent and false, so the returned view is not attached to any ViewGroup.
    return ViewDataBinding.<ItemPaymentMethodCountBinding>inflateInternal(inflater, R.layout.item_payment_method_count, null, false, component);
  }

  @Deprecated
  public static ItemPaymentMethodCountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from this layout.
    return (ItemPaymentMethodCountBinding)bind(component, view, R.layout.item_payment_method_count);
  }
}
