/*
 * Binds the suggestions layout: a RelativeLayout root holding a RecyclerView and two included
 * layouts, a shimmer and an image suggestion. loading drives the shimmer and hides the list while
 * it is true. empty and emptyMessage are forwarded to the image-suggestion binding. Setters mark
 * bits in mDirtyFlags and request a rebind. executeBindings clears the flags under the lock,
 * applies the values whose bits are set, and then runs both included bindings.
 */
package com.renretix.detail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renretix.detail.BR;
import com.renretix.detail.R;

public class LayoutSuggestionsBindingImpl extends LayoutSuggestionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slot 1 is the RecyclerView; the shimmer and image-suggestion
        // includes fill slots 2 and 3 under the root at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_search_suggestion_shimmer", "layout_search_image_suggestion"},
            new int[] {2, 3},
            new int[] {R.layout.layout_search_suggestion_shimmer, R.layout.layout_search_image_suggestion});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    @Nullable
    private final com.renretix.detail.databinding.LayoutSearchSuggestionShimmerBinding mboundView0;
    @Nullable
    private final com.renretix.detail.databinding.LayoutSearchImageSuggestionBinding mboundView02;

    public LayoutSuggestionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutSuggestionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (com.renretix.detail.databinding.LayoutSearchSuggestionShimmerBinding) bindings[2];
        // setContainedBinding links each included binding to this one as a child.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (com.renretix.detail.databinding.LayoutSearchImageSuggestionBinding) bindings[3];
        setContainedBinding(this.mboundView02);
        this.suggestionSearchRecyclerView.setTag(null);
        setRootTag(root);
        // Starting fully dirty makes the first pass push every value to the views and includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit, and every mask in executeBindings includes it
                // (0x11, 0x12, 0x18).
                mDirtyFlags = 0x10L;
        }
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no own bits set, pending work can still come from either include.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false only for an id outside the four variables; a value of the wrong type
        // throws ClassCastException at the cast.
        if (BR.loading == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (BR.empty == variableId) {
            setEmpty((java.lang.Boolean) variable);
        }
        else if (BR.showTitle == variableId) {
            setShowTitle((java.lang.Boolean) variable);
        }
        else if (BR.emptyMessage == variableId) {
            setEmptyMessage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable java.lang.Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            // loading uses bit 0x1, which the 0x11 mask tests.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }
    @Override
    public void setEmpty(@Nullable java.lang.Boolean Empty) {
        this.mEmpty = Empty;
        synchronized(this) {
            // empty uses bit 0x2, which the 0x12 mask tests.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.empty);
        super.requestRebind();
    }
    @Override
    public void setShowTitle(@Nullable java.lang.Boolean ShowTitle) {
        this.mShowTitle = ShowTitle;
    }
    @Override
    public void setEmptyMessage(@Nullable java.lang.String EmptyMessage) {
        this.mEmptyMessage = EmptyMessage;
        synchronized(this) {
            // emptyMessage uses bit 0x8, which the 0x18 mask tests.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.emptyMessage);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed under the lock so that a setter running during the
            // pass schedules another pass rather than being dropped.
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = mLoading;
        java.lang.Boolean empty = mEmpty;
        java.lang.String emptyMessage = mEmptyMessage;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoading = false;
        int androidxDatabindingViewDataBindingSafeUnboxLoadingViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x11L) != 0) {
            // safeUnbox turns a null Boolean into false, so a null loading is treated like false.
            androidxDatabindingViewDataBindingSafeUnboxLoading = androidx.databinding.ViewDataBinding.safeUnbox(loading);
            if((dirtyFlags & 0x11L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxLoading) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // For example, loading true gives GONE and hides the list while the shimmer shows,
            // while false or null gives VISIBLE.
            androidxDatabindingViewDataBindingSafeUnboxLoadingViewGONEViewVISIBLE = (androidxDatabindingViewDataBindingSafeUnboxLoading) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The shimmer receives the raw value, which may be null, while the list's visibility
            // uses the unboxed one.
            this.mboundView0.setLoading(loading);
            this.suggestionSearchRecyclerView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // 0x12 is empty's bit 0x2 or the full bit 0x10.
            this.mboundView02.setIsEmpty(empty);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // 0x18 is emptyMessage's bit 0x8 or the full bit 0x10.
            this.mboundView02.setMessage(emptyMessage);
        }
        // The includes run last so they bind the values just set in this pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): empty
        flag 2 (0x4L): showTitle
        flag 3 (0x8L): emptyMessage
        flag 4 (0x10L): null
    flag mapping end*/
}
