/*
 * Implements the filter-channel button binding. It keeps the title and click listener in fields,
 * records which of them changed in a bit mask, and applies only the changed ones when the runtime
 * later calls executeBindings. Setters and setVariable feed values in, while the constructor and
 * invalidateAll set the full-refresh bit. executeBindings takes and clears the mask under the same
 * lock the setters use, then sets the listener on the container and the text on the name view.
 */
package com.renretix.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renretix.home.BR;
import com.renretix.home.R;

public class FilterChannelButtonBindingImpl extends FilterChannelButtonBinding {

    /**
     * Only the icon is looked up by id, and it takes slot 2. The container (slot 0) and the name
     * text (slot 1) are found through the binding tags that are cleared in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivFilterChannelIcon, 2);
    }

    public FilterChannelButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, because the highest index used is 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FilterChannelButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // The tags were only needed so mapBindings could find these views, so they are cleared
        // once the fields are set.
        this.llFilterChannelButtonMain.setTag(null);
        this.tvFilterChannelName.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings push both values even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It falls inside both masks in executeBindings (6
                // and 5), so both views are rebound.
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
     * Any id other than BR.title or BR.onClick returns false. A value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((String) variable);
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
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // OR-ing the bit keeps earlier pending changes. requestRebind only schedules a pass,
            // so several setters called before it runs are handled by one executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (the local field count is 0), so there is nothing to
     * react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed inside the lock. A setter that runs at the same time
            // either lands in this pass or leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        android.view.View.OnClickListener onClick = mOnClick;
        // Example: after only setTitle the mask is 0x1. 0x1 & 6 is 0, so the listener is left
        // alone; 0x1 & 5 is 1, so the text is set.
        long dirtyFlagsOr = dirtyFlags & 6;
        long dirtyFlagsAnd = dirtyFlags & 5;

        if ((dirtyFlagsOr) != 0) {
            this.llFilterChannelButtonMain.setOnClickListener(onClick);
        }
        if ((dirtyFlagsAnd) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFilterChannelName, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
}
