/*
 * Binds a phone number input component to a PhoneValidationViewModel in both directions.
 * executeBindings copies the view model's placeholder, country prefix and phone number LiveData
 * into the number field's hint and text and into the prefix text. Two inverse listeners write the
 * user's edits back into the number and prefix MutableLiveData. A click on the country selector
 * goes through mCallback1 to _internalCallbackOnClick, which calls goToSelectCountry. All state
 * changes meet in the bit mask mDirtyFlags: setters and LiveData handlers set bits under the
 * instance lock and request a rebind, and executeBindings takes and clears the mask, then updates
 * only the views whose bits are set.
 */
package com.renretix.useraccount.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renretix.useraccount.BR;
import com.renretix.useraccount.R;

public class ComponentPhoneNumberV1BindingImpl extends ComponentPhoneNumberV1Binding implements com.renretix.useraccount.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expressions to slots 4 to 6 of the bindings
        // array, so mapBindings can hand them to the superclass constructor. Slots 0 to 3 hold the
        // bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flag, 4);
        sViewsWithIds.put(R.id.chevron_down, 5);
        sViewsWithIds.put(R.id.country_selector_baseline, 6);
    }

    /**
     * Pushes the number the user typed back into the view model. The text is read through
     * ValidateNumberFragment.getText. This listener is attached to the field only in the first
     * binding pass, by ValidateNumberFragment.setListener.
     */
    private InverseBindingListener phoneNumbertextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModelPhoneNumber
            String viewModelPhoneNumber = com.renretix.useraccount.v1.delivery.phoneValidation.ValidateNumberFragment.getText(phoneNumber);
            // localize variables for thread safety
            // viewModel.getPhoneNumber()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumberGetValue = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.renretix.useraccount.v1.delivery.phoneValidation.PhoneValidationViewModel viewModel = vm;
            // viewModel.getPhoneNumber() != null
            boolean viewModelPhoneNumberJavaLangObjectNull = false;



            // If the view model or its phone number LiveData is null, the edit is dropped and
            // stored nowhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhoneNumberGetValue = viewModel.getPhoneNumber();

                viewModelPhoneNumberJavaLangObjectNull = (viewModelPhoneNumberGetValue) != (null);
                if (viewModelPhoneNumberJavaLangObjectNull) {




                    // Setting the value notifies the observer registered under id 2, so
                    // onChangeVmPhoneNumber sets flag 0x4 and the next pass writes this value back
                    // into the field.
                    viewModelPhoneNumberGetValue.setValue(((java.lang.String) (viewModelPhoneNumber)));
                }
            }
        }
    };
    /**
     * Pushes the prefix text back into vm.getCountryPrefix(), by the same pattern as the number
     * listener. It fires through the text watcher set on phonePrefix in the first pass.
     */
    private InverseBindingListener phonePrefixandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModelCountryPrefix
            String viewModelCountryPrefix = TextViewBindingAdapter.getTextString(phonePrefix);
            // localize variables for thread safety
            // viewModel.getCountryPrefix()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCountryPrefixGetValue = null;
            // viewModel.getCountryPrefix() != null
            boolean viewModelCountryPrefixJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.renretix.useraccount.v1.delivery.phoneValidation.PhoneValidationViewModel viewModel = vm;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCountryPrefixGetValue = viewModel.getCountryPrefix();

                viewModelCountryPrefixJavaLangObjectNull = (viewModelCountryPrefixGetValue) != (null);
                if (viewModelCountryPrefixJavaLangObjectNull) {




                    viewModelCountryPrefixGetValue.setValue(((java.lang.String) (viewModelCountryPrefix)));
                }
            }
        }
    };
    /**
     * Click listener with source id 1. It is created once in the constructor and attached to the
     * country selector in the first pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ComponentPhoneNumberV1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: slots 0 to 3 for the bound views and 4 to 6 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ComponentPhoneNumberV1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields and matches the LiveData registration ids 0, 1
        // and 2. The casts pass the slots in the superclass's parameter order: 5 chevron, 1
        // selector, 6 baseline, 4 flag, 0 root, 3 number field, 2 prefix.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.renretix.baseui.components.views.edittext.LabeledEditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views, so no leftover tag stays on
        // them.
        this.countrySelector.setTag(null);
        this.inputContainer.setTag(null);
        this.phoneNumber.setTag(null);
        this.phonePrefix.setTag(null);
        setRootTag(root);
        mCallback1 = new com.renretix.useraccount.generated.callback.OnClickListener(this, 1);
        // Forces a full first pass that reads every value and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than adding to it. Flag 0x10 is the first-pass bit, and
                // every section mask in executeBindings (0x19, 0x1a, 0x1c) contains it, so this
                // one bit refreshes all three values as well as attaching the listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding includes no child bindings, so only its own mask decides the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.vm, which tells the caller this layout does not
        // declare that variable.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.renretix.useraccount.v1.delivery.phoneValidation.PhoneValidationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.renretix.useraccount.v1.delivery.phoneValidation.PhoneValidationViewModel vm) {
        this.vm = vm;
        synchronized(this) {
            // Flag 0x8 is part of all three LiveData section masks. The next pass therefore
            // re-reads every LiveData from the new view model and moves its observers onto them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the ones given to updateLiveDataRegistration: 0 placeholder, 1 prefix, 2
        // number.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPhonePlaceholder((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmCountryPrefix((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPhonePlaceholder(androidx.lifecycle.MutableLiveData<java.lang.String> VmPhonePlaceholder, int fieldId) {
        // Only a whole-object change (BR._all) sets the flag and returns true. Any other field id
        // returns false, and no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCountryPrefix(androidx.lifecycle.MutableLiveData<java.lang.String> VmCountryPrefix, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> VmPhoneNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the mask and zeroing it under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmPhonePlaceholderGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> vmCountryPrefix = null;
        com.renretix.useraccount.v1.delivery.phoneValidation.PhoneValidationViewModel vm = this.vm;
        java.lang.String vmPhoneNumberGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> vmPhonePlaceholder = null;
        androidx.lifecycle.LiveData<java.lang.String> vmPhoneNumber = null;
        java.lang.String vmCountryPrefixGetValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is placeholder 0x1, vm 0x8 and first pass 0x10. After setVm alone the mask is
            // 0x8, and 0x8 & 0x19 is not zero, so the placeholder is read again.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.getPhonePlaceholder()
                        vmPhonePlaceholder = vm.getPhonePlaceholder();
                    }
                    // This runs even when vm is null. Passing null drops the previous observer for
                    // id 0, so an old view model stops driving this field.
                    updateLiveDataRegistration(0, vmPhonePlaceholder);


                    if (vmPhonePlaceholder != null) {
                        // read vm.getPhonePlaceholder().getValue()
                        vmPhonePlaceholderGetValue = vmPhonePlaceholder.getValue();
                    }
            }
            // 0x1a is prefix 0x2, vm 0x8 and first pass 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.getCountryPrefix()
                        vmCountryPrefix = vm.getCountryPrefix();
                    }
                    updateLiveDataRegistration(1, vmCountryPrefix);


                    if (vmCountryPrefix != null) {
                        // read vm.getCountryPrefix().getValue()
                        vmCountryPrefixGetValue = vmCountryPrefix.getValue();
                    }
            }
            // 0x1c is number 0x4, vm 0x8 and first pass 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read vm.getPhoneNumber()
                        vmPhoneNumber = vm.getPhoneNumber();
                    }
                    updateLiveDataRegistration(2, vmPhoneNumber);


                    if (vmPhoneNumber != null) {
                        // read vm.getPhoneNumber().getValue()
                        vmPhoneNumberGetValue = vmPhoneNumber.getValue();
                    }
            }
        }
        // Only invalidateAll sets 0x10, so the listeners are attached once and not again on later
        // passes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.countrySelector.setOnClickListener(mCallback1);
            com.renretix.useraccount.v1.delivery.phoneValidation.ValidateNumberFragment.setListener(this.phoneNumber,
                    phoneNumbertextAttrChanged);
            // Only the inverse-change listener is passed. The before, on and after text callbacks
            // are null.
            TextViewBindingAdapter.setTextWatcher(this.phonePrefix, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null,
                    (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null,
                    (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phonePrefixandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // When the view model or its LiveData is null, the hint is set to null.
            this.phoneNumber.setHint(vmPhonePlaceholderGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.phoneNumber.setText(vmPhoneNumberGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged.
            // This keeps the prefix text watcher from looping through its own write-back.
            TextViewBindingAdapter.setText(this.phonePrefix, vmCountryPrefixGetValue);
        }
    }
    /**
     * sourceId is not checked because mCallback1 is the only callback. The click does nothing
     * while vm is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.renretix.useraccount.v1.delivery.phoneValidation.PhoneValidationViewModel viewModel = vm;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.goToSelectCountry();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.phonePlaceholder
        flag 1 (0x2L): vm.countryPrefix
        flag 2 (0x4L): vm.phoneNumber
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
