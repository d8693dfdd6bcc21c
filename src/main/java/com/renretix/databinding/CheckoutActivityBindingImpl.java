/*
 * Wires the checkout screen. mapBindings fills a ten-slot array with the root LinearLayout at slot
 * 0 and nine id-tagged views at slots 1 to 9. The private constructor casts each slot into the
 * parent's parameter order. The layout has no variables, so setVariable stores nothing and a
 * rebind only snapshots and clears the dirty flags under a lock.
 */
package com.renretix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renretix.R;
import com.renretix.baseui.components.views.CustomPrimaryToolbar;
import com.renretix.checkout.view.customviews.error.ErrorView;
import com.renretix.ncr.joker.component.JokerTimerBarCustomView;
import com.renretix.ncr.joker.component.variation.JokerTimerBarVariationCustomView;

public class CheckoutActivityBindingImpl extends CheckoutActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot order follows this table, not the parent's field order; button_add_more, for
        // example, is slot 7 and becomes the constructor's first view argument.
        sViewsWithIds.put(R.id.custom_toolbar_primary, 1);
        // Some ids come from another R class, but each still needs its own slot here.
        sViewsWithIds.put(com.mobmedianet.appetito24.R.id.fragment_container, 2);
        sViewsWithIds.put(R.id.ll_footer, 3);
        sViewsWithIds.put(com.mobmedianet.appetito24.R.id.jokerTimeBar, 4);
        sViewsWithIds.put(com.mobmedianet.appetito24.R.id.jokerTimeBarVariation, 5);
        sViewsWithIds.put(R.id.button_confirm_order, 6);
        sViewsWithIds.put(R.id.button_add_more, 7);
        sViewsWithIds.put(R.id.tooltipReference, 8);
        sViewsWithIds.put(R.id.errorView, 9);
    }

    public CheckoutActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 10 is the root plus the nine ids; adding an id to the table requires raising this
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CheckoutActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[7]
            , (Button) bindings[6]
            , (LinearLayout) bindings[0]
            , (CustomPrimaryToolbar) bindings[1]
            , (ErrorView) bindings[9]
            , (FrameLayout) bindings[2]
            , (JokerTimerBarCustomView) bindings[4]
            , (JokerTimerBarVariationCustomView) bindings[5]
            , (LinearLayout) bindings[3]
            , (View) bindings[8]
            );
        // Clears the root's tag through the parent field, then setRootTag records this binding on
        // the root.
        this.checkoutContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            // Returns true for any id and stores nothing.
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
            // Taken and reset under the same lock as invalidateAll, so a request made at the same
            // time is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
