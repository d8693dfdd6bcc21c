/*
 * Abstract data binding for the component_phone_number_v1 layout. It holds the layout's seven
 * views as final fields and one bindable PhoneValidationViewModel, whose setter is left to
 * subclasses. Every inflate and bind factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. When the caller passes no component, the factories use
 * DataBindingUtil's default one.
 */
package com.renretix.useraccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ComponentPhoneNumberV1Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView chevronDown;

  @NonNull
  public final android.widget.LinearLayout countrySelector;

  @NonNull
  public final android.view.View countrySelectorBaseline;

  @NonNull
  public final android.widget.ImageView flag;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout inputContainer;

  @NonNull
  public final com.renretix.baseui.components.views.edittext.LabeledEditText phoneNumber;

  @NonNull
  public final android.widget.TextView phonePrefix;

  @Bindable
  protected com.renretix.useraccount.v1.delivery.phoneValidation.PhoneValidationViewModel vm;

  /**
   * _localFieldCount is passed through to ViewDataBinding, which sizes its observed-field slots
   * from it.
   */
  protected ComponentPhoneNumberV1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView chevronDown,
      android.widget.LinearLayout countrySelector,
      android.view.View countrySelectorBaseline,
      android.widget.ImageView flag,
      androidx.constraintlayout.widget.ConstraintLayout inputContainer,
      com.renretix.baseui.components.views.edittext.LabeledEditText phoneNumber,
      android.widget.TextView phonePrefix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chevronDown = chevronDown;
    this.countrySelector = countrySelector;
    this.countrySelectorBaseline = countrySelectorBaseline;
    this.flag = flag;
    this.inputContainer = inputContainer;
    this.phoneNumber = phoneNumber;
    this.phonePrefix = phonePrefix;
  }

  public abstract void setVm(@Nullable com.renretix.useraccount.v1.delivery.phoneValidation.PhoneValidationViewModel vm);

  @Nullable
  public com.renretix.useraccount.v1.delivery.phoneValidation.PhoneValidationViewModel getVm() {
    return vm;
  }

  @NonNull
  public static ComponentPhoneNumberV1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload with the default component; with attachToRoot true, the
    // inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentPhoneNumberV1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout with the given parent and returns the binding object the library created
    // for it, cast to this type.
    return ViewDataBinding.<ComponentPhoneNumberV1Binding>inflateInternal(inflater, com.renretix.useraccount.R.layout.component_phone_number_v1, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentPhoneNumberV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentPhoneNumberV1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating with a null parent means the root's layout_ attributes get no LayoutParams, and
    // the caller has to attach the view itself.
    return ViewDataBinding.<ComponentPhoneNumberV1Binding>inflateInternal(inflater, com.renretix.useraccount.R.layout.component_phone_number_v1, null, false, component);
  }

  public static ComponentPhoneNumberV1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentPhoneNumberV1Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the layout id tells the library which binding class to build
    // before the cast.
    return (ComponentPhoneNumberV1Binding)bind(component, view, com.renretix.useraccount.R.layout.component_phone_number_v1);
  }
}
