/*
 * Implements the separator binding with a three-bit dirty mask. Bit 0x1 is the title, 0x2 is the
 * action listener and 0x4 means refresh everything. setTitle and setOnChangeAction store their
 * value, set a bit and request a rebind. executeBindings then copies and clears the mask and
 * pushes only the affected values: the title text into homeSeparatorTitle and the listener onto
 * cuisinesViewAll. The root LinearLayout is kept privately as mboundView0.
 */
package com.renretix.home.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.renretix.home.BR;
import com.renretix.home.R;

public class HomeSeparatorOpenShopsBindingImpl extends HomeSeparatorOpenShopsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The two TextViews take slots 1 and 2, and slot 0 is the root layout.
        sViewsWithIds.put(R.id.home_separator_title, 1);
        sViewsWithIds.put(R.id.cuisines_view_all, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomeSeparatorOpenShopsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are needed: the root and the two id-bearing TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeSeparatorOpenShopsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root is stored privately because the abstract class exposes only the two TextViews.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The full refresh set here makes the first pass write both the title and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is included in both masks, 0x5 and 0x6, so every view refreshes.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown BR ids make this return false and change nothing.
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.onChangeAction == variableId) {
            setOnChangeAction((android.view.View.OnClickListener) variable);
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
            // The lock guards the mask against a concurrent read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setOnChangeAction(@Nullable android.view.View.OnClickListener OnChangeAction) {
        this.mOnChangeAction = OnChangeAction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onChangeAction);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always declines.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying then zeroing under the lock keeps any bit set afterwards for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        android.view.View.OnClickListener onChangeAction = mOnChangeAction;

        // For example, after setTitle alone the mask is 0x1, and 0x1 & 0x5 = 0x1, so the text
        // updates and the listener is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeSeparatorTitle, title);
        }

        // The listener mask is 0x2 or 0x4. The title view itself never gets this listener.
        if ((dirtyFlags & 0x6L) != 0) {
            this.cuisinesViewAll.setOnClickListener(onChangeAction);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): onChangeAction
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
