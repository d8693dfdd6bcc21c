/*
 * Concrete binding for layout_swimlane_affordable: mapBindings collects the layout's views into an
 * array once, and the constructor passes them to the parent's typed fields. A dirty-flag word
 * records whether a rebind is pending. No variables are declared, so setVariable accepts no id,
 * onFieldChange reports no change and executeBindings only clears the flags.
 */
package com.renretix.launcher.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.renretix.launcher.R;

public class LayoutSwimlaneAffordableBindingImpl extends LayoutSwimlaneAffordableBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots in all; slot 4 takes the shimmer layout included in the root view, which is
        // slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"layout_shimmer_affordable_partner"},
            new int[] {4},
            new int[] {R.layout.layout_shimmer_affordable_partner});
        // Views with ids get slots 1 to 3, which the private constructor reads back by index and
        // casts to the parent's field types.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_swim_lane_title, 1);
        sViewsWithIds.put(R.id.pill_container, 2);
        sViewsWithIds.put(R.id.list_of_items, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutSwimlaneAffordableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutSwimlaneAffordableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.renretix.launcher.databinding.LayoutShimmerAffordablePartnerBinding) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included shimmer binding as part of this one before the first rebind is
        // requested.
        setContainedBinding(this.shimmerContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag, so 0x1 marks everything dirty.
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
        variableSet = false;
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
