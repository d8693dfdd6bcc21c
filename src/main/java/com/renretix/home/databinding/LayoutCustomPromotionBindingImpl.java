/*
 * Concrete binding that applies three values to layout_custom_promotion: the title text and its
 * visibility go to textPromotionTitle, and the click listener goes to the root ConstraintLayout.
 * Each setter stores its value, sets one dirty bit under the lock, notifies observers and requests
 * a rebind. executeBindings takes a snapshot of the bits, clears them, reads the three fields into
 * locals, and updates only the views whose own bit or the all-views bit 0x8 is set. setVariable
 * maps BR.title, BR.showTitle and BR.onClick to these setters and returns false for any other id.
 */
package com.renretix.home.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.renretix.home.BR;
import com.renretix.home.R;

public class LayoutCustomPromotionBindingImpl extends LayoutCustomPromotionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_promotion_title, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutCustomPromotionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutCustomPromotionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of all three masks in executeBindings, so a full invalidate rewrites
                // the text, the visibility and the listener.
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
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.showTitle == variableId) {
            // The value is cast to Boolean and unboxed into the primitive parameter, so a value
            // given for BR.showTitle must be a Boolean.
            setShowTitle((Boolean) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setShowTitle(@Nullable boolean ShowTitle) {
        this.mShowTitle = ShowTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showTitle);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClick);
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
        // Because each field is read once into a local, every view update in this pass uses the
        // same values, even if a setter writes a field while the pass runs.
        java.lang.String title = mTitle;
        boolean showTitle = mShowTitle;
        android.view.View.OnClickListener onClick = mOnClick;

        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPromotionTitle, title);
        }

        // 0xa is showTitle plus all-views. After setShowTitle(false) the flags are 0x2, so 0x2 &
        // 0xa is 2 and the title becomes GONE, freeing its space, while 0x2 & 0x9 is 0 and the
        // text is not rewritten.
        if ((dirtyFlags & 0xaL) != 0) {
            this.textPromotionTitle.setVisibility(showTitle ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // The listener is set on the root view rather than on the title, and a null listener
            // is passed through unchanged.
            this.mboundView0.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): showTitle
        flag 2 (0x4L): onClick
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
