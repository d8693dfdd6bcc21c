/*
 * Implements the simple-section binding with a dirty bit per bindable value. Each setter stores
 * its value, sets its bit under the lock, notifies property listeners and requests a rebind.
 * executeBindings then takes and clears the mask and applies only the matching updates: title and
 * quantityProducts become text, showQuantityProducts sets the count's visibility, and onClick
 * becomes the listener of the untyped view in slot 3. The catch-all bit 0x10, set by
 * invalidateAll, makes a pass apply all of these.
 */
package com.renretix.detail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renretix.detail.BR;

public class ItemSecondLayerSimpleSectionBindingImpl extends ItemSecondLayerSimpleSectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are no id-only views, so all four slots are filled from binding tags.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This untyped view in slot 3 receives the onClick listener; this class sets no listener on
     * the root.
     */
    @NonNull
    private final android.view.View mboundView3;

    /**
     * Bits: 0x1 title, 0x2 quantityProducts, 0x4 showQuantityProducts, 0x8 onClick and 0x10
     * everything. The initial -1 keeps the binding pending until a pass runs.
     */
    private long mDirtyFlags = -1L;

    public ItemSecondLayerSimpleSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 is textTitle, 2 is textQuantityProducts and 3 is the
        // clickable view, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemSecondLayerSimpleSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.textQuantityProducts.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings, so the next pass sets all text,
            // visibility and listener state.
            mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.quantityProducts == variableId) {
            setQuantityProducts((java.lang.String) variable);
        }
        else if (BR.showQuantityProducts == variableId) {
            setShowQuantityProducts((java.lang.Boolean) variable);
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
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.onClick = OnClick;
        // The bit is set under the lock that executeBindings uses to take and clear the mask, so a
        // change made during a pass carries into the next one.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    public void setQuantityProducts(@Nullable String QuantityProducts) {
        this.quantityProducts = QuantityProducts;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.quantityProducts);
        super.requestRebind();
    }

    @Override
    public void setShowQuantityProducts(@Nullable Boolean ShowQuantityProducts) {
        this.showQuantityProducts = ShowQuantityProducts;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showQuantityProducts);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        java.lang.String title = this.title;
        java.lang.String quantityProducts = this.quantityProducts;
        java.lang.Boolean showQuantityProducts = this.showQuantityProducts;
        android.view.View.OnClickListener onClick = this.onClick;
        // Defaults to 0, which is VISIBLE, but it is applied only when the 0x14 mask matches
        // below.
        int quantityProductsTextViewTextViewVISIBLETextViewGONE = 0;

        // safeUnbox maps null to false, so a null or false showQuantityProducts gives GONE and
        // true gives VISIBLE. GONE also removes the space the count would take.
        if ((dirtyFlags & 0x14L) != 0) {
                    // read ViewDataBinding.safeUnbox(showQuantityProducts)
                    boolean safeUnboxShowQuantityProducts = ViewDataBinding.safeUnbox(showQuantityProducts);
            if((dirtyFlags & 0x14L) != 0) {
                if(safeUnboxShowQuantityProducts) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                    // read ViewDataBinding.safeUnbox(showQuantityProducts) ? TextView.VISIBLE : TextView.GONE
                    quantityProductsTextViewTextViewVISIBLETextViewGONE = safeUnboxShowQuantityProducts ? android.widget.TextView.VISIBLE : android.widget.TextView.GONE;
        }
        // A null onClick removes the listener from the slot 3 view.
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView3.setOnClickListener(onClick);
        }
        // The count's text and visibility use separate bits. For example, setQuantityProducts("3")
        // alone leaves 0x2, so the text updates while the visibility block (0x14) is skipped and a
        // hidden count stays GONE.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textQuantityProducts, quantityProducts);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.textQuantityProducts.setVisibility(quantityProductsTextViewTextViewVISIBLETextViewGONE);
        }
        // 0x11 matches when title changed or everything is invalid; a null title passes through to
        // the adapter unchanged.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, title);
        }
    }
}
