/*
 * Concrete binding for the enter-number screen that drives three included child bindings: the
 * phone number component and two button layouts. setVm sets a dirty bit. executeBindings forwards
 * vm to each child when that bit or the first-pass bit is set, then runs each child's pending
 * bindings on every pass. invalidateAll, hasPendingBindings and setLifecycleOwner also reach all
 * three children, so the children refresh together with this binding.
 */
package com.renretix.useraccount.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renretix.useraccount.BR;
import com.renretix.useraccount.R;
import com.renretix.useraccount.v1.delivery.phoneValidation.PhoneValidationViewModel;

public class EnterNumberFragmentV1BindingImpl extends EnterNumberFragmentV1Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 8 slots. The root in slot 0 includes the two button layouts at slots 3 and 4. The
        // container in slot 1 includes the phone number component at slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"component_buttons_whatsapp_v1", "component_buttons_sms_only_v1"},
            new int[] {3, 4},
            new int[] {R.layout.component_buttons_whatsapp_v1, R.layout.component_buttons_sms_only_v1});
        sIncludes.setIncludes(1, 
            new String[] {"component_phone_number_v1"},
            new int[] {2},
            new int[] {R.layout.component_phone_number_v1});
        // The remaining plain views go in slots 5 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.text, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.renretix.useraccount.databinding.ComponentPhoneNumberV1Binding mboundView11;

    public EnterNumberFragmentV1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private EnterNumberFragmentV1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields, ids 0 and 1 for the two button bindings. The phone number
        // component is not passed up and is kept in mboundView11.
        super(bindingComponent, root, 2
            , (com.renretix.useraccount.databinding.ComponentButtonsSmsOnlyV1Binding) bindings[4]
            , (com.renretix.useraccount.databinding.ComponentButtonsWhatsappV1Binding) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.renretix.useraccount.databinding.ComponentPhoneNumberV1Binding) bindings[2];
        // Marks the phone component as contained here, like the two button bindings in the
        // superclass constructor.
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the first-pass flag. The children are invalidated as well, so the whole
                // tree refreshes.
                mDirtyFlags = 0x8L;
        }
        mboundView11.invalidateAll();
        btnLayoutWhatsapp.invalidateAll();
        btnLayoutSmsOnly.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding or any of its three children has some.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (btnLayoutWhatsapp.hasPendingBindings()) {
            return true;
        }
        if (btnLayoutSmsOnly.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((PhoneValidationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable PhoneValidationViewModel vm) {
        this.vm = vm;
        synchronized(this) {
            // Flag 0x4 marks vm, which the next pass forwards to all children.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child registers its own LiveData observers and needs the same owner to receive
        // updates.
        mboundView11.setLifecycleOwner(lifecycleOwner);
        btnLayoutWhatsapp.setLifecycleOwner(lifecycleOwner);
        btnLayoutSmsOnly.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the two button bindings have ids here. Changes inside the phone component set no
        // flag in this binding.
        switch (localFieldId) {
            case 0 :
                return onChangeBtnLayoutSmsOnly((com.renretix.useraccount.databinding.ComponentButtonsSmsOnlyV1Binding) object, fieldId);
            case 1 :
                return onChangeBtnLayoutWhatsapp((com.renretix.useraccount.databinding.ComponentButtonsWhatsappV1Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBtnLayoutSmsOnly(com.renretix.useraccount.databinding.ComponentButtonsSmsOnlyV1Binding BtnLayoutSmsOnly, int fieldId) {
        // The flag makes hasPendingBindings true, and returning true lets a rebind run.
        // executeBindings itself reads only flags 0x4 and 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtnLayoutWhatsapp(com.renretix.useraccount.databinding.ComponentButtonsWhatsappV1Binding BtnLayoutWhatsapp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renretix.useraccount.v1.delivery.phoneValidation.PhoneValidationViewModel vm = this.vm;

        // 0xc is vm 0x4 plus first pass 0x8. After setVm the mask is 0x4, so the new view model
        // reaches all three children.
        if ((dirtyFlags & 0xcL) != 0) {

            this.btnLayoutSmsOnly.setVm(vm);
            this.btnLayoutWhatsapp.setVm(vm);
            this.mboundView11.setVm(vm);
        }
        // Runs after the setVm calls above, so each child applies the new view model in this same
        // pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(btnLayoutWhatsapp);
        executeBindingsOn(btnLayoutSmsOnly);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): btnLayoutSmsOnly
        flag 1 (0x2L): btnLayoutWhatsapp
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
