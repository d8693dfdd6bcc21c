/*
 * Concrete binding for fragment_referafriend. The constructor has mapBindings walk the inflated
 * tree once into a ten-slot array, hands the views with ids to the parent constructor, clears the
 * tags on the two remaining views and schedules a rebind. setViewModel only stores the value and
 * executeBindings only clears the dirty flags, so no view is changed from the model here.
 */
package com.renretix.raf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renretix.raf.BR;
import com.renretix.raf.R;
import com.renretix.raf.delivery.referafriend.ReferAFriendViewModel;

public class FragmentReferafriendBindingImpl extends FragmentReferafriendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 have no entry here
        // and hold the views kept as mboundView0 and mboundView1.
        sViewsWithIds.put(R.id.headerContainer, 2);
        sViewsWithIds.put(R.id.text_description, 3);
        sViewsWithIds.put(R.id.viewCodeContainer, 4);
        sViewsWithIds.put(R.id.textCode, 5);
        sViewsWithIds.put(R.id.buttons_container, 6);
        sViewsWithIds.put(R.id.buttonShare, 7);
        sViewsWithIds.put(R.id.noTermsConditionsSpace, 8);
        sViewsWithIds.put(R.id.viewTermsConditions, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentReferafriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length, which covers slots 0 to 9, and 9 is the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentReferafriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from the slot given in sViewsWithIds; for example, buttonShare
        // comes from slot 7. The 0 matches onFieldChange, which watches nothing.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, where DataBindingUtil.getBinding can later find
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 0x2, the only flag this binding sets.
                // Any nonzero value makes hasPendingBindings return true.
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
        // Returns false for any other id, for example BR.vm (10), and then nothing is stored.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A non-null value of another type throws ClassCastException; null is accepted.
            setViewModel((ReferAFriendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ReferAFriendViewModel ViewModel) {
        // Unlike invalidateAll, this sets no dirty flag and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock that invalidateAll and hasPendingBindings
        // use. hasPendingBindings then returns false until the next invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
