/*
 * Implements the parent-category binding by recording which bindable values changed in a bit mask
 * and then updating only the affected views. Each setter stores its value, sets its bit under the
 * lock, notifies property listeners and requests a rebind. executeBindings then takes and clears
 * the mask and touches only the views whose bit, or the catch-all bit 0x20, is set. loading drives
 * the visibility of the collapse indicator and progress bar, expand drives the divider, onExpand
 * sets clickableView's listener and title sets the text; enable is only stored.
 */
package com.renretix.detail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renretix.detail.BR;
import com.renretix.detail.R;

public class ItemSecondLayerParentCategoryBindingImpl extends ItemSecondLayerParentCategoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only these three views are found by id. The root in slot 0 and the views in slots 1 to 5
        // are located by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_collapse, 6);
        sViewsWithIds.put(R.id.expandable_layout, 7);
        sViewsWithIds.put(R.id.recycler_view_children, 8);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bits: 0x1 loading, 0x2 onExpand, 0x4 title, 0x8 expand and 0x20 everything. The initial -1
     * keeps the binding pending until a pass runs.
     */
    private long mDirtyFlags = -1L;

    public ItemSecondLayerParentCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root, 1 to 5 are the tagged views and 6 to 8 are the id-mapped
        // views above, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemSecondLayerParentCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[5]
                , (com.renretix.baseui.components.expandablelayout.ExpandableLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ProgressBar) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find these views, now that direct
        // references are held.
        this.mboundView0.setTag(null);
        this.clickableView.setTag(null);
        this.divider.setTag(null);
        this.imageCollapseIndicator.setTag(null);
        this.loadingIndicator.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 0x20, so after this call the next pass
            // rewrites the state of all bound views.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches by BR id to the typed setter. A value of the wrong type fails the cast with
        // ClassCastException, and an unknown id returns false with nothing changed.
        boolean variableSet = true;
        if (BR.loading == variableId) {
            setLoading((Boolean) variable);
        }
        else if (BR.OnExpand == variableId) {
            setOnExpand((android.view.View.OnClickListener) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.expand == variableId) {
            setExpand((Boolean) variable);
        }
        else if (BR.enable == variableId) {
            setEnable((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnable(@Nullable Boolean Enable) {
        // The value is only stored. No view reads enable, so this setter sets no dirty bit and
        // requests no rebind.
        this.enable = Enable;
    }

    @Override
    public void setExpand(@Nullable Boolean Expand) {
        this.expand = Expand;
        // The bit is set under the same lock that executeBindings uses to take and clear the mask,
        // so a change made during a pass is kept for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Listeners observing this binding are notified first; requestRebind then asks for
        // executeBindings to run instead of touching the views here.
        notifyPropertyChanged(BR.expand);
        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable Boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    public void setOnExpand(@Nullable android.view.View.OnClickListener OnExpand) {
        this.onExpand = OnExpand;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.OnExpand);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value is read into a local once, so every view updated in this pass sees the same
        // snapshot.
        java.lang.Boolean loading = this.loading;
        int loadingVisibility = 0;
        java.lang.Boolean expand = this.expand;
        android.view.View.OnClickListener onExpand = this.onExpand;
        java.lang.String title = this.title;
        int dividerVisibility = 0;
        int collapseIndicatorVisibility = 0;

        // 0x21 means loading changed or everything is invalid. safeUnbox turns null into false, so
        // a null or false loading shows the indicator (VISIBLE) and hides the progress bar (GONE).
        // true gives INVISIBLE and VISIBLE, and INVISIBLE keeps the indicator's space in the
        // layout.
        if ((dirtyFlags & 0x21L) != 0) {
                // read ViewDataBinding.safeUnbox(loading)
                boolean safeUnboxLoading = ViewDataBinding.safeUnbox(loading);
            if((dirtyFlags & 0x21L) != 0) {
                if(safeUnboxLoading) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }

                    // read ViewDataBinding.safeUnbox(loading) ? View.INVISIBLE : View.VISIBLE
                    collapseIndicatorVisibility = safeUnboxLoading ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
                    // read ViewDataBinding.safeUnbox(loading) ? View.VISIBLE : View.GONE
                    loadingVisibility = safeUnboxLoading ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // expand follows the same pattern: null or false hides the divider with GONE, and true
        // shows it.
        if ((dirtyFlags & 0x28L) != 0) {
                    // read ViewDataBinding.safeUnbox(expand)
                    boolean safeUnboxExpand = ViewDataBinding.safeUnbox(expand);
            if((dirtyFlags & 0x28L) != 0) {
                if(safeUnboxExpand) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                    // read ViewDataBinding.safeUnbox(expand) ? View.VISIBLE : View.GONE
                    dividerVisibility = safeUnboxExpand ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // A null onExpand removes the click listener from clickableView.
        if ((dirtyFlags & 0x22L) != 0) {
            this.clickableView.setOnClickListener(onExpand);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.divider.setVisibility(dividerVisibility);
        }
        // The indicator and the progress bar share the loading bit, so both change in the same
        // pass.
        if ((dirtyFlags & 0x21L) != 0) {
            this.imageCollapseIndicator.setVisibility(collapseIndicatorVisibility);
            this.loadingIndicator.setVisibility(loadingVisibility);
        }
        // For example, setTitle alone leaves the mask at 0x4; 0x4 & 0x24 is nonzero while 0x4 &
        // 0x21, 0x22 and 0x28 are zero, so only the title text is rewritten.
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, title);
        }
    }
}
