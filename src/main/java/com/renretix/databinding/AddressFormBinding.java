/*
 * Exposes the address form's views as public final fields: ten LabeledEditText inputs, a toolbar,
 * a save Button and a SplitAddressView. It also holds the AddressFormViewModel in a bindable
 * protected field. A subclass supplies setViewModel, while getViewModel reads that same field
 * back. Static bind and inflate overloads resolve the address_form layout through ViewDataBinding
 * and cast the result to this type.
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.R;
import com.renretix.activities.customviews.splitaddress.SplitAddressView;
import com.renretix.addresses.create.AddressFormViewModel;
import com.renretix.baseui.components.views.CustomPrimaryToolbar;
import com.renretix.baseui.components.views.edittext.LabeledEditText;

/**
 * A generated binding class for com.renretix.R.layout.address_form.
 */
public abstract class AddressFormBinding extends ViewDataBinding {

    /**
     * Protected, so a subclass implementing setViewModel can write it; it stays null until
     * something assigns it.
     */
    @Bindable
    protected AddressFormViewModel viewModel;

    @NonNull
    public final LabeledEditText aliasField;

    @NonNull
    public final LabeledEditText aptField;

    @NonNull
    public final LabeledEditText cityField;

    @NonNull
    public final LabeledEditText cornerField;

    @NonNull
    public final CustomPrimaryToolbar customPrimaryToolbar;

    @NonNull
    public final LabeledEditText neighborhoodField;

    @NonNull
    public final LabeledEditText notesField;

    @NonNull
    public final LabeledEditText numberField;

    @NonNull
    public final LabeledEditText phoneField;

    @NonNull
    public final Button saveAddressButton;

    @NonNull
    public final SplitAddressView splitAddressField;

    @NonNull
    public final LabeledEditText streetField;

    @NonNull
    public final LabeledEditText streetTypeField;


    /**
     * The views come in alphabetical order of field name, so a subclass must pass its casts in
     * exactly this sequence. Swapping two same-typed LabeledEditText arguments would compile but
     * bind the wrong views.
     */
    protected AddressFormBinding(Object _bindingComponent, View _root, int _localFieldCount, LabeledEditText aliasField, LabeledEditText aptField, LabeledEditText cityField, LabeledEditText cornerField, CustomPrimaryToolbar customPrimaryToolbar, LabeledEditText neighborhoodField, LabeledEditText notesField, LabeledEditText numberField, LabeledEditText phoneField, Button saveAddressButton, SplitAddressView splitAddressField, LabeledEditText streetField, LabeledEditText streetTypeField) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aliasField = aliasField;
        this.aptField = aptField;
        this.cityField = cityField;
        this.cornerField = cornerField;
        this.customPrimaryToolbar = customPrimaryToolbar;
        this.neighborhoodField = neighborhoodField;
        this.notesField = notesField;
        this.numberField = numberField;
        this.phoneField = phoneField;
        this.saveAddressButton = saveAddressButton;
        this.splitAddressField = splitAddressField;
        this.streetField = streetField;
        this.streetTypeField = streetTypeField;
    }

    public abstract void setViewModel(@Nullable AddressFormViewModel viewModel);

    @Nullable
    public AddressFormViewModel getViewModel() {
        // Returns the protected field as it is, which is null while nothing has assigned it.
        return viewModel;
    }

    @Deprecated
    public static AddressFormBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the ViewDataBinding.bind result, so the view must come from address_form.
        return (AddressFormBinding)ViewDataBinding.bind(component, view, R.layout.address_form);
    }

    public static AddressFormBinding bind(@NonNull View view) {
        // Forwards with the default component set through DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AddressFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Inflates address_form and wraps it in its binding; attachToParent decides whether the
        // root is added to parent.
        return (AddressFormBinding)ViewDataBinding.inflateInternal(inflater, R.layout.address_form, parent, attachToParent, component);
    }

    @NonNull
    public static AddressFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AddressFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the root is neither attached nor given layout params from a container.
        return (AddressFormBinding)ViewDataBinding.inflateInternal(inflater, R.layout.address_form, null, false, component);
    }

    @NonNull
    public static AddressFormBinding inflate(@NonNull LayoutInflater inflater) {
        // The shortest form: no parent, no attachment and the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
