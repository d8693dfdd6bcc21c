/*
 * Binds the users list layout to its views and an optional UsersListViewModel. The static table
 * gives each view id a slot, the public constructor has mapBindings fill a 12-slot array from the
 * root, and the private constructor passes the cast views to UsersListBinding. mDirtyFlags is the
 * shared state: invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it,
 * each under the instance lock.
 */
package com.renretix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renretix.chat.BR;
import com.renretix.chat.R;

public class UsersListBindingImpl extends UsersListBinding {
    @Nullable private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is not listed here
     * because it holds the root, which the private constructor reads as the RelativeLayout
     * layoutGroupChatRoot.
     */
    @Nullable private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.progressLoading, 1);
        sViewsWithIds.put(R.id.appbarlayout, 2);
        sViewsWithIds.put(R.id.toolbarGuidelineHorizontal, 3);
        sViewsWithIds.put(R.id.ivChatBack, 4);
        sViewsWithIds.put(R.id.tvRiderName, 5);
        sViewsWithIds.put(R.id.tvLocalName, 6);
        sViewsWithIds.put(R.id.dividerTopLine, 7);
        sViewsWithIds.put(R.id.listGuidelineVertical, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.lnTypingEvent, 10);
        sViewsWithIds.put(R.id.animation, 11);
    }

    public UsersListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 12 slots: the root at index 0 plus the 11 ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private UsersListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (com.renretix.chat.view.customview.BindableView) bindings[10]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.layoutGroupChatRoot.setTag(null);
        setRootTag(root);
        // Narrows the flags to bit 0x2 and requests a rebind, so hasPendingBindings stays true
        // until executeBindings clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only the viewModel id is accepted, and any other id makes this return false. A non-null
        // object of the wrong type fails the cast with a ClassCastException, while null passes the
        // cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.renretix.chat.view.users.viewmodel.UsersListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renretix.chat.view.users.viewmodel.UsersListViewModel ViewModel) {
        // Writes the field declared in UsersListBinding and leaves mDirtyFlags unchanged.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen together inside the lock, so an invalidateAll on
            // another thread lands either before the snapshot or after the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
