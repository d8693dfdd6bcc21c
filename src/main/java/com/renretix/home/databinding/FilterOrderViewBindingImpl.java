/*
 * Binds a sort-options layout made of five FilterSortButton views inside a LinearLayout root, with
 * no variables or expressions. The constructor resolves the views by id into the superclass fields
 * and schedules one binding pass. hasPendingBindings reports the 0x1 bit until executeBindings
 * clears it, and nothing else is ever bound.
 */
package com.renretix.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renretix.home.R;

public class FilterOrderViewBindingImpl extends FilterOrderViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each sort button is found by id in slots 1 to 5. Slot 0 is left for the root
        // LinearLayout, which is found by its tag.
        sViewsWithIds.put(R.id.button_sorting_suggested, 1);
        sViewsWithIds.put(R.id.button_sorting_best_score, 2);
        sViewsWithIds.put(R.id.button_sorting_nearest, 3);
        sViewsWithIds.put(R.id.button_sorting_delivery_time, 4);
        sViewsWithIds.put(R.id.button_sorting_delivery_cost, 5);
    }

    public FilterOrderViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, for the root and the five buttons. This count must cover the highest slot
        // number used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FilterOrderViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, which is not slot order: best score
        // (2), delivery cost (5), delivery time (4), nearest (3), suggested (1), then the root
        // (0). Swapping two buttons would put them in the wrong fields, and a view of the wrong
        // type would fail at the cast.
        super(bindingComponent, root, 0
            , (com.renretix.home.ui.component.sortbutton.FilterSortButton) bindings[2]
            , (com.renretix.home.ui.component.sortbutton.FilterSortButton) bindings[5]
            , (com.renretix.home.ui.component.sortbutton.FilterSortButton) bindings[4]
            , (com.renretix.home.ui.component.sortbutton.FilterSortButton) bindings[3]
            , (com.renretix.home.ui.component.sortbutton.FilterSortButton) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The root's tag was only needed to find the view, so it is cleared after mapping.
        this.llOrderButtonsContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. Without it, hasPendingBindings would report false before
                // the first pass.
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
        return false;
    }

    /**
     * Clears the mask and does nothing else, since no view property depends on a variable.
     */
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
