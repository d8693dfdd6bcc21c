/*
 * Concrete binding for the subscribed-account fragment: it maps the layout's views into fixed
 * slots, keeps the view model, and on each rebind feeds the view model's subscription list adapter
 * into the RecyclerView. setViewModel sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings
 * takes the mask under the lock and, when either bit is set, reads getSubscriptionListAdapter and
 * passes the result to BindingAdapterKt.setAdapter. The title and the confirm button are only
 * located, never bound.
 */
package com.renretix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renretix.R;

public class FragmentAccountSubscribedBindingImpl extends FragmentAccountSubscribedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id rather than by tag go into fixed slots: the title in 2 and the confirm
        // button in 3, while slot 0 is the root and slot 1 the tagged list.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.accountSubscribedTitle, 2);
        sViewsWithIds.put(com.mobmedianet.appetito24.R.id.confirmDataButton, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAccountSubscribedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover the root, the tagged list and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAccountSubscribedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Clears the mapping tags on the root and the list, then setRootTag links this binding to
        // the root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subscriptionDetailsList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The first pass uses 0x2, so executeBindings runs before any view model is set.
                // Mask 0x2 passes the 0x3 test and pushes a null adapter.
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
        // Only viewModel (id 6) is accepted; any other id returns false and leaves the binding
        // unchanged.
        boolean variableSet = true;
        // 6: viewModel
        if (6 == variableId) {
            setViewModel((com.renretix.loyalties.viewmodels.AccountAlliancesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renretix.loyalties.viewmodels.AccountAlliancesViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so the adapter is refreshed only after setViewModel or
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays null when the view model is null, and the list then receives a null adapter.
        com.renretix.listadapters.CustomDetailAdapter viewModelSubscriptionListAdapter = null;
        com.renretix.loyalties.viewmodels.AccountAlliancesViewModel viewModel = mViewModel;

        // Mask 0x3 covers both the view-model bit and the full-invalidation bit, so 0x1 after
        // setViewModel or 0x2 after invalidateAll both re-read the adapter.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.subscriptionListAdapter
                    viewModelSubscriptionListAdapter = viewModel.getSubscriptionListAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passes the RecyclerView and the adapter read above, so a null view model sends null
            // here.
            com.renretix.extensions.BindingAdapterKt.setAdapter(this.subscriptionDetailsList, viewModelSubscriptionListAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
