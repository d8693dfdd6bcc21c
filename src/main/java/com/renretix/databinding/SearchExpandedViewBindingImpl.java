/*
 * Drives the expanded search screen. Each setter stores its value, ORs its own bit into
 * mDirtyFlags under the lock, reports the property change and requests a rebind; executeBindings
 * later updates only the views whose bits are set. The included empty-search binding is local
 * field 0, and its lifecycle owner, invalidation and pending state are forwarded from here, with
 * its own pass run at the end of each pass. Bits 0x2 to 0x10 belong to the four variables, 0x1 to
 * the child binding, and 0x20 to full invalidation, which every mask includes.
 */
package com.renretix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SearchExpandedViewBindingImpl extends SearchExpandedViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots in total, and the include inside slot 2 is bound as a
        // LayoutEmptySearchImageBinding and stored in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(2, 
            new String[] {"layout_empty_search_image"},
            new int[] {3},
            new int[] {com.renretix.R.layout.layout_empty_search_image});
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 4 to 10, while slots 0 to 2 are found through layout tags,
        // which the constructor later clears.
        sViewsWithIds.put(com.renretix.fwf.R.id.toolbar, 4);
        sViewsWithIds.put(com.renretix.R.id.search_extended_bar, 5);
        sViewsWithIds.put(com.renretix.R.id.last_search_recycler_view, 6);
        sViewsWithIds.put(com.mobmedianet.appetito24.R.id.swipe_refresh_layout, 7);
        sViewsWithIds.put(com.renretix.R.id.results_recycler_view, 8);
        sViewsWithIds.put(com.renretix.R.id.search_empty_view, 9);
        sViewsWithIds.put(com.renretix.R.id.home_loader, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView2;

    public SearchExpandedViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SearchExpandedViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included binding, which onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (com.renretix.home.ui.component.ShopListLoaderView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.renretix.databinding.LayoutEmptySearchImageBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.FrameLayout) bindings[0]
            , (com.renretix.home.ui.component.empty.EmptySearchView) bindings[9]
            , (com.renretix.activities.customviews.headers.CustomSearchBar) bindings[5]
            , (com.renretix.shoplist.view.customviews.FilterButtonView) bindings[1]
            , (com.renretix.baseui.components.layouts.CustomSwipeToRefreshLayout) bindings[7]
            , (com.renretix.baseui.components.views.CustomPrimaryToolbar) bindings[4]
            );
        // Slot 2 is the RelativeLayout that hosts the include, and its tag, like the root's and
        // the filter button's, is cleared once the binding holds it.
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.scrSearch.setTag(null);
        this.searchFilterButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is set in all four masks that executeBindings tests, so this forces every
                // view update on the next pass.
                mDirtyFlags = 0x20L;
        }
        // The child is invalidated too, so its views are refreshed when executeBindingsOn runs at
        // the end of the pass.
        noSearchLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so waiting for this binding to settle
        // includes the child.
        if (noSearchLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner gives the child the same lifecycle as this binding.
        noSearchLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id listed here matches the one the corresponding setter passes to
        // notifyPropertyChanged, and an unknown id returns false and changes nothing.
        if (24 == variableId) {
            setEmptyMessage((java.lang.String) variable);
        }
        else if (65 == variableId) {
            setShowFilter((java.lang.Boolean) variable);
        }
        else if (91 == variableId) {
            setShowSearchHint((java.lang.Boolean) variable);
        }
        else if (115 == variableId) {
            setOnFilter((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmptyMessage(@Nullable java.lang.String EmptyMessage) {
        this.emptyMessage = EmptyMessage;
        synchronized(this) {
            // 0x2 is tested by mask 0x22, which sends the message to the included binding.
            mDirtyFlags |= 0x2L;
        }
        // Listeners hear of the change before the views show it, because requestRebind only
        // schedules the pass.
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setShowFilter(@Nullable java.lang.Boolean ShowFilter) {
        this.showFilter = ShowFilter;
        synchronized(this) {
            // 0x4 is tested by mask 0x24, which recomputes the filter button's visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setShowSearchHint(@Nullable java.lang.Boolean ShowSearchHint) {
        this.showSearchHint = ShowSearchHint;
        synchronized(this) {
            // 0x8 is tested by mask 0x28, which recomputes the included layout's visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setOnFilter(@Nullable android.view.View.OnClickListener OnFilter) {
        this.onFilter = OnFilter;
        synchronized(this) {
            // 0x10 is tested by mask 0x30, which installs the filter click listener again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the included binding, is observed, and every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNoSearchLayout((com.renretix.databinding.LayoutEmptySearchImageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoSearchLayout(LayoutEmptySearchImageBinding NoSearchLayout, int fieldId) {
        // Field id 0 sets bit 0x1, which no mask below tests, so the only effect is that this
        // binding becomes pending and its next pass runs the child's bindings.
        if (fieldId == 0) {
            synchronized(this) {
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
            // Copying and clearing under the lock means a setter that fires mid-pass sets its bit
            // again for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read into locals once, so the pass works from these values even if a
        // setter runs while it is going.
        java.lang.String emptyMessage = this.emptyMessage;
        java.lang.Boolean showFilter = this.showFilter;
        java.lang.Boolean showSearchHint = this.showSearchHint;
        android.view.View.OnClickListener onFilter = this.onFilter;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowFilter = false;
        int androidxDatabindingViewDataBindingSafeUnboxShowFilterViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowSearchHint = false;
        int androidxDatabindingViewDataBindingSafeUnboxShowSearchHintViewGONEViewVISIBLE = 0;

        // Runs when showFilter changed or on full invalidation. Example: after setShowFilter(null)
        // the flags are 0x4, 0x4 & 0x24 is nonzero, safeUnbox(null) gives false, and the button
        // gets View.GONE.
        if ((dirtyFlags & 0x24L) != 0) {



                // read ViewDataBinding.safeUnbox(showFilter)
                androidxDatabindingViewDataBindingSafeUnboxShowFilter = ViewDataBinding.safeUnbox(showFilter);
            // 0x80 and 0x40 record the true or false branch in the local copy only, since
            // mDirtyFlags was already zeroed.
            if((dirtyFlags & 0x24L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowFilter) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read ViewDataBinding.safeUnbox(showFilter) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxShowFilterViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxShowFilter) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The same pattern for the search hint: Boolean.TRUE gives View.VISIBLE, and null or FALSE
        // gives View.GONE. Example: setShowSearchHint(true) gives flags 0x8, and 0x8 & 0x28 is
        // nonzero, so this branch runs.
        if ((dirtyFlags & 0x28L) != 0) {



                // read ViewDataBinding.safeUnbox(showSearchHint)
                androidxDatabindingViewDataBindingSafeUnboxShowSearchHint = ViewDataBinding.safeUnbox(showSearchHint);
            if((dirtyFlags & 0x28L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowSearchHint) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read ViewDataBinding.safeUnbox(showSearchHint) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxShowSearchHintViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxShowSearchHint) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x28L) != 0) {

            // Visibility is set on the child's root, so the whole empty-search image layout is
            // shown or hidden as one.
            this.noSearchLayout.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowSearchHintViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // The message is handed to the included binding rather than to a view in this layout.
            this.noSearchLayout.setMessage(emptyMessage);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Setting a null listener removes the button's click handler.
            this.searchFilterButton.setOnClickListener(onFilter);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.searchFilterButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowFilterViewGONEViewVISIBLE);
        }
        // The child's pass runs last, so values set on it above, such as the message, are applied
        // in this same pass.
        executeBindingsOn(noSearchLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
