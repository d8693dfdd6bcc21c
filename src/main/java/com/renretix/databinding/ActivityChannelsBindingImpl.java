/*
 * Wires the channels layout's views into ActivityChannelsBinding without any bound expressions.
 * The constructor looks up thirteen views by slot and hands them to the superclass. Because
 * nothing is observed and no variables exist, executeBindings only clears the dirty flags, and the
 * field-change callback always reports no change.
 */
package com.renretix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renretix.R;

public class ActivityChannelsBindingImpl extends ActivityChannelsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must match the casts in the private constructor. Slot 0, the root
        // coordinator layout, is absent from this table and comes from its view tag.
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(com.renretix.fwf.R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.iv_header_container, 3);
        sViewsWithIds.put(R.id.iv_header_background, 4);
        sViewsWithIds.put(R.id.iv_ic_channel, 5);
        sViewsWithIds.put(com.renretix.raf.R.id.tv_title, 6);
        sViewsWithIds.put(R.id.campaign_detail_cta, 7);
        sViewsWithIds.put(R.id.view_line, 8);
        sViewsWithIds.put(com.renretix.fwf.R.id.toolbar, 9);
        sViewsWithIds.put(com.mobmedianet.appetito24.R.id.rv_items, 10);
        sViewsWithIds.put(com.mobmedianet.appetito24.R.id.view_empty_result, 11);
        sViewsWithIds.put(com.mobmedianet.appetito24.R.id.view_loader, 12);
    }

    public ActivityChannelsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one more than the highest slot used above, which is 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityChannelsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, since no LiveData or observable values are bound in this layout.
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (com.renretix.activities.customviews.CustomEmptyView) bindings[11]
            , (android.view.View) bindings[8]
            , (com.renretix.activities.helpers.helpers.ChannelLoaderHelper) bindings[12]
            );
        // Clears the root's lookup tag once the view is held in activityChannelsContainer.
        this.activityChannelsContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; it marks a pending pass that has no views to update.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value before the first
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed slots, every localFieldId falls through to false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags under the lock makes hasPendingBindings return false once this
            // pass has run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
