/*
 * Concrete activity binding that maps the root and one FrameLayout and accepts the order status
 * view model through setVariable or setViewModel. The root is slot 0 of a two-slot array and is
 * not stored in a field, so only the FrameLayout at slot 1 reaches the base class. setViewModel
 * only stores the model in mViewModel. executeBindings clears whatever dirty bits are set.
 */
package com.renretix.orderstatus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renretix.orderstatus.BR;
import com.renretix.orderstatus.R;

public class OrderStatusOrderStatusActivityLayoutBindingImpl extends OrderStatusOrderStatusActivityLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The FrameLayout id takes slot 1 because slot 0 is kept for the root.
        sViewsWithIds.put(R.id.fl_order_status, 1);
    }

    public OrderStatusOrderStatusActivityLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 is the root slot plus the one registered id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private OrderStatusOrderStatusActivityLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed, so nothing observable is tracked, matching the empty
        // onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            );
        // Registers this binding on the root view before the first invalidateAll requests a
        // rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation. According to the flag mapping below, 0x1 belongs
                // to viewModel.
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
        // Only BR.viewModel is accepted, and other ids return false without storing the value. A
        // value that is not an OrderStatusViewModel throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.renretix.orderstatus.businesslogic.viewmodels.OrderStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renretix.orderstatus.businesslogic.viewmodels.OrderStatusViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is observed, so this always returns false and never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock, so a request made afterwards sets fresh
            // bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
