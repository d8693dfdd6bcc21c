/*
 * Abstract binding for the validate-number screen. It holds four TextViews and a bindable
 * PhoneValidationViewModel taken from the validate_number_fragment_v1 layout. Its static bind and
 * inflate factories return the concrete binding through the data binding library, and subclasses
 * must implement setVm to store the view model and schedule a rebind.
 */
package com.renretix.useraccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.useraccount.R;
import com.renretix.useraccount.v1.delivery.phoneValidation.PhoneValidationViewModel;

public abstract class ValidateNumberFragmentV1Binding extends ViewDataBinding {
    /**
     * Written only by a subclass's setVm. getVm returns the last value set, which may be null.
     */
    @Bindable
    protected PhoneValidationViewModel vm;
    @NonNull
    public final TextView resendCodeBtn;
    @NonNull
    public final TextView resendCodeText;
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView title;

    /**
     * This layout includes no child bindings, so the constructor only stores the four views.
     */
    protected ValidateNumberFragmentV1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView resendCodeBtn, TextView resendCodeText, TextView text, TextView title) {
      super(_bindingComponent, _root, _localFieldCount);
      this.resendCodeBtn = resendCodeBtn;
      this.resendCodeText = resendCodeText;
      this.text = text;
      this.title = title;
    }

    @Nullable
    public PhoneValidationViewModel getVm() {
        return vm;
    }

    public abstract void setVm(@Nullable PhoneValidationViewModel vm);

    public static ValidateNumberFragmentV1Binding bind(@NonNull View view) {
      // Uses the default component set on DataBindingUtil.
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ValidateNumberFragmentV1Binding bind(@NonNull View view, @Nullable Object component) {
      // Binds a view tree that already exists and was inflated from validate_number_fragment_v1.
      return (ValidateNumberFragmentV1Binding)bind(component, view, R.layout.validate_number_fragment_v1);
    }

    @NonNull
    public static ValidateNumberFragmentV1Binding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ValidateNumberFragmentV1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ValidateNumberFragmentV1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
      // Inflates and binds in one step. attachToRoot has the same meaning as in LayoutInflater.
      return (ValidateNumberFragmentV1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.validate_number_fragment_v1, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ValidateNumberFragmentV1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // Inflates without a parent, so the new root is not attached anywhere.
      return (ValidateNumberFragmentV1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.validate_number_fragment_v1, null, false, component);
    }
}
