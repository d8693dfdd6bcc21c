/*
 * Abstract data binding for layout component_buttons_sms_only_v1. It holds the SMS button and a
 * bindable PhoneValidationViewModel read through getVm. Of the six static factories, the three
 * without @Deprecated fill in DataBindingUtil's default component and forward to the deprecated
 * overloads. Only those deprecated overloads call into ViewDataBinding with the layout id, so the
 * component passed there picks the binding.
 */
package com.renretix.useraccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.useraccount.R;
import com.renretix.useraccount.v1.delivery.phoneValidation.PhoneValidationViewModel;

/**
 * Binding for layout component_buttons_sms_only_v1. It exposes the single SMS button and the v2
 * PhoneValidationViewModel, and subclasses decide how setVm reacts.
 */
public abstract class ComponentButtonsSmsOnlyV1Binding extends ViewDataBinding {
  @NonNull
  public final Button sendSmsOnlyBtn;

  /**
   * Null until a subclass's setVm assigns it, and getVm returns whatever was last stored.
   */
  @Bindable
  protected PhoneValidationViewModel mVm;

  protected ComponentButtonsSmsOnlyV1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Button sendSmsOnlyBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    // The button arrives already found and cast by the subclass.
    this.sendSmsOnlyBtn = sendSmsOnlyBtn;
  }

  public abstract void setVm(@Nullable PhoneValidationViewModel vm);

  @Nullable
  public PhoneValidationViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ComponentButtonsSmsOnlyV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component, so parent and attach behave
    // as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ComponentButtonsSmsOnlyV1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which the overload below turns into root null and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentButtonsSmsOnlyV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is passed through unchanged; the annotation allows null.
    return ViewDataBinding.<ComponentButtonsSmsOnlyV1Binding>inflateInternal(inflater, R.layout.component_buttons_sms_only_v1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ComponentButtonsSmsOnlyV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned tree is detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<ComponentButtonsSmsOnlyV1Binding>inflateInternal(inflater, R.layout.component_buttons_sms_only_v1, null, false, component);
  }

  public static ComponentButtonsSmsOnlyV1Binding bind(@NonNull View view) {
    // Same as the deprecated bind, with the default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentButtonsSmsOnlyV1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from component_buttons_sms_only_v1.
    return (ComponentButtonsSmsOnlyV1Binding)bind(component, view, R.layout.component_buttons_sms_only_v1);
  }
}
