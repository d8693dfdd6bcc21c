/*
 * Binds a collapsing-toolbar header made of three included layouts: a collapsable container, a
 * toolbar and a search bar. It forwards three variables to them. Each setter stores its value,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the object's lock, pushes only the values whose bit (or the full-invalidate bit 0x40)
 * is set into the child bindings, and then runs each child's own bindings. Changes reported by the
 * children come in through onFieldChange as bits 0x1 to 0x4, and invalidateAll and
 * hasPendingBindings also reach down to all three children.
 */
package com.renretix.detail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renretix.detail.BR;
import com.renretix.detail.R;

public class LayoutShopTabedHeaderBindingImpl extends LayoutShopTabedHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has four binding slots: slot 0 is the root, and the three included layouts,
        // placed under the root at index 0, fill slots 1, 2 and 3 in the order of the names and
        // layout resources given here, matching the casts of bindings[1] to bindings[3] below.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_collapsable_container", "layout_toolbar", "layout_search_bar_tabed_header"},
            new int[] {1, 2, 3},
            new int[] {R.layout.layout_collapsable_container, R.layout.layout_toolbar, R.layout.layout_search_bar_tabed_header});
        // No view is looked up by id, so no id map is needed.
        sViewsWithIds = null;
    }

    public LayoutShopTabedHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a four-element array from sIncludes; the
        // private constructor then casts each slot to its view or binding type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutShopTabedHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local fields, one per child binding, which onFieldChange sees as
        // ids 0 to 2; bindings[0] is the root CollapsingToolbarLayout.
        super(bindingComponent, root, 3
            , (com.renretix.detail.databinding.LayoutCollapsableContainerBinding) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[0]
            , (com.renretix.detail.databinding.LayoutSearchBarTabedHeaderBinding) bindings[3]
            , (com.renretix.detail.databinding.LayoutToolbarBinding) bindings[2]
            );
        // The tag on the root is cleared before setRootTag ties the root view to this binding.
        this.collapsingToolbar.setTag(null);
        setRootTag(root);
        // Starting fully dirty makes the first executeBindings push every variable into the
        // children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-invalidate bit, and every mask in executeBindings includes it
                // (0x48, 0x50, 0x60), so all three values are pushed again on the next pass.
                mDirtyFlags = 0x40L;
        }
        // The children are invalidated too, so their own bindings rerun when executeBindingsOn
        // reaches them.
        collapsableContainer.invalidateAll();
        toolbarInclude.invalidateAll();
        searchBarContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any own dirty bit means work is pending; otherwise the answer depends on whether any
            // child still has pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (collapsableContainer.hasPendingBindings()) {
            return true;
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (searchBarContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false only for an id that is not closed, headerInfo or OnSearchClick; a value of
        // the wrong type for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.closed == variableId) {
            setClosed((java.lang.Boolean) variable);
        }
        else if (BR.headerInfo == variableId) {
            setHeaderInfo((com.renretix.detail.entities.ui.header.HeaderInfo) variable);
        }
        else if (BR.OnSearchClick == variableId) {
            setOnSearchClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClosed(@Nullable java.lang.Boolean Closed) {
        // All three setters follow the same order: store the value, set its bit under the lock,
        // notify property observers, then request a rebind. closed uses bit 0x8.
        this.mClosed = Closed;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.closed);
        super.requestRebind();
    }
    @Override
    public void setHeaderInfo(@Nullable com.renretix.detail.entities.ui.header.HeaderInfo HeaderInfo) {
        this.mHeaderInfo = HeaderInfo;
        synchronized(this) {
            // headerInfo uses bit 0x10, which the 0x50 mask tests in executeBindings.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.headerInfo);
        super.requestRebind();
    }
    @Override
    public void setOnSearchClick(@Nullable android.view.View.OnClickListener OnSearchClick) {
        this.mOnSearchClick = OnSearchClick;
        synchronized(this) {
            // OnSearchClick uses bit 0x20, which the 0x60 mask tests.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.OnSearchClick);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is passed on to each included binding.
        collapsableContainer.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
        searchBarContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the flag mapping: 0 is the collapsable container, 1 the search bar and 2 the
        // toolbar. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCollapsableContainer((com.renretix.detail.databinding.LayoutCollapsableContainerBinding) object, fieldId);
            case 1 :
                return onChangeSearchBarContainer((com.renretix.detail.databinding.LayoutSearchBarTabedHeaderBinding) object, fieldId);
            case 2 :
                return onChangeToolbarInclude((com.renretix.detail.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCollapsableContainer(com.renretix.detail.databinding.LayoutCollapsableContainerBinding CollapsableContainer, int fieldId) {
        // Only a change of all of the child's properties (BR._all) marks bit 0x1; other field ids
        // are ignored and return false. The two handlers below work the same way with bits 0x2 and
        // 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchBarContainer(com.renretix.detail.databinding.LayoutSearchBarTabedHeaderBinding SearchBarContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarInclude(com.renretix.detail.databinding.LayoutToolbarBinding ToolbarInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setter that runs during this
            // pass sets a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the flags are taken, so each pass binds the latest stored
        // values.
        java.lang.Boolean closed = mClosed;
        com.renretix.detail.entities.ui.header.HeaderInfo headerInfo = mHeaderInfo;
        android.view.View.OnClickListener onSearchClick = mOnSearchClick;
        // 0x48 is closed's bit 0x8 or the full bit 0x40. For example, after only setClosed,
        // dirtyFlags is 0x8, so only this branch runs and headerInfo and the click listener are
        // left untouched.
        if ((dirtyFlags & 0x48L) != 0) {
            this.collapsableContainer.setClosed(closed);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.collapsableContainer.setInfo(headerInfo);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.searchBarContainer.setOnSearchClick(onSearchClick);
        }
        // The children run after their variables are set, so they bind the new values in this same
        // pass.
        executeBindingsOn(collapsableContainer);
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(searchBarContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): collapsableContainer
        flag 1 (0x2L): searchBarContainer
        flag 2 (0x4L): toolbarInclude
        flag 3 (0x8L): closed
        flag 4 (0x10L): headerInfo
        flag 5 (0x20L): OnSearchClick
        flag 6 (0x40L): null
    flag mapping end*/
}
