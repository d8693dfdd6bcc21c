/*
 * Connects the switch-row layout to a binding object that holds one nullable view-model variable:
 * a root LinearLayout, an icon, a title, a description and a SwitchCompat. The constructor maps
 * the inflated tree into a five-slot array, passes slots 1 to 4 to the superclass, keeps slot 0 as
 * the root and marks the binding dirty. setViewModel and invalidateAll set bits in mDirtyFlags
 * under the object's lock and request a rebind. executeBindings takes and clears those bits in one
 * locked step. No observable fields are registered, so state changes only through these explicit
 * calls.
 */
package com.renretix.checkout.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.renretix.checkout.BR;
import com.renretix.checkout.R;

public class CheckoutGenericSwitchRowBindingImpl extends CheckoutGenericSwitchRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID in the layout to its slot in the bindings array; slot 0 holds the
        // root, so the mapped IDs start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.generic_switch, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CheckoutGenericSwitchRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 is one more than the highest slot used above (4), so every mapped view
        // fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CheckoutGenericSwitchRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 registers no observable fields, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then attaches this binding to the root so later
        // bind and DataBindingUtil lookups can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first rebind so hasPendingBindings reports true until the first executeBindings
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so 0x2L replaces both the all-ones start value and
                // any pending 0x1L bit; the result is still non-zero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; after executeBindings zeroes the flags, this returns
            // false until a setter or invalidateAll runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Example: setVariable(BR.viewModel, vm) stores vm and returns true, and a null vm is
        // stored the same way; any other id changes nothing and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.renretix.checkout.businesslogic.viewmodels.CheckoutGenericSwitchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renretix.checkout.businesslogic.viewmodels.CheckoutGenericSwitchViewModel ViewModel) {
        // The field is written outside the lock; only the dirty-bit update below is synchronized.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the viewModel property before the rebind is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked block means a concurrent setter either lands in this
        // pass or leaves a fresh bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renretix.checkout.businesslogic.viewmodels.CheckoutGenericSwitchViewModel viewModel = mViewModel;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
