/*
 * Binds a search header layout: a RelativeLayout root that contains a content area, a search icon,
 * an input container and a close icon, all resolved by id. There are no variables or expressions,
 * so the binding locates these views once and keeps a single invalidate-all flag that
 * executeBindings clears. The search icon's id comes from a different R class than the other ids,
 * so the layout draws on resources from two packages.
 */
package com.renretix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renretix.R;

public class LayoutSearchExtendedViewBindingImpl extends LayoutSearchExtendedViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot from 1 to 4, and the constructor passes the slots to the base in
        // that order; slot 0 is the root.
        sViewsWithIds.put(R.id.contentSearch, 1);
        sViewsWithIds.put(com.renretix.raf.R.id.ic_header_search_icon, 2);
        sViewsWithIds.put(R.id.input_component, 3);
        sViewsWithIds.put(R.id.ivSearchBarClose, 4);
    }

    private long mDirtyFlags = -1L;

    public LayoutSearchExtendedViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root plus the four views resolved by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutSearchExtendedViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Only the root's tag is reset; the other four views were found by id and are left as they
        // are.
        this.relativeHeaderSearchBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so this both marks the binding pending and leaves nothing
                // else to track.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The pass only clears the flags, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
