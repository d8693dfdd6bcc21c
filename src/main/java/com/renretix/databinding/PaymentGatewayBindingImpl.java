/*
 * Concrete binding for the payment gateway layout. It maps three views out of the inflated tree,
 * hands them to the abstract parent, and keeps a dirty-flag word that invalidateAll sets and
 * executeBindings reads and clears under the object's lock. executeBindings writes no view
 * properties, so each pass only clears the pending state.
 */
package com.renretix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renretix.raf.R;

public class PaymentGatewayBindingImpl extends PaymentGatewayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Layout ids map to slots in the array that mapBindings fills, and slot 0 is kept for the
        // root, so the toolbar and web view take slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.customPrimaryToolbar, 1);
        sViewsWithIds.put(com.renretix.R.id.webViewGatewayCreditCard, 2);
    }

    public PaymentGatewayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are asked for: the root plus the two views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PaymentGatewayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root LinearLayout from slot 0 becomes the linear layout field, and zero local fields
        // are declared because nothing observable is watched.
        super(bindingComponent, root, 0
            , (com.renretix.baseui.components.views.CustomPrimaryToolbar) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.webkit.WebView) bindings[2]
            );
        // Clearing the tag the layout put on the root view comes before setRootTag links that root
        // to this binding.
        this.linearLayoutWebViewGatewayCreditCard.setTag(null);
        setRootTag(root);
        // Marking every field dirty at once means a first pass is requested even if no variable is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2, not ORing it, replaces any partial flags with this class's
                // full-invalidation bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6 is routed to setViewModel, and any other id returns false so the caller knows
        // the value was not applied.
        if (6 == variableId) {
            setViewModel((com.renretix.paymentGateway.PaymentGatewayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renretix.paymentGateway.PaymentGatewayViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change callback can mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and zeroing the flags under the lock lets a setter that runs
            // during the pass set its bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
