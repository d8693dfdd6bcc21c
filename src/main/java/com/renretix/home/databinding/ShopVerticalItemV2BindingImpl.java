/*
 * Binds shop_vertical_item_v2 and writes the title variable into the name TextView. The root
 * LinearLayout occupies slot 0 and serves as the public llVerticalButtonMain field, so no separate
 * root field is kept. setTitle, or setVariable with the title id, sets bit 0x1, and invalidateAll
 * sets 0x2. executeBindings clears both bits and calls setText if either was set.
 */
package com.renretix.home.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.renretix.home.BR;
import com.renretix.home.R;

public class ShopVerticalItemV2BindingImpl extends ShopVerticalItemV2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivVerticalIcon, 1);
        // The icon goes to slot 1 and the name to slot 2, matching the casts in the private
        // constructor; the root takes slot 0.
        sViewsWithIds.put(R.id.tvVerticalName, 2);
    }
    public ShopVerticalItemV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, icon and name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ShopVerticalItemV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag on the root, the same view as llVerticalButtonMain, before this binding
        // is attached to it.
        this.llVerticalButtonMain.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so the first pass writes mTitle even when it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, which the 0x3 mask in executeBindings accepts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, for example 0x1 after a setTitle call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the title id is accepted. A non-String value makes the cast throw
        // ClassCastException.
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            // Other ids are reported back as unhandled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // Stored before the lock is taken, so a pass that sees the bit reads the new string.
        this.mTitle = Title;
        synchronized(this) {
            // ORs in the title bit and keeps a pending 0x2: 0x2 followed by setTitle gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear about the change before the rebind is queued.
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The title is a plain String, so there are no field changes to process.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied to a local before the check, so this pass uses a single value throughout.
        java.lang.String title = mTitle;

        // 0x3 spans the title and invalidate-all bits, so any of 0x1, 0x2 or 0x3 leads to exactly
        // one setText on the name view.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVerticalName, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
