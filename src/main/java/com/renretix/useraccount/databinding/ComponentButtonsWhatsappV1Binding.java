/*
 * Gives typed access to the WhatsApp button row: three button views fixed at construction and a
 * slot for the V1 phone-validation view model. Every static factory ends in the data binding
 * library with R.layout.component_buttons_whatsapp_v1, inflating fresh views or wrapping existing
 * ones, and returns the concrete subclass. That subclass's setVm writes mVm, which getVm returns,
 * or null before any set.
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

public abstract class ComponentButtonsWhatsappV1Binding extends ViewDataBinding {
  /**
   * The constructor sets all three buttons once from views the subclass resolves, and they are
   * never reassigned.
   */
  @NonNull
  public final Button makeCallBtn;

  @NonNull
  public final Button sendSmsBtn;

  @NonNull
  public final Button sendWhatsappBtn;

  @Bindable
  protected PhoneValidationViewModel mVm;

  protected ComponentButtonsWhatsappV1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Button makeCallBtn, Button sendSmsBtn, Button sendWhatsappBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.makeCallBtn = makeCallBtn;
    this.sendSmsBtn = sendSmsBtn;
    this.sendWhatsappBtn = sendWhatsappBtn;
  }

  public abstract void setVm(@Nullable PhoneValidationViewModel vm);

  @Nullable
  public PhoneValidationViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ComponentButtonsWhatsappV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; a null root is allowed when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ComponentButtonsWhatsappV1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params from a container are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentButtonsWhatsappV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This layout id decides both the views inflated and the binding class returned.
    return ViewDataBinding.<ComponentButtonsWhatsappV1Binding>inflateInternal(inflater, R.layout.component_buttons_whatsapp_v1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ComponentButtonsWhatsappV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must attach the returned root view to a container itself.
    return ViewDataBinding.<ComponentButtonsWhatsappV1Binding>inflateInternal(inflater, R.layout.component_buttons_whatsapp_v1, null, false, component);
  }

  public static ComponentButtonsWhatsappV1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentButtonsWhatsappV1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already-inflated view; the cast holds because the library selects the binding class
    // from this layout id.
    return (ComponentButtonsWhatsappV1Binding)bind(component, view, R.layout.component_buttons_whatsapp_v1);
  }
}
