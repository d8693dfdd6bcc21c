/*
 * Implements the content_delivery_time binding, in which the loading variable drives the
 * ProgressBar's visibility. The constructor maps three slots: root at 0, ProgressBar at 1 and
 * RecyclerView at 2. It then calls invalidateAll, which sets bit 0x2L. setLoading stores the
 * value, sets bit 0x1L and requests a rebind. executeBindings clears both bits under the lock and,
 * if either was set, shows the progress bar when loading is true and hides it otherwise.
 */
package com.renretix.checkout.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.renretix.checkout.BR;
import com.renretix.checkout.R;

public class ContentDeliveryTimeBindingImpl extends ContentDeliveryTimeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress, 1);
        // These slot numbers fix the casts below: bindings[1] is the ProgressBar and bindings[2]
        // the RecyclerView.
        sViewsWithIds.put(R.id.recycler_element, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ContentDeliveryTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 is one past the highest slot, 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ContentDeliveryTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2L so the first executeBindings applies visibility even if setLoading is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1L bit is replaced, but the 0x3L mask in
                // executeBindings still matches.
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
        // Example: setVariable(BR.loading, Boolean.TRUE) calls setLoading and returns true; any
        // other id returns false. A non-Boolean value for BR.loading fails the cast with
        // ClassCastException.
        if (BR.loading == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable java.lang.Boolean Loading) {
        // The value is stored outside the lock; only the flag update is synchronized.
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the loading property, then requests the rebind.
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a concurrent setLoading either falls in this pass or
            // sets a bit for the next one.
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = mLoading;

        // The mask covers both bits: after setLoading the flags are 0x1L and after invalidateAll
        // they are 0x2L, and either value passes the check.
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns null into false, so null or FALSE gives GONE, which also frees the
            // bar's layout space, and only TRUE gives VISIBLE.
            if (progress != null) progress.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(loading) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
