/*
 * Concrete binding for the auth landing layout. The constructor finds the six id-carrying views
 * once, and each later rebind wires the four login and register buttons to the view model. setVm
 * stores the model, marks bit 0x1 and schedules a rebind. executeBindings then takes and clears
 * the flags under the lock and, when either bit is set and a model is present, gives each button a
 * click listener that calls the matching model method. mDirtyFlags is the shared state, and after
 * construction every read and write of it happens inside synchronized(this).
 */
package com.renretix.useraccount.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renretix.useraccount.BR;
import com.renretix.useraccount.R;

public class ActivityAuthLandingV1BindingImpl extends ActivityAuthLandingV1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The values 1 to 6 are the slots where mapBindings puts each view by id; slot 0 is the
        // root. These slots match the casts in the private constructor.
        sViewsWithIds.put(R.id.logo, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.emailLoginBtn, 3);
        sViewsWithIds.put(R.id.facebookLoginBtn, 4);
        sViewsWithIds.put(R.id.googleLoginBtn, 5);
        sViewsWithIds.put(R.id.newUserBtn, 6);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityAuthLandingV1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 7 covers the root plus the six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAuthLandingV1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass runs even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending 0x1, but 0x2 alone still passes the 0x3
                // test in executeBindings.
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
        if (BR.vm == variableId) {
            // The cast accepts null and throws ClassCastException for any other type. Every id
            // other than BR.vm leaves the state untouched and returns false.
            setVm((com.renretix.useraccount.v1.delivery.auth.AuthLandingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.renretix.useraccount.v1.delivery.auth.AuthLandingViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 marks a new model. The later rebind reads mVm, not the argument.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.renretix.useraccount.v1.delivery.auth.AuthLandingViewModel vm = mVm;
        // A null model skips this block, so listeners set for an earlier model stay attached.
        if ((dirtyFlags & 0x3L) != 0 && vm != null) {
            // Each lambda captures the local vm. A later setVm reaches the buttons only after the
            // next rebind replaces these listeners.
            this.emailLoginBtn.setOnClickListener(v -> vm.onEmailClicked());
            this.facebookLoginBtn.setOnClickListener(v -> vm.onFacebookClicked());
            this.googleLoginBtn.setOnClickListener(v -> vm.onGoogleClicked());
            this.newUserBtn.setOnClickListener(v -> vm.goRegister());
        }
    }
    /**
     * The constructor's invalidateAll overwrites this all-ones start value.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
