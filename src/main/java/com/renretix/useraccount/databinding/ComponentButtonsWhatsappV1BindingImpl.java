/*
 * Drives the WhatsApp button row: the constructor creates two click listeners, each carrying a
 * source id, and the first rebind attaches them to the SMS and WhatsApp buttons. A click comes
 * back through _internalCallbackOnClick, which reads mVm at that moment and calls sendSMS(false)
 * or sendWhatsApp(false) only when it is non-null. The view model can therefore be set or swapped
 * later without attaching the listeners again. The call button is exposed as a field but gets no
 * listener here.
 */
package com.renretix.useraccount.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renretix.useraccount.BR;
import com.renretix.useraccount.R;

public class ComponentButtonsWhatsappV1BindingImpl extends ComponentButtonsWhatsappV1Binding implements com.renretix.useraccount.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the call button is found by id, at index 3; the SMS and WhatsApp buttons come from
        // their binding tags at indices 2 and 1 and the root is at 0, hence a size of 4.
        sViewsWithIds.put(R.id.make_call_btn, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Carries source id 1, which routes to sendWhatsApp; mCallback3 above carries source id 2,
     * which routes to sendSMS.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ComponentButtonsWhatsappV1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ComponentButtonsWhatsappV1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags on the two tagged buttons once mapBindings has used them to find the
        // views.
        this.sendSmsBtn.setTag(null);
        this.sendWhatsappBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.renretix.useraccount.generated.callback.OnClickListener(this, 2);
        mCallback2 = new com.renretix.useraccount.generated.callback.OnClickListener(this, 1);
        // Must come after the listeners exist: it sets flag 0x2, and the rebind it schedules is
        // what attaches mCallback3 and mCallback2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag that executeBindings acts on, by attaching the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            // A value of the wrong type fails this cast with a ClassCastException.
            setVm((com.renretix.useraccount.v1.delivery.phoneValidation.PhoneValidationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.renretix.useraccount.v1.delivery.phoneValidation.PhoneValidationViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0x1 records that vm changed, but executeBindings has no step for it, because
            // the listeners read mVm when clicked.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding's vm property are told before the rebind is scheduled.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, as the local field count is 0, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps any flag set during the rebind for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renretix.useraccount.v1.delivery.phoneValidation.PhoneValidationViewModel vm = mVm;
        // Example: after the constructor the flags are 0x2, so 0x2 & 0x2 is non-zero and both
        // listeners are set; after only setVm the flags are 0x1, 0x1 & 0x2 is 0, and this step is
        // skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.sendSmsBtn.setOnClickListener(mCallback3);
            this.sendWhatsappBtn.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source ids are the ones given in the constructor: 2 for the SMS button and 1 for the
        // WhatsApp button; any other id does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull1 = false;
                // vm
                com.renretix.useraccount.v1.delivery.phoneValidation.PhoneValidationViewModel vm1 = mVm;

                // A click before a view model is set, or after it is set to null, is ignored.
                vmJavaLangObjectNull1 = (vm1) != (null);
                if (vmJavaLangObjectNull1) {
                    vm1.sendSMS(false);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.renretix.useraccount.v1.delivery.phoneValidation.PhoneValidationViewModel vm = mVm;

                // Same null guard as above, reading mVm afresh at click time.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.sendWhatsApp(false);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
