/*
 * Wires the green-option row. mapBindings places the root ConstraintLayout in slot 0 and the five
 * id-tagged views in slots 1 to 5. The private constructor hands them to the parent in its
 * parameter order. setVariable routes a matching id to setVm, which only stores the model in the
 * parent's field. executeBindings reads and resets the dirty flags under a lock.
 */
package com.renretix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renretix.R;
import com.renretix.checkout.businesslogic.viewmodels.GreenWidgetViewModel;

public class CartGreenOptionBindingImpl extends CartGreenOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.green_icon, 1);
        sViewsWithIds.put(R.id.green_title, 2);
        sViewsWithIds.put(R.id.green_description, 3);
        sViewsWithIds.put(R.id.green_switch, 4);
        sViewsWithIds.put(R.id.green_separator, 5);
    }
    @NonNull
    private final ConstraintLayout constraintLayout;

    public CartGreenOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 is the root plus the five ids above; green_separator, for instance, lands at
        // index 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CartGreenOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (View) bindings[5]
            , (SwitchCompat) bindings[4]
            , (TextView) bindings[2]
            );
        // The root is kept in this class's own field, since the parent declares no field for it.
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This uses 0x2 rather than the 0x1 of the variable-free bindings; any nonzero
                // value keeps hasPendingBindings true.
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
        // 10 is the binding id of the vm variable
        if (10 == variableId) {
            setVm((GreenWidgetViewModel) variable);
        }
        else {
            // An unknown id leaves vm untouched and reports false to the caller.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable GreenWidgetViewModel vm) {
        // Stores the model for getVm and leaves the dirty flags as they are.
        this.vm = vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset run under one lock, so a flag raised by invalidateAll after
            // the reset waits for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
