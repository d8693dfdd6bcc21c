/*
 * Connects the oferton layout to its OfertonViewModel, whose adapter is the only bound value,
 * applied to the RecyclerView through a BindingAdapterKt.setAdapter helper. Two dirty bits drive
 * it, 0x1 for a new view model and 0x2 for a full refresh, and executeBindings runs the adapter
 * step when either is set. The adapter is read with a plain getter, not observed, so a different
 * adapter inside the same view model is applied only when the view model is set again or
 * everything is invalidated.
 */
package com.renretix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mobmedianet.appetito24.R;

public class ActivityOfertonBindingImpl extends ActivityOfertonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.custom_primary_toolbar, 2);
        // Slots 2 and 3 are found by id; slot 0, the coordinator root, and slot 1, the recycler
        // view, are found through binding tags.
        sViewsWithIds.put(R.id.swipe_refresh_layout, 3);
    }
    // state
    private long mDirtyFlags = -1L;

    public ActivityOfertonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityOfertonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar comes from slot 2 and the recycler view from slot 1, following the
        // constructor's parameter order, not the slot order.
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.renretix.baseui.components.views.CustomPrimaryToolbar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        this.coordinatorContainer.setTag(null);
        this.ofertonRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; under mask 0x3 it alone applies the adapter.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable id is accepted; any other returns false.
        if (6 == variableId) {
            setViewModel((com.renretix.ncr.oferton.viewmodel.OfertonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renretix.ncr.oferton.viewmodel.OfertonViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1 marks a new view model; the notify and rebind calls below then report the change
            // and schedule executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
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
        com.renretix.ncr.oferton.adapter.OfertonAdapter viewModelGetAdapter = null;
        com.renretix.ncr.oferton.viewmodel.OfertonViewModel viewModel = this.viewModel;

        // Either bit re-reads the adapter. Example: setViewModel(null) gives dirtyFlags 0x1, 0x1 &
        // 0x3 is nonzero, and with no view model null is passed to setAdapter.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelGetAdapter = viewModel.getAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.renretix.extensions.BindingAdapterKt.setAdapter(this.ofertonRecyclerView, viewModelGetAdapter);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
