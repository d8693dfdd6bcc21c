/*
 * Concrete binding for the partner swimlane item. It maps the fourteen id-tagged views plus the
 * root into the base class fields, then runs a single binding pass that only clears its one dirty
 * bit. No variable is stored, so after construction the binding does nothing but hold view
 * references.
 */
package com.renretix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renretix.R;

public class PartnerSwimlaneItemBindingImpl extends PartnerSwimlaneItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fourteen ids fill slots 1 to 14 and the root takes slot 0, which gives the count of 15
     * passed to mapBindings. text_view_name and text_view_separator take their ids from the
     * checkout module's R class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.partner_header_image, 1);
        sViewsWithIds.put(R.id.discount_background, 2);
        sViewsWithIds.put(R.id.partner_discount, 3);
        sViewsWithIds.put(R.id.partner_discount_off, 4);
        sViewsWithIds.put(R.id.guidelineH1, 5);
        sViewsWithIds.put(R.id.partner_favorite, 6);
        sViewsWithIds.put(R.id.guidelineV, 7);
        sViewsWithIds.put(R.id.guidelineH, 8);
        sViewsWithIds.put(R.id.partner_logo, 9);
        sViewsWithIds.put(R.id.guidelineV2, 10);
        sViewsWithIds.put(com.renretix.checkout.R.id.text_view_name, 11);
        sViewsWithIds.put(R.id.partner_rating, 12);
        sViewsWithIds.put(com.renretix.checkout.R.id.text_view_separator, 13);
        sViewsWithIds.put(R.id.partner_delivery_time, 14);
    }

    private long mDirtyFlags = -1L;
    public PartnerSwimlaneItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root plus the fourteen views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PartnerSwimlaneItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not index order. For example,
        // the first argument is index 2 (the discount background) and the last is index 13 (the
        // separator).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (com.renretix.baseui.components.views.imageview.RoundedImageView) bindings[1]
            , (com.renretix.baseui.components.views.imageview.RoundedImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.renretix.activities.customviews.ratingview.RatingView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        // Only the root is reached through a tag, so only its tag is cleared. The other views are
        // found by id.
        this.partnerMainContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit any method here ever sets.
                mDirtyFlags = 0x1L;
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
        // Takes no value and stores nothing, and the result is true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the mask makes hasPendingBindings return false until invalidateAll runs
            // again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
