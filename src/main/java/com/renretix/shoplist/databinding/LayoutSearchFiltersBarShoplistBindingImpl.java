/*
 * Binds layout_search_filters_bar_shoplist to its four variables. Each setter stores its value,
 * ORs its own bit into mDirtyFlags, notifies property observers and schedules a rebind.
 * executeBindings then writes only the views whose bit, or the invalidate-all bit 0x10, is set.
 * setVariable routes BR ids to these setters. All reads and writes of mDirtyFlags go through the
 * object's lock, so setters and the rebind can run on different threads.
 */
package com.renretix.shoplist.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.renretix.shoplist.BR;
import com.renretix.shoplist.R;

public class LayoutSearchFiltersBarShoplistBindingImpl extends LayoutSearchFiltersBarShoplistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_bar_container, 1);
        // Index 1 is the search field and 2 the filter button; the root FrameLayout takes 0, which
        // gives the size 3 used below.
        sViewsWithIds.put(R.id.search_filters_bar_filter, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutSearchFiltersBarShoplistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutSearchFiltersBarShoplistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.renretix.shoplist.view.customviews.FilterButtonView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit. Each test in executeBindings includes it (0x11,
                // 0x12, 0x14, 0x18), so after this call all four values are written again.
                mDirtyFlags = 0x10L;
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

    /**
     * Maps a BR id to its setter. A value of the wrong type throws ClassCastException at the cast,
     * and an unknown id stores nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.hint == variableId) {
            setHint((java.lang.String) variable);
        }
        else if (BR.onFilterAction == variableId) {
            setOnFilterAction((android.view.View.OnClickListener) variable);
        }
        else if (BR.onSearchAction == variableId) {
            setOnSearchAction((android.view.View.OnClickListener) variable);
        }
        else if (BR.showFilter == variableId) {
            setShowFilter((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value before raising the flag, so a rebind always reads the new hint. There is no
     * equality check, so setting the same value still rebinds.
     */
    public void setHint(@Nullable java.lang.String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            // OR keeps the bits other setters have already raised.
            mDirtyFlags |= 0x1L;
        }
        // Informs observers of this binding that hint changed, then schedules executeBindings.
        notifyPropertyChanged(BR.hint);
        super.requestRebind();
    }

    public void setOnFilterAction(@Nullable android.view.View.OnClickListener OnFilterAction) {
        this.mOnFilterAction = OnFilterAction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onFilterAction);
        super.requestRebind();
    }

    public void setOnSearchAction(@Nullable android.view.View.OnClickListener OnSearchAction) {
        this.mOnSearchAction = OnSearchAction;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onSearchAction);
        super.requestRebind();
    }

    /**
     * Accepts null, which the rebind turns into a hidden filter button.
     */
    public void setShowFilter(@Nullable java.lang.Boolean ShowFilter) {
        this.mShowFilter = ShowFilter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showFilter);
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
            // Copying and zeroing together under the lock means a setter that runs during the rest
            // of this method leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after only setHint the flags are 0x1, and 0x1 & 0x11 is nonzero, so the hint is
        // written. 0x1 & 0x12, 0x1 & 0x14 and 0x1 & 0x18 are all zero, so the other views stay as
        // they are.
        if ((dirtyFlags & 0x11L) != 0) {
            this.searchBarContainer.setHint(mHint);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.searchFiltersBarFilter.setOnClickListener(mOnFilterAction);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.searchBarContainer.setOnClickListener(mOnSearchAction);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // safeUnbox turns null into false, so a missing showFilter gives GONE and the button
            // takes no space; true gives VISIBLE.
            this.searchFiltersBarFilter.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(mShowFilter) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hint
        flag 1 (0x2L): onFilterAction
        flag 2 (0x4L): onSearchAction
        flag 3 (0x8L): showFilter
        flag 4 (0x10L): null
    flag mapping end*/
}
