/*
 * Declares the binding type for checkout_terms_and_conditions_row, which exposes a CheckBox and a
 * TextView as public fields. Static inflate overloads create the views from that layout, either
 * under a parent or standalone, and bind overloads wrap a view that is already inflated. Each
 * overload that lacks a component argument supplies DataBindingUtil's default component and calls
 * the deprecated form that accepts one, so all paths end in inflateInternal or
 * ViewDataBinding.bind with this layout id.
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

public abstract class CheckoutTermsAndConditionsRowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox checkbox;

  @NonNull
  public final android.widget.TextView textView;

  /**
   * Stores both view references exactly as passed, after forwarding the first three arguments to
   * ViewDataBinding.
   */
  protected CheckoutTermsAndConditionsRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox checkbox,
      android.widget.TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.textView = textView;
  }

  @NonNull
  public static CheckoutTermsAndConditionsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckoutTermsAndConditionsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout through inflateInternal; attachToRoot matters only when root is
    // non-null.
    return ViewDataBinding.<CheckoutTermsAndConditionsRowBinding>inflateInternal(inflater, R.layout.checkout_terms_and_conditions_row, root, attachToRoot, component);
  }

  @NonNull
  public static CheckoutTermsAndConditionsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckoutTermsAndConditionsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view is returned detached.
    return ViewDataBinding.<CheckoutTermsAndConditionsRowBinding>inflateInternal(inflater, R.layout.checkout_terms_and_conditions_row, null, false, component);
  }

  public static CheckoutTermsAndConditionsRowBinding bind(@NonNull View view) {
    // Uses the default component when wrapping an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckoutTermsAndConditionsRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The ViewDataBinding returned for this layout id is cast to this type.
    return (CheckoutTermsAndConditionsRowBinding)bind(component, view, R.layout.checkout_terms_and_conditions_row);
  }
}
