/*
 * Binds the phone-number validation screen to a PhoneValidationViewModel. The view model is handed
 * down to an included four-digit-code layout, and clicks on the resend-code view call back into
 * the view model. setVm and invalidateAll record pending work in a bit mask under the instance
 * lock and then ask for a rebind. executeBindings later reads and clears that mask and applies
 * only the parts it marks. The lifecycle owner and invalidation are passed on to the included
 * binding, so both bindings stay in step.
 */
package com.renretix.useraccount.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renretix.useraccount.BR;
import com.renretix.useraccount.R;
import com.renretix.useraccount.generated.callback.OnClickListener;
import com.renretix.useraccount.v1.delivery.phoneValidation.PhoneValidationViewModel;

public class ValidateNumberFragmentV1BindingImpl extends ValidateNumberFragmentV1Binding implements com.renretix.useraccount.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven view slots in all; the layout in slot 1 includes component_four_digit_code_v1, and
        // its binding goes into slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"component_four_digit_code_v1"},
            new int[] {3},
            new int[] {R.layout.component_four_digit_code_v1});
        // Views that have ids but no binding expressions, mapped to slots 4, 5 and 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.text, 5);
        sViewsWithIds.put(R.id.resend_code_text, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.renretix.useraccount.databinding.ComponentFourDigitCodeV1Binding mboundView11;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ValidateNumberFragmentV1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ValidateNumberFragmentV1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 and the id-only slots 6, 5 and 4 are handed to the parent class, which holds them
        // as fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.renretix.useraccount.databinding.ComponentFourDigitCodeV1Binding) bindings[3];
        // Registers the included binding as a child, so its pending work is tracked together with
        // this one.
        setContainedBinding(this.mboundView11);
        this.resendCodeBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 means rebind everything: executeBindings tests it against both masks,
                // so both the view model and the click listener are applied again.
                mDirtyFlags = 0x2L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id, so a caller can tell that the variable was not accepted.
        if (BR.vm == variableId) {
            setVm((PhoneValidationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable PhoneValidationViewModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            // Sets flag 0x1 alone. For example, a mask of 0x1 passes the 0x3 test, so the child
            // gets the new vm, but it fails the 0x2 test, so the click listener is not attached
            // again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change marks anything dirty.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        PhoneValidationViewModel vm = this.vm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // The view model is read once into a local, so a setVm on another thread cannot swap it
        // between the null check and the call; with no view model, a click does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.resend();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen under the lock, so a flag set by a concurrent setVm lands
        // either in this pass or in the next one and is never lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        PhoneValidationViewModel vm = this.vm;

        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView11.setVm(vm);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.resendCodeBtn.setOnClickListener(mCallback8);
        }
        // Runs the child's own pending bindings now, after it has received the vm.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
