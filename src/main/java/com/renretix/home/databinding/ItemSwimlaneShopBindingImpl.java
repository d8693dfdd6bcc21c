/*
 * Binding for the swimlane shop item that maps six child views and one included layout, and binds
 * no variables of its own. The constructor maps eight slots, registers the included binding as
 * contained, tags the root and requests a pass. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to the included binding. This keeps the
 * included binding's refreshes, pending state and lifecycle in step with this one.
 */
package com.renretix.home.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.renretix.home.BR;
import com.renretix.home.R;

public class ItemSwimlaneShopBindingImpl extends ItemSwimlaneShopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the eight binding slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The included layout sits inside the view at slot 0, the root, and its binding is stored
        // in slot 7.
        sIncludes.setIncludes(0,
            new String[] {"layout_affordable_tag_discount_component"},
            new int[] {7},
            new int[] {R.layout.layout_affordable_tag_discount_component});
        sViewsWithIds = new android.util.SparseIntArray();
        // These IDs fill slots 1 to 6; slot 0 is the root and slot 7 is the include, which gives
        // eight slots.
        sViewsWithIds.put(R.id.clickable_foreground, 1);
        sViewsWithIds.put(R.id.image_item_swimlane_shop, 2);
        sViewsWithIds.put(R.id.image_swimlane_shop_logo, 3);
        sViewsWithIds.put(R.id.text_item_swimlane_shop_name, 4);
        sViewsWithIds.put(R.id.rating_item_swimlane_shop, 5);
        sViewsWithIds.put(R.id.text_item_swimlane_shop_delivery_time, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemSwimlaneShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings uses both tables, so slot 7 receives the included layout's binding rather
        // than a plain view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSwimlaneShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.renretix.home.databinding.LayoutAffordableTagDiscountComponentBinding) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding as a child so this binding drives its passes.
        setContainedBinding(this.discountSwimlaneShopTagContainer);
        setRootTag(root);
        // This runs after the included binding is registered, so the first invalidate reaches the
        // included binding as well.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single refresh bit for this binding; the included binding keeps its own
                // flags.
                mDirtyFlags = 0x1L;
        }
        // Propagates the refresh so the included binding also rebinds on the next pass.
        discountSwimlaneShopTagContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the included one still has dirty bits.
        if (discountSwimlaneShopTagContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variables are declared here, so every ID is rejected.
        variableSet = false;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included binding observe lifecycle-aware data with the
        // same owner.
        discountSwimlaneShopTagContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This binding has nothing of its own to write, so the pass only runs the included
        // binding's pending bindings.
        executeBindingsOn(discountSwimlaneShopTagContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
