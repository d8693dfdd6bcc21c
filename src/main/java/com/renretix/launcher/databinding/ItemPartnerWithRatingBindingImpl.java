/*
 * Fills a seven-slot array in one pass over the partner-with-rating tree. The slots hold the root
 * LinearLayout, two id-mapped views and four nested bindings for included layouts. The four
 * included bindings are linked to this one as their container. No variables or observed fields
 * exist, so the single dirty flag only marks whether a rebind has been requested.
 */
package com.renretix.launcher.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.renretix.launcher.R;

public class ItemPartnerWithRatingBindingImpl extends ItemPartnerWithRatingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven slots: root 0, ids 1 and 2, and includes 3 to 6. All four includes sit
        // directly under slot 0. Names, slots and layouts pair up by position, for example
        // layout_rating goes to slot 4 and layout_partner_dynamic_info to slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"layout_image_partner", "layout_rating", "layout_estimate_delivery_time", "layout_partner_dynamic_info"},
            new int[] {3, 4, 5, 6},
            new int[] {R.layout.layout_image_partner, R.layout.layout_rating, R.layout.layout_estimate_delivery_time, R.layout.layout_partner_dynamic_info});
        sViewsWithIds = new android.util.SparseIntArray();
        // The plain views take slots 1 and 2. Slots 3 to 6 are left to the includes.
        sViewsWithIds.put(R.id.clickable_view, 1);
        sViewsWithIds.put(R.id.text_partner_name, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemPartnerWithRatingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 7 matches the IncludedLayouts size, so slots 0 to 6 are all filled.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPartnerWithRatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must follow the slot order set above, or a nested binding would land in
        // the wrong field.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.renretix.launcher.databinding.LayoutImagePartnerBinding) bindings[3]
            , (com.renretix.launcher.databinding.LayoutRatingBinding) bindings[4]
            , (com.renretix.launcher.databinding.LayoutEstimateDeliveryTimeBinding) bindings[5]
            , (com.renretix.launcher.databinding.LayoutPartnerDynamicInfoBinding) bindings[6]
            );
        // The root is slot 0. Its tag is cleared before setRootTag stores this binding on it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each included binding is registered with this one as its container, so rebind requests
        // from them go through this binding.
        setContainedBinding(this.containerImagePartner);
        setContainedBinding(this.ratingContainerInclude);
        setContainedBinding(this.layoutEstimateDeliveryTime);
        setContainedBinding(this.layoutPartnerDynamicInfo);
        setRootTag(root);
        // Ends construction with flag 0x1 set and a rebind scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. It is written under the lock that executeBindings also
                // takes.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flag is checked. It is true until executeBindings zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id returns false, so no variable can be set.
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags in one locked step. No views are touched afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
