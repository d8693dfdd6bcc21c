/*
 * Concrete binding for the payment chooser layout. The constructor maps the inflated views into
 * nine slots and passes them to the parent's fields, marks the root as bound, and flags a pending
 * rebind. A dirty-flag bitmask, guarded by synchronizing on this, records pending work;
 * executeBindings takes and clears it without touching any view. setVariable accepts only
 * BR.viewModel.
 */
package com.renretix.paymentui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renretix.paymentui.BR;
import com.renretix.paymentui.R;

public class ActivityPaymentChooserBindingImpl extends ActivityPaymentChooserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 1 to 8, leaving slot 0 for the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.custom_primary_toolbar, 1);
        sViewsWithIds.put(R.id.tv_payment_chooser_header_title, 2);
        sViewsWithIds.put(R.id.rv_payment_chooser, 3);
        sViewsWithIds.put(R.id.ll_payment_chooser_info, 4);
        sViewsWithIds.put(R.id.tv_payment_chooser_info_title, 5);
        sViewsWithIds.put(R.id.tv_payment_chooser_info_step_one, 6);
        sViewsWithIds.put(R.id.tv_payment_chooser_info_step_two, 7);
        sViewsWithIds.put(R.id.tv_payment_chooser_info_step_three, 8);
    }

    public ActivityPaymentChooserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 here is the slot count, covering indices 0 to 8 of the bindings array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityPaymentChooserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (com.renretix.baseui.components.views.CustomPrimaryToolbar) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the root's layout tag after mapping, then setRootTag records this binding on the
        // root view.
        this.linearLayoutPaymentMethodOnlineCreditCardChooser.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets it to 0.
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
        // Returns false for any other id, for example BR.model (28), telling the caller this
        // layout has no such variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.renretix.paymentui.businesslogic.viewmodels.PaymentChooserViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renretix.paymentui.businesslogic.viewmodels.PaymentChooserViewModel ViewModel) {
        // Only stores the model, which getViewModel then returns; dirty flags are left as they
        // are.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the same lock means any flag set after this
            // point stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
