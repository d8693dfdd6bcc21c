/*
 * Implements the empty-list binding. The three setters each store a value, set one bit in
 * mDirtyFlags and schedule a rebind. executeBindings takes and clears the bits under the lock and
 * updates only the affected views. Bit 0x8 from invalidateAll is in every mask, so the first pass,
 * triggered from the constructor, applies the defaults everywhere: a null title, a hidden icon,
 * the exit button shown and the zrp button hidden.
 */
package com.renretix.home.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.renretix.home.BR;
import com.renretix.home.R;

public class LayoutEmptyRestaurantListBindingImpl extends LayoutEmptyRestaurantListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These fill slots 1 to 4 of the mapBindings array; slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.empty_icon, 1);
        sViewsWithIds.put(R.id.text_empty_title, 2);
        sViewsWithIds.put(R.id.button_exit_empty_view, 3);
        sViewsWithIds.put(R.id.button_zrp_empty_view, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutEmptyRestaurantListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 5 covers the root plus the four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutEmptyRestaurantListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8, which every mask in executeBindings includes, so all three updates
                // run on the next pass.
                mDirtyFlags = 0x8L;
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
        // Routes a BR id to its setter and returns false for any id this layout does not declare;
        // Boolean values are unboxed for the primitive setters.
        if (BR.titleText == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else if (BR.showLogo == variableId) {
            setShowLogo((Boolean) variable);
        }
        else if (BR.zrpButtonVisible == variableId) {
            setZrpButtonVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleText(@Nullable java.lang.String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleText);
        super.requestRebind();
    }
    @Override
    public void setShowLogo(@Nullable boolean ShowLogo) {
        this.mShowLogo = ShowLogo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showLogo);
        super.requestRebind();
    }
    @Override
    public void setZrpButtonVisible(@Nullable boolean ZrpButtonVisible) {
        // Stores the flag before setting bit 0x4; one bit is enough because a single value drives
        // both buttons.
        this.mZrpButtonVisible = ZrpButtonVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.zrpButtonVisible);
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
            // Clearing under the same lock the setters use means a change made during this pass
            // keeps its bit for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String titleText = mTitleText;
        boolean showLogo = mShowLogo;
        boolean zrpButtonVisible = mZrpButtonVisible;

        // Example: after only setShowLogo, dirtyFlags is 0x2; 0x2 & 0x9 is 0 so the title is left
        // alone, and 0x2 & 0xa is nonzero so the icon visibility is set.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textEmptyTitle, titleText);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            this.emptyIcon.setVisibility(showLogo ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        // Example: true makes the zrp button VISIBLE and the exit button GONE, and false does the
        // opposite, so exactly one of the two shows after each such pass.
        if ((dirtyFlags & 0xcL) != 0) {
            this.buttonZrpEmptyView.setVisibility(zrpButtonVisible ? android.view.View.VISIBLE : android.view.View.GONE);
            this.buttonExitEmptyView.setVisibility(!zrpButtonVisible ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleText
        flag 1 (0x2L): showLogo
        flag 2 (0x4L): zrpButtonVisible
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
