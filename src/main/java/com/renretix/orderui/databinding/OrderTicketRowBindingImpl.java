/*
 * Binds one click listener onto the action TextView of an order-row layout, tracked by a two-bit
 * dirty mask. The constructor pulls five views out of the layout, clears the tags of two of them
 * and calls invalidateAll, which sets bit 0x2 and requests a rebind. setOnAction stores the
 * listener, sets bit 0x1 and requests a rebind. executeBindings later reads and clears the mask
 * and applies the listener if either bit was set. mDirtyFlags is shared between these methods and
 * is only touched inside synchronized(this).
 */
package com.renretix.orderui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renretix.orderui.BR;
import com.renretix.orderui.R;

public class OrderTicketRowBindingImpl extends OrderTicketRowBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These three views are found by id and put into slots 2 to 4 of the bindings array; slots
        // 0 and 1 are not listed here.
        sViewsWithIds.put(R.id.order_row_description, 2);
        sViewsWithIds.put(R.id.order_row_logo, 3);
        sViewsWithIds.put(R.id.order_row_amount, 4);
    }

    public OrderTicketRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, matching the indices 0 to 4 that the private
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OrderTicketRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed here is the count of observable fields to watch, so onFieldChange never has
        // anything to report.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.orderRowAction.setTag(null);
        this.orderRowContainer.setTag(null);
        setRootTag(root);
        // This sets bit 0x2 so that the first executeBindings applies the listener even if
        // setOnAction is never called, in which case it sets a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is replaced; for example,
                // setOnAction then invalidateAll leaves 0x2, which still passes the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The mask starts as all ones and stays non-zero until executeBindings clears it, so
            // this is true from construction until the first binding pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // onAction is the only id handled here; any other id returns false to tell the caller it
        // was not set.
        if (BR.onAction == variableId) {
            setOnAction((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnAction(@Nullable android.view.View.OnClickListener onAction) {
        // The field is written outside the lock; executeBindings reads it only after it has taken
        // and cleared the flags.
        this.mOnAction = onAction;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onAction);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock, so a setOnAction that arrives during this
        // pass sets a fresh bit and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onAction = mOnAction;

        // 0x3 covers both flags: a mask of 0x1 or 0x2 gives a non-zero result and the listener is
        // set again.
        if ((dirtyFlags & 0x3L) != 0) {
            this.orderRowAction.setOnClickListener(onAction);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onAction
        flag 1 (0x2L): null
    flag mapping end*/
}
