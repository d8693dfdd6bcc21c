/*
 * Applies the title and show-title variables to the filter_channels_view layout using a dirty-bit
 * mask. Each setter stores its value, sets a bit and requests a rebind. executeBindings later
 * copies and clears the mask under a lock and updates only the affected view properties. The title
 * bit and the full-refresh bit drive the text, while the show-title bit and the full-refresh bit
 * drive visibility.
 */
package com.renretix.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renretix.home.BR;
import com.renretix.home.R;

public class FilterChannelsViewBindingImpl extends FilterChannelsViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The flexbox has no binding expression, so it is found by id at slot 2. The root (slot 0)
        // and the title text (slot 1) are found by their binding tags.
        sViewsWithIds.put(R.id.fbFilterButtonsContainer, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FilterChannelsViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FilterChannelsViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.flexbox.FlexboxLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFiltersPaymentModeTitle.setTag(null);
        setRootTag(root);
        // Sets only the 0x4 bit, which both masks in executeBindings include, so the first pass
        // sets both the text and the visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
     * Any id other than BR.title or BR.showTitle returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.showTitle == variableId) {
            setShowTitle((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    /**
     * Bit 0x2 marks visibility as stale. The Boolean is only unboxed during executeBindings.
     */
    @Override
    public void setShowTitle(@Nullable Boolean ShowTitle) {
        this.mShowTitle = ShowTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showTitle);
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
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.Boolean showTitle = mShowTitle;
        // These defaults keep the locals defined when the visibility branch is skipped, and they
        // are only applied inside that same branch.
        boolean androidxDatabindingViewDataBindingSafeUnboxShowTitle = false;
        int showTitleTvFiltersPaymentModeTitleAndroidViewViewGONEVISIBLE = 0;
        long dirtyFlagsOr = dirtyFlags & 6;
        long dirtyFlagsAnd = dirtyFlags & 5;

        if ((dirtyFlagsOr) != 0) {
            // safeUnbox turns null into false, so an unset showTitle hides the title instead of
            // throwing.
            androidxDatabindingViewDataBindingSafeUnboxShowTitle = androidx.databinding.ViewDataBinding.safeUnbox(showTitle);
            if((dirtyFlagsOr) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowTitle) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // Example: setShowTitle(true) leaves the mask at 0x2. 0x2 & 6 is nonzero, so
            // visibility becomes VISIBLE; 0x2 & 5 is 0, so the text is not touched.
            showTitleTvFiltersPaymentModeTitleAndroidViewViewGONEVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxShowTitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlagsAnd) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFiltersPaymentModeTitle, title);
        }
        // The title is set to GONE rather than INVISIBLE, so when hidden it takes no space in the
        // layout.
        if ((dirtyFlagsOr) != 0) {
            this.tvFiltersPaymentModeTitle.setVisibility(showTitleTvFiltersPaymentModeTitleAndroidViewViewGONEVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): showTitle
        flag 2 (0x4L): null
        flag 3 (0x8L): showTitle ? View.VISIBLE : View.GONE
        flag 4 (0x10L): showTitle ? View.VISIBLE : View.GONE
    flag mapping end*/
}
