/*
 * Connects the courier web form layout's views to the fields declared in
 * CourierActivityWebFormBinding. mapBindings fills a 4-slot array in a single pass: slot 0 holds
 * the root ConstraintLayout, and slots 1 to 3 hold the WebView, loader and error view. The private
 * constructor casts these slots and passes them to the superclass in the superclass's field order,
 * which is not the slot order. No variables are bound, so the dirty-flag methods only track
 * whether a rebind was requested.
 */
package com.renretix.courier.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renretix.courier.R;

public class CourierActivityWebFormBindingImpl extends CourierActivityWebFormBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers must match the casts below; for example, wv_courier_form is slot 1 and
        // is cast to WebView.
        sViewsWithIds.put(R.id.wv_courier_form, 1);
        sViewsWithIds.put(R.id.view_loader, 2);
        sViewsWithIds.put(R.id.view_error, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public CourierActivityWebFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CourierActivityWebFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order (viewError, viewLoader, wvCourierForm),
        // so the slots are read as 3, 2, 1.
        super(bindingComponent, root, 0
            , (com.renretix.courier.view.customviews.ErrorView) bindings[3]
            , (com.renretix.baseui.components.views.GenericLoadHelper) bindings[2]
            , (android.webkit.WebView) bindings[1]
            );
        // The root's tag is cleared after mapping, and setRootTag then stores this binding on it.
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks the rebind as pending; requestRebind schedules executeBindings.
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
        // Accepts any variableId, reporting true without storing anything.
        boolean variableSet = true;
            return variableSet;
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
            // The flags are swapped out under the lock, so a concurrent invalidateAll is kept for
            // the next pass; nothing else follows because no views are bound.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
