/*
 * Holds the view references for the order status map layout and keeps a view model reference, but
 * binds no data to any view. The constructor finds the root and six id-tagged views through
 * mapBindings, hands them to the abstract parent, and then calls invalidateAll, which sets one
 * dirty bit and schedules a rebind. executeBindings only takes and clears that bit, so after the
 * first pass hasPendingBindings reports false until invalidateAll runs again.
 */
package com.renretix.orderstatus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renretix.orderstatus.BR;
import com.renretix.orderstatus.R;

public class OrderStatusFragmentMapLayoutBindingImpl extends OrderStatusFragmentMapLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 of the bindings array are filled from these ids, and slot 0 holds the root,
        // which is why mapBindings is asked for 7 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map_order_status, 1);
        sViewsWithIds.put(R.id.cl_connection_note, 2);
        sViewsWithIds.put(R.id.pg_order_status_connection, 3);
        sViewsWithIds.put(R.id.tv_connection_message, 4);
        sViewsWithIds.put(R.id.tv_connection_retry, 5);
        sViewsWithIds.put(R.id.pg_order_status_retry, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OrderStatusFragmentMapLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OrderStatusFragmentMapLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.renretix.baseui.components.peyamap.PeyaMapView) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        if (BR.viewModel == variableId) {
            setViewModel((com.renretix.orderstatus.businesslogic.viewmodels.OrderStatusMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renretix.orderstatus.businesslogic.viewmodels.OrderStatusMapViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, and
        // executeBindings reads no value from it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so an invalidateAll on another
            // thread either lands before the copy or leaves 0x2 set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
