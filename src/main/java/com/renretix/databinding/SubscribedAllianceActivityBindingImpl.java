/*
 * Builds the concrete binding for the subscribed-alliance screen. It maps the root and two
 * identified views into three slots and casts them into the parent's fields. The layout binds no
 * expressions, so executeBindings only takes and clears the dirty flags, onFieldChange never
 * reports a change, and setViewModel just stores the model for getViewModel to return. The dirty
 * mask still lets hasPendingBindings report an invalidation until the next pass.
 */
package com.renretix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mobmedianet.appetito24.R;
import com.renretix.loyalties.viewmodels.SubscribedAllianceViewModel;

public class SubscribedAllianceActivityBindingImpl extends SubscribedAllianceActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 1);
        sViewsWithIds.put(com.renretix.fwf.R.id.toolbar, 2);
    }

    public SubscribedAllianceActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the coordinator root, 1 the fragment container and 2 the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SubscribedAllianceActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (com.renretix.baseui.components.views.CustomPrimaryToolbar) bindings[2]
            );
        this.coordinatorContainer.setTag(null);
        setRootTag(root);
        // Sets 0x2, so hasPendingBindings returns true until the first pass clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 6 is the binding id of viewModel
        if (6 == variableId) {
            setViewModel((com.renretix.loyalties.viewmodels.SubscribedAllianceViewModel) variable);
        }
        else {
            // Any id other than 6 returns false, so the caller learns this layout has no such
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SubscribedAllianceViewModel ViewModel) {
        // Only stores the model: no flag is set and no rebind is requested, since no binding code
        // reads it.
        this.viewModel = ViewModel;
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
            // Clearing the flags here is what makes hasPendingBindings return false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones until the constructor's invalidateAll sets it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
