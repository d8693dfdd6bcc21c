/*
 * Binds the search suggestion placeholder layout. Its root ShimmerFrameLayout is kept privately,
 * and four plain views found by id are passed to the parent. With no bindable variables and no
 * observed fields, the dirty-flag word only tracks whether a pass is still pending after
 * invalidateAll.
 */
package com.renretix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SearchSuggestionShimmerBindingImpl extends SearchSuggestionShimmerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The four ids fill slots 1 to 4 in order, and slot 0 stays reserved for the root.
        sViewsWithIds.put(com.renretix.R.id.shimmer_logo1, 1);
        sViewsWithIds.put(com.renretix.R.id.shimmer_logo2, 2);
        sViewsWithIds.put(com.renretix.R.id.shimmer_logo3, 3);
        sViewsWithIds.put(com.renretix.R.id.shimmer_logo4, 4);
    }
    // views
    @NonNull
    private final com.renretix.activities.drawerlayout.ShimmerFrameLayout mboundView0;

    public SearchSuggestionShimmerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchSuggestionShimmerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 4 are passed in order, so the first view argument is the view whose id is
        // shimmer_logo1.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            );
        // The root is stored here because the parent constructor call receives only the four child
        // views.
        this.mboundView0 = (com.renretix.activities.drawerlayout.ShimmerFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marking the binding dirty requests a first pass right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class uses, and hasPendingBindings reports true until
                // a pass clears it.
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
        boolean variableSet = true;
            // No id is checked, so this returns true for any variable and stores nothing.
            return variableSet;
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
            // Reading and clearing the flags is the whole pass, because no views are updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
