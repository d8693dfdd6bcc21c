/*
 * Connects the courier form layout's views to the typed fields of CourierActivityFormBinding
 * through the Android data binding library. The public constructor calls mapBindings, which walks
 * the root view once and fills a 14-slot array: slot 0 holds the root CoordinatorLayout and slots
 * 1 to 13 hold the views listed in sViewsWithIds. The private constructor then casts each slot and
 * passes it to the superclass. No binding variables or observed fields are declared, so
 * mDirtyFlags only records whether a rebind is pending, and executeBindings just clears it.
 */
package com.renretix.courier.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renretix.courier.R;

public class CourierActivityFormBindingImpl extends CourierActivityFormBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id is paired with the array slot mapBindings will fill with that view. These
        // numbers must match the casts in the private constructor; for example, btn_send_order
        // goes to slot 13, which is cast to Button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_subtitle, 2);
        sViewsWithIds.put(R.id.view_line, 3);
        sViewsWithIds.put(R.id.fr_pickup, 4);
        sViewsWithIds.put(R.id.fr_drop_off, 5);
        sViewsWithIds.put(R.id.fr_what, 6);
        sViewsWithIds.put(R.id.fr_time, 7);
        sViewsWithIds.put(R.id.fr_payment_type, 8);
        sViewsWithIds.put(R.id.tv_total, 9);
        sViewsWithIds.put(R.id.price, 10);
        sViewsWithIds.put(R.id.iv_ticket, 11);
        sViewsWithIds.put(R.id.ll_button, 12);
        sViewsWithIds.put(R.id.btn_send_order, 13);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    public CourierActivityFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: the root in slot 0 plus the 13 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CourierActivityFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (com.renretix.courier.view.customviews.FormRow) bindings[5]
            , (com.renretix.courier.view.customviews.FormRow) bindings[8]
            , (com.renretix.courier.view.customviews.FormRow) bindings[4]
            , (com.renretix.courier.view.customviews.FormRow) bindings[7]
            , (com.renretix.courier.view.customviews.FormRow) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (com.renretix.baseui.components.views.CustomPrimaryToolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (View) bindings[3]
            );
        // Slot 0 is the layout root; its tag is cleared after mapping, and setRootTag then records
        // this binding on the root view.
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing is bound. Any nonzero value makes
                // hasPendingBindings return true until executeBindings clears it.
                mDirtyFlags = 0x1L;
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
        // Returns true for every variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No case is handled, so no field change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under the lock, so an invalidateAll that arrives
            // during the pass leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Field initializers run right after the superclass constructor returns, so every bit is set
     * until the constructor's invalidateAll replaces the value with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
