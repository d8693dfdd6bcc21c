/*
 * Implements the banner binding with a dirty mask: 0x1 for the shimmer flag, 0x2 for the listener
 * and 0x4 for a full refresh. Setters store the value, set their bit under the lock, notify the
 * property and request a rebind. executeBindings copies and clears the mask, then shows or hides
 * the shimmer and sets the click listener on the root FrameLayout. The banner image is mapped but
 * never written by this class.
 */
package com.renretix.home.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.renretix.home.BR;
import com.renretix.home.R;

public class ItemBannerLauncherBindingImpl extends ItemBannerLauncherBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The image and shimmer views take slots 1 and 2, and the root FrameLayout is slot 0.
        sViewsWithIds.put(R.id.image_launcher_banner, 1);
        sViewsWithIds.put(R.id.shimmer_launcher_banner, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemBannerLauncherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover the root and the two id-bearing views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemBannerLauncherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            );
        // The root is kept privately because it receives the click listener in executeBindings.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass refreshes everything, so the shimmer is GONE until the flag is set to
        // true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks, 0x5 and 0x6, forcing both updates.
                mDirtyFlags = 0x4L;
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
        if (BR.showShimmer == variableId) {
            // The incoming Object is cast to Boolean and unboxed into the primitive parameter.
            setShowShimmer((Boolean) variable);
        }
        else if (BR.onAction == variableId) {
            setOnAction((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowShimmer(@Nullable boolean ShowShimmer) {
        this.mShowShimmer = ShowShimmer;
        synchronized(this) {
            // OR keeps other pending bits, and the lock pairs with executeBindings'
            // read-and-clear.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showShimmer);
        super.requestRebind();
    }
    @Override
    public void setOnAction(@Nullable android.view.View.OnClickListener OnAction) {
        this.mOnAction = OnAction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onAction);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing right after the copy lets any later setter schedule a fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showShimmer = mShowShimmer;
        android.view.View.OnClickListener onAction = mOnAction;

        // For example, after setShowShimmer(true) alone the mask is 0x1, and 0x1 & 0x5 = 0x1, so
        // visibility updates while the listener stays as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            // true maps to VISIBLE and false maps to GONE, so a hidden shimmer takes no space.
            this.shimmerLauncherBanner.setVisibility(showShimmer ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // The listener covers the whole root FrameLayout, and null is passed through
            // unchanged.
            this.mboundView0.setOnClickListener(onAction);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showShimmer
        flag 1 (0x2L): onAction
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
