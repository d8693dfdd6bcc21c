/*
 * Typed access to the checkout_generic_switch_row layout. It exposes the row's icon, title,
 * description and switch, plus a bindable CheckoutGenericSwitchViewModel. The model goes in
 * through setViewModel, which the concrete subclass implements, and comes out through
 * getViewModel. Every inflate and bind overload ends in ViewDataBinding with that layout id. Those
 * without a component pass DataBindingUtil's default component.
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

public abstract class CheckoutGenericSwitchRowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat genericSwitch;

  @Bindable
  protected com.renretix.checkout.businesslogic.viewmodels.CheckoutGenericSwitchViewModel mViewModel;

  /**
   * The views arrive already found in the inflated tree, in the order icon, title, description,
   * switch.
   */
  protected CheckoutGenericSwitchRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView icon,
      android.widget.TextView title,
      android.widget.TextView description,
      androidx.appcompat.widget.SwitchCompat genericSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.description = description;
    this.genericSwitch = genericSwitch;
  }

  /**
   * Implemented by the concrete binding, and the annotation allows a null model.
   */
  public abstract void setViewModel(@Nullable com.renretix.checkout.businesslogic.viewmodels.CheckoutGenericSwitchViewModel viewModel);

  /**
   * Returns the stored field directly, so it reflects the last assignment a subclass made.
   */
  @Nullable
  public com.renretix.checkout.businesslogic.viewmodels.CheckoutGenericSwitchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CheckoutGenericSwitchRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the row is added to root, whose layout parameters also apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckoutGenericSwitchRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CheckoutGenericSwitchRowBinding>inflateInternal(inflater, R.layout.checkout_generic_switch_row, root, attachToRoot, component);
  }

  @NonNull
  public static CheckoutGenericSwitchRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckoutGenericSwitchRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned row itself.
    return ViewDataBinding.<CheckoutGenericSwitchRowBinding>inflateInternal(inflater, R.layout.checkout_generic_switch_row, null, false, component);
  }

  public static CheckoutGenericSwitchRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckoutGenericSwitchRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root of an inflated checkout_generic_switch_row and casts the result to this
    // type.
    return (CheckoutGenericSwitchRowBinding)bind(component, view, R.layout.checkout_generic_switch_row);
  }
}
