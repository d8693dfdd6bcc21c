/*
 * Concrete binding for the quick offer item: it maps the layout's views into eleven slots, hands
 * them to QuickOfferItemBinding, and keeps its own dirty flags in step with those of the included
 * discount tag binding. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each reach both this binding and the child. A change notice from the child with id BR._all sets
 * this binding's bit 0, marking it dirty again.
 */
package com.renretix.quix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renretix.quix.BR;

public class QuickOfferItemBindingImpl extends QuickOfferItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The include sits inside the view in slot 1, the image CardView, and its binding takes
        // slot 2; the remaining ids fill slots 3 to 10, with slot 0 the root.
        sIncludes.setIncludes(1, 
            new String[] {"layout_quick_offers_discount_tag"},
            new int[] {2},
            new int[] {com.renretix.quix.R.layout.layout_quick_offers_discount_tag});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renretix.quix.R.id.image_product, 3);
        sViewsWithIds.put(com.renretix.quix.R.id.title_container, 4);
        sViewsWithIds.put(com.renretix.quix.R.id.text_partner_name, 5);
        sViewsWithIds.put(com.renretix.quix.R.id.text_delivery_time, 6);
        sViewsWithIds.put(com.renretix.quix.R.id.text_product_name, 7);
        sViewsWithIds.put(com.renretix.quix.R.id.text_price, 8);
        sViewsWithIds.put(com.renretix.quix.R.id.text_old_price, 9);
        sViewsWithIds.put(com.renretix.quix.R.id.on_clickable_view, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public QuickOfferItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private QuickOfferItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: bindings[1] is the
        // CardView and bindings[10] the clickable view; the 1 is the single observed field, the
        // child binding.
        super(bindingComponent, root, 1
            , (com.renretix.quix.databinding.LayoutQuickOffersDiscountTagBinding) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.imageContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // After this call mDirtyFlags is 0x2 and the child is invalidated too, so both sides
        // rebind.
        discountTagContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the child alone also counts, so callers see the item as dirty until
        // both are clean.
        if (discountTagContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        discountTagContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDiscountTagContainer((com.renretix.quix.databinding.LayoutQuickOffersDiscountTagBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDiscountTagContainer(com.renretix.quix.databinding.LayoutQuickOffersDiscountTagBinding DiscountTagContainer, int fieldId) {
        // Example: with flags at 0x2 after invalidateAll, an _all notice from the child turns them
        // into 0x3; any other field id returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flags are cleared under the lock, then the child runs its own pending bindings; no
        // view of this layout is written directly.
        executeBindingsOn(discountTagContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): discountTagContainer
        flag 1 (0x2L): null
    flag mapping end*/
}
