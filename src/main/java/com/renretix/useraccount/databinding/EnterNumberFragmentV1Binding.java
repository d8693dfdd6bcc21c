/*
 * Abstract binding for the enter-number screen. It holds the plain views, the two included button
 * bindings and the bindable vm taken from the enter_number_fragment_v1 layout. Its static bind and
 * inflate factories reach the concrete class through the data binding library, and subclasses must
 * implement setVm.
 */
package com.renretix.useraccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.useraccount.R;
import com.renretix.useraccount.v1.delivery.phoneValidation.PhoneValidationViewModel;

public abstract class EnterNumberFragmentV1Binding extends ViewDataBinding {
    /**
     * Written only by a subclass's setVm. getVm returns the last value set, which may be null.
     */
    @Bindable
    protected PhoneValidationViewModel vm;
    @NonNull
    public final ComponentButtonsSmsOnlyV1Binding btnLayoutSmsOnly;
    @NonNull
    public final ComponentButtonsWhatsappV1Binding btnLayoutWhatsapp;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView title;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks, passed on to
     * ViewDataBinding.
     */
    protected EnterNumberFragmentV1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ComponentButtonsSmsOnlyV1Binding btnLayoutSmsOnly, ComponentButtonsWhatsappV1Binding btnLayoutWhatsapp,
      NestedScrollView scrollView, TextView text, TextView title) {
      super(_bindingComponent, _root, _localFieldCount);
      this.btnLayoutSmsOnly = btnLayoutSmsOnly;
      // Registers each included binding as contained in this one, so its rebind requests run
      // through this binding.
      setContainedBinding(this.btnLayoutSmsOnly);
      this.btnLayoutWhatsapp = btnLayoutWhatsapp;
      setContainedBinding(this.btnLayoutWhatsapp);
      this.scrollView = scrollView;
      this.text = text;
      this.title = title;
    }

    @Nullable
    public PhoneValidationViewModel getVm() {
        return vm;
    }

    public abstract void setVm(@Nullable PhoneValidationViewModel vm);

    public static EnterNumberFragmentV1Binding bind(@NonNull View view) {
      // Uses the default component set on DataBindingUtil.
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EnterNumberFragmentV1Binding bind(@NonNull View view, @Nullable Object component) {
      // Binds a view tree that already exists and was inflated from enter_number_fragment_v1.
      return (EnterNumberFragmentV1Binding)bind(component, view, R.layout.enter_number_fragment_v1);
    }

    @NonNull
    public static EnterNumberFragmentV1Binding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnterNumberFragmentV1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      // Forwards with the default component. attachToRoot has the same meaning as in
      // LayoutInflater.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EnterNumberFragmentV1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
      return (EnterNumberFragmentV1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.enter_number_fragment_v1, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static EnterNumberFragmentV1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // Inflates without a parent, so the new root is not attached anywhere.
      return (EnterNumberFragmentV1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.enter_number_fragment_v1, null, false, component);
    }
}
