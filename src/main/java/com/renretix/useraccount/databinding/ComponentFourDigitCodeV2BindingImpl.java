/*
 * Binds the four-digit code layout: the public constructor maps the inflated view tree into a
 * five-slot array, with the root LinearLayout in slot 0 and the four LabeledEditText digit fields
 * in slots 1 to 4, and hands the fields to the superclass. The class declares no variables and
 * observes no fields, so its only state is the dirty-flag word. invalidateAll sets that word and
 * requests a rebind, and executeBindings only clears it again.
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

public class ComponentFourDigitCodeV2BindingImpl extends ComponentFourDigitCodeV2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each digit view id to its slot in the bindings array; these slot numbers must match
        // the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.digit_1, 1);
        sViewsWithIds.put(R.id.digit_2, 2);
        sViewsWithIds.put(R.id.digit_3, 3);
        sViewsWithIds.put(R.id.digit_4, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ComponentFourDigitCodeV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: slot 0 for the root plus one slot for each of the four digits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ComponentFourDigitCodeV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.renretix.baseui.components.views.edittext.LabeledEditText) bindings[1]
            , (com.renretix.baseui.components.views.edittext.LabeledEditText) bindings[2]
            , (com.renretix.baseui.components.views.edittext.LabeledEditText) bindings[3]
            , (com.renretix.baseui.components.views.edittext.LabeledEditText) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag was only needed while mapping the views; it is cleared before setRootTag stores
        // this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No variables are declared, so every variable id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind; clearing the flags makes hasPendingBindings return false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
