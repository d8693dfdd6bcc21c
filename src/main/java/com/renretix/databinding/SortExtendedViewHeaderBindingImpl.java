/*
 * Builds the concrete binding for the sort header. It maps the root collapsing layout, the
 * included search layout and the toolbar into three slots. On each pass it turns the showSearch
 * Boolean into the visibility of the search layout's root. Setting showSearch stores the value,
 * raises dirty flag 0x2, notifies property 27 and requests a rebind. executeBindings takes and
 * clears the flags under the lock, updates visibility only when 0x2 or the invalidate-all flag 0x4
 * is set, and then runs the nested search binding.
 */
package com.renretix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renretix.R;

public class SortExtendedViewHeaderBindingImpl extends SortExtendedViewHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 the included search binding and 2 the toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits directly in the root (slot 0), and its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_search_extended_view"},
            new int[] {1},
            new int[] {R.layout.layout_search_extended_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renretix.fwf.R.id.toolbar, 2);
    }

    public SortExtendedViewHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SortExtendedViewHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[0]
            , (com.renretix.databinding.LayoutSearchExtendedViewBinding) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // The root is also the collapsing layout field, so its tag is cleared through that field.
        this.collapsingLayout.setTag(null);
        setRootTag(root);
        // Sets flag 0x4, so the first pass applies visibility even if showSearch was never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        layoutSearchExtendedView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutSearchExtendedView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 is the binding id of showSearch
        if (27 == variableId) {
            setShowSearch((java.lang.Boolean) variable);
        }
        else {
            // Unknown ids return false, telling the caller that the variable does not belong to
            // this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included search layout observes with the same owner.
        layoutSearchExtendedView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSearchExtendedView((com.renretix.databinding.LayoutSearchExtendedViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSearchExtendedView(com.renretix.databinding.LayoutSearchExtendedViewBinding LayoutSearchExtendedView, int fieldId) {
        // 0 is the id for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    // Records a whole-object change of the child; the visibility code does not
                    // read 0x1, so this flag only triggers a pass that runs the child's bindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses a single value.
        java.lang.Boolean showSearch = this.showSearch;
        int showSearchViewVisible = 0;

        // 0x6 covers both a showSearch change (0x2) and invalidate-all (0x4); a pass triggered
        // only by the child's flag 0x1 leaves visibility alone.
        if ((dirtyFlags & 0x6L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(showSearch)
                boolean showSearchBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(showSearch);
                if((dirtyFlags & 0x6L) != 0) {
                    if(showSearchBooleanValue) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // Example: after invalidateAll with showSearch never set, the flags are 0x4, 0x4 &
                // 0x6 is 4, safeUnbox(null) gives false, and the search root becomes GONE.
                // setShowSearch(true) then sets 0x2, and the next pass makes it VISIBLE.
                showSearchViewVisible = showSearchBooleanValue ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // GONE takes the search view out of layout, not just out of sight.
            this.layoutSearchExtendedView.getRoot().setVisibility(showSearchViewVisible);
        }
        // Runs after the visibility change so the child binds within the same pass.
        executeBindingsOn(layoutSearchExtendedView);
    }
    /**
     * All ones until the constructor's invalidateAll sets it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutSearchExtendedView
        flag 1 (0x2L): showSearch
        flag 2 (0x4L): null
        flag 3 (0x8L): safeUnbox(showSearch) is false
        flag 4 (0x10L): safeUnbox(showSearch) is true
    flag mapping end*/
    @Override
    public void setShowSearch(@Nullable java.lang.Boolean ShowSearch) {
        // The field is written before the flag is raised under the lock, so the pass that sees 0x2
        // reads the new value.
        this.showSearch = ShowSearch;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property 27, the same showSearch id that setVariable checks.
        notifyPropertyChanged(27);
        // Schedules the pass; a null value is accepted and later shown as GONE.
        super.requestRebind();
    }
}
