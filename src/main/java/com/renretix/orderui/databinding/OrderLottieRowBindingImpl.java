/*
 * Builds the Lottie row binding and carries the onAction listener to buttonActionContainer.
 * mDirtyFlags is guarded by the instance lock: bit 0x1 marks a changed onAction and bit 0x2 a full
 * invalidation. executeBindings sets the listener when either bit is set. setVariable routes
 * BR.onAction to setOnAction, which stores the field, marks bit 0x1, notifies observers and
 * requests a rebind.
 */
package com.renretix.orderui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renretix.orderui.BR;
import com.renretix.orderui.R;

public class OrderLottieRowBindingImpl extends OrderLottieRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.animationView, 1);
        sViewsWithIds.put(R.id.buttonActionContainer, 2);
        sViewsWithIds.put(R.id.buttonText, 3);
    }

    public OrderLottieRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OrderLottieRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.lottieItemContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped. Even so, 0x2 alone passes
                // the 0x3 test in executeBindings, so the listener is still applied.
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
        if (BR.onAction == variableId) {
            // The cast throws ClassCastException when the value is not a View.OnClickListener. A
            // null value is accepted and clears the listener.
            setOnAction((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnAction(@Nullable android.view.View.OnClickListener OnAction) {
        this.mOnAction = OnAction;
        synchronized(this) {
            // Example: with the flags at 0 after a rebind, this call makes them 0x1.
            // executeBindings then sees 0x1 & 0x3 != 0 and sets the new listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onAction);
        super.requestRebind();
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onAction = mOnAction;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 0x2. The container
        // therefore gets mOnAction, which is null if no listener was set yet.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.buttonActionContainer.setOnClickListener(onAction);
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onAction
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
