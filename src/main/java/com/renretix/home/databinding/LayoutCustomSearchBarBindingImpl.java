/*
 * Implements the search bar binding with a dirty-bit scheme. Each setter stores its value, sets
 * its own bit in mDirtyFlags, notifies observers and schedules a rebind. executeBindings later
 * takes and clears the bits under the object lock and updates only the views whose bits are set.
 * Bit 0x10, set by invalidateAll, is part of every mask, so a full invalidate rewrites all views.
 * The constructor calls invalidateAll, so the defaults reach the views even if no setter runs.
 */
package com.renretix.home.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.renretix.home.BR;
import com.renretix.home.R;

public class LayoutCustomSearchBarBindingImpl extends LayoutCustomSearchBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is left for
        // the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_search, 1);
        sViewsWithIds.put(R.id.image_clear_search, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutCustomSearchBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree into an array of 3: the root FrameLayout at 0, the search
        // field at 1 and the clear icon at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutCustomSearchBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout's tag on the root FrameLayout; setRootTag then records this binding on
        // the root so lookups from that view return this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone matches every mask in executeBindings, so
                // all four view updates run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until the next executeBindings pass clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.hint == variableId) {
            setHint((java.lang.String) variable);
        }
        else if (BR.query == variableId) {
            setQuery((java.lang.String) variable);
        }
        else if (BR.showClear == variableId) {
            setShowClear((Boolean) variable);
        }
        else if (BR.onClearAction == variableId) {
            setOnClearAction((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHint(@Nullable java.lang.String Hint) {
        // Stores the value before flagging bit 0x1; the pass reads mHint only when it runs, so
        // several calls before it leave just the last hint on the view.
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hint);
        super.requestRebind();
    }
    @Override
    public void setQuery(@Nullable java.lang.String Query) {
        this.mQuery = Query;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.query);
        super.requestRebind();
    }
    @Override
    public void setShowClear(@Nullable boolean ShowClear) {
        this.mShowClear = ShowClear;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showClear);
        super.requestRebind();
    }
    @Override
    public void setOnClearAction(@Nullable android.view.View.OnClickListener OnClearAction) {
        this.mOnClearAction = OnClearAction;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onClearAction);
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
            // Reading and clearing in one locked step keeps a setter that runs during this pass
            // from losing its bit; that setter simply triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.String hint = mHint;
        java.lang.String query = mQuery;
        boolean showClear = mShowClear;
        android.view.View.OnClickListener onClearAction = mOnClearAction;

        // Example: after only setQuery, dirtyFlags is 0x2; 0x2 & 0x11 is 0 so the hint is skipped,
        // while 0x2 & 0x12 is nonzero so the text is set.
        if ((dirtyFlags & 0x11L) != 0) {
            this.txtSearch.setHint(hint);
        }

        if ((dirtyFlags & 0x12L) != 0) {
            // The adapter leaves the EditText untouched when its text already equals query, so
            // rebinding with unchanged contents does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSearch, query);
        }

        if ((dirtyFlags & 0x14L) != 0) {
            // GONE rather than INVISIBLE, so a hidden icon takes no space in the layout.
            this.imageClearSearch.setVisibility(showClear ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // A null listener removes the earlier one, though the icon stays clickable.
            this.imageClearSearch.setOnClickListener(onClearAction);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hint
        flag 1 (0x2L): query
        flag 2 (0x4L): showClear
        flag 3 (0x8L): onClearAction
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
