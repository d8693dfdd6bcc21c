/*
 * Holds typed references to four labeled text fields, digit1 to digit4, and a slot for the V1
 * phone-validation view model. Static factories inflate R.layout.component_four_digit_code_v1, or
 * bind an existing view, through the data binding library and return the concrete subclass, whose
 * constructor supplies the four fields in order. Writing mVm is left to that subclass's setVm;
 * getVm returns whatever it last stored, or null before any set.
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

import com.renretix.baseui.components.views.edittext.LabeledEditText;
import com.renretix.useraccount.R;
import com.renretix.useraccount.v1.delivery.phoneValidation.PhoneValidationViewModel;

public abstract class ComponentFourDigitCodeV1Binding extends ViewDataBinding {
  /**
   * The four fields are set once in the constructor, in the order given there, and never
   * reassigned.
   */
  @NonNull
  public final LabeledEditText digit1;

  @NonNull
  public final LabeledEditText digit2;

  @NonNull
  public final LabeledEditText digit3;

  @NonNull
  public final LabeledEditText digit4;

  @Bindable
  protected PhoneValidationViewModel mVm;

  protected ComponentFourDigitCodeV1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LabeledEditText digit1, LabeledEditText digit2, LabeledEditText digit3,
      LabeledEditText digit4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.digit1 = digit1;
    this.digit2 = digit2;
    this.digit3 = digit3;
    this.digit4 = digit4;
  }

  public abstract void setVm(@Nullable PhoneValidationViewModel vm);

  @Nullable
  public PhoneValidationViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ComponentFourDigitCodeV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component; root may be null when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ComponentFourDigitCodeV1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the returned root view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentFourDigitCodeV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id decides both the inflated views and the binding class returned.
    return ViewDataBinding.<ComponentFourDigitCodeV1Binding>inflateInternal(inflater, R.layout.component_four_digit_code_v1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ComponentFourDigitCodeV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parented overload with no root and attachToRoot false.
    return ViewDataBinding.<ComponentFourDigitCodeV1Binding>inflateInternal(inflater, R.layout.component_four_digit_code_v1, null, false, component);
  }

  public static ComponentFourDigitCodeV1Binding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentFourDigitCodeV1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the library chooses the binding class from this layout id.
    return (ComponentFourDigitCodeV1Binding)bind(component, view, R.layout.component_four_digit_code_v1);
  }
}
