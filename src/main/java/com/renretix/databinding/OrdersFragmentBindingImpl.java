/*
 * Concrete binding for the orders screen. It finds five views, stores the view model given to
 * setOrders, and keeps a dirty mask that only ever holds the initial-binding bit. The root is
 * reached by tag and the other four views by the ids in sViewsWithIds. executeBindings only takes
 * and clears the mask and writes nothing to the views. setOrders stores the model without setting
 * a bit or requesting a rebind.
 */
package com.renretix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renretix.R;

public class OrdersFragmentBindingImpl extends OrdersFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to its slot in the bindings array. Indices 1 to 4 come from here and index 0 is
     * the root, which gives the count of 5 passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.orders_swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.orders_recycler_view, 2);
        sViewsWithIds.put(com.mobmedianet.appetito24.R.id.orders_empty_layout_fragment, 3);
        sViewsWithIds.put(com.mobmedianet.appetito24.R.id.textViewNoOrderHeaderFragment, 4);
    }

    private long mDirtyFlags = -1L;
    public OrdersFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 is the root plus the four views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OrdersFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.renretix.baseui.components.layouts.NestedScrollCustomSwipeToRefreshLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        // Only the root is found through a tag; the other views are found by id, so only the
        // root's tag needs clearing.
        this.scrOrder.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit any method here sets.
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
        // Only id 107 is accepted. Any other id returns false, and a value of the wrong type fails
        // the cast.
        if (107 == variableId) {
            setOrders((com.renretix.userorders.viewmodels.BaseOrdersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrders(@Nullable com.renretix.userorders.viewmodels.BaseOrdersViewModel Orders) {
        // Stores the model only, and it is read back through getOrders.
        this.ordersViewModel = Orders;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the mask makes hasPendingBindings return false until invalidateAll sets the
            // bit again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
