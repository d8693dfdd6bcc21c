/*
 * Binding for the make donation screen. It maps the layout's views into nine slots, wires the
 * included header and body bindings, and holds one variable, the MakeDonationViewModel. Dirty
 * flags record what changed. Invalidation, lifecycle owner and pending checks are forwarded to
 * both included bindings, and executeBindings runs them after clearing its own flags.
 */
package com.renretix.donation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renretix.donation.BR;
import com.renretix.donation.R;
import com.renretix.donation.businesslogic.viewmodels.MakeDonationViewModel;

public class MakeDonationActivityBindingImpl extends MakeDonationActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root. The header is included inside the collapsing toolbar (slot 3) and the
        // body directly under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"make_donation_body"},
            new int[] {7},
            new int[] {R.layout.make_donation_body});
        sIncludes.setIncludes(3,
            new String[] {"make_donation_header"},
            new int[] {6},
            new int[] {R.layout.make_donation_header});
        // Maps each view id to its slot; these slots must match the indexes cast in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_donation, 1);
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar, 3);
        sViewsWithIds.put(R.id.donation_header_image, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.anchor_view, 8);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public MakeDonationActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the nine-slot array that the private
        // constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MakeDonationActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[1]
            , (View) bindings[8]
            , (AppBarLayout) bindings[2]
            , (CollapsingToolbarLayout) bindings[3]
            , (ImageView) bindings[4]
            , (MakeDonationHeaderBinding) bindings[6]
            , (MakeDonationBodyBinding) bindings[7]
            , (Toolbar) bindings[5]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2L), the flag tied to no variable; the viewModel flag 0x1L
                // is set by setViewModel.
                mDirtyFlags = 0x2L;
        }
        // Included bindings are invalidated too, since this binding runs their execution.
        donationHeaderLayout.invalidateAll();
        makeDonationBodyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag is set here or either included binding has work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (donationHeaderLayout.hasPendingBindings()) {
            return true;
        }
        if (makeDonationBodyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false, so the caller knows that
        // variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((MakeDonationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MakeDonationViewModel ViewModel) {
        // A null model is stored like any other, and a rebind is requested even when the same
        // model is set again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the included bindings observe with the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        donationHeaderLayout.setLifecycleOwner(lifecycleOwner);
        makeDonationBodyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a change that arrives during execution
            // is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Header runs before body, and both run even when no flag was set here.
        executeBindingsOn(donationHeaderLayout);
        executeBindingsOn(makeDonationBodyLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
