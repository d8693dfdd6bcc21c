/*
 * Fills three text views from the view model's donationSummary LiveData: action into
 * actionTextview, title into mainText and name into secondaryText. Changes are kept in the
 * mDirtyFlags bit mask, touched only while synchronized on this. setViewModel, invalidateAll and
 * the LiveData callback set bits and request a rebind, and executeBindings takes and clears the
 * mask before reading view model, LiveData, value and fields. The LiveData is watched through
 * observed slot 0, so each new value sets bit 0x1 and all three texts are set again.
 */
package com.renretix.donation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renretix.donation.BR;
import com.renretix.donation.R;
import com.renretix.donation.businesslogic.viewmodels.DonationActionViewModel;

public class DonationActionBindingImpl extends DonationActionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fixed slots 4 to 10 go to views looked up by id; slots 0 to 3, the container and the
        // three bound texts, are mapped without ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.donation_logo_layout, 4);
        sViewsWithIds.put(R.id.separator, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.action_logo, 8);
        sViewsWithIds.put(R.id.action_section_group, 9);
        sViewsWithIds.put(R.id.action_edit, 10);
    }

    public DonationActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DonationActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the constructor's parameter order, not slot order: slot 10 becomes
        // actionEdit, slot 3 actionTextview and slot 0 the container root.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            );
        // Tags are cleared only on the four views mapped without a fixed id.
        this.actionTextview.setTag(null);
        this.donationActionContainer.setTag(null);
        this.mainText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone passes the 0x7 test in executeBindings, so the first pass after
            // construction sets all three texts.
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
        if (BR.viewModel == variableId) {
            setViewModel((DonationActionViewModel) variable);
        }
        else {
            // Any other variable id returns false and sets nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DonationActionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks a new view model; the rebind will read and register its donationSummary
            // again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDonationSummary((androidx.lifecycle.LiveData<com.renretix.donation.entities.DonationCampaignSummary>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDonationSummary(androidx.lifecycle.LiveData<com.renretix.donation.entities.DonationCampaignSummary> ViewModelDonationSummary, int fieldId) {
        // Only the whole-object notice BR._all marks the LiveData dirty; any other field id
        // returns false and asks for no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the mask under the lock means a setter that runs during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDonationSummaryName = null;
        java.lang.String viewModelDonationSummaryTitle = null;
        java.lang.String viewModelDonationSummaryAction = null;
        com.renretix.donation.businesslogic.viewmodels.DonationActionViewModel viewModel = mViewModel;
        com.renretix.donation.entities.DonationCampaignSummary viewModelDonationSummaryValue = null;
        androidx.lifecycle.LiveData<com.renretix.donation.entities.DonationCampaignSummary> viewModelDonationSummary = null;

        // 0x7 spans every flag, so any pending bit reads the whole chain again; for example, a
        // LiveData update leaves 0x1, and 0x1 & 0x7 = 1.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.donationSummary
                    viewModelDonationSummary = viewModel.getDonationSummary();
                }
                // Registering on every pass moves the observer to whichever LiveData the current
                // view model returns; a null here, from a missing view model, drops the earlier
                // registration.
                updateLiveDataRegistration(0, viewModelDonationSummary);


                if (viewModelDonationSummary != null) {
                    // read viewModel.donationSummary.getValue()
                    viewModelDonationSummaryValue = viewModelDonationSummary.getValue();
                }


                // A null view model, LiveData or value leaves all three strings null, so the three
                // views are cleared.
                if (viewModelDonationSummaryValue != null) {
                    // read viewModel.donationSummary.getValue().name
                    viewModelDonationSummaryName = viewModelDonationSummaryValue.getName();
                    // read viewModel.donationSummary.getValue().title
                    viewModelDonationSummaryTitle = viewModelDonationSummaryValue.getTitle();
                    // read viewModel.donationSummary.getValue().action
                    viewModelDonationSummaryAction = viewModelDonationSummaryValue.getAction();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionTextview, viewModelDonationSummaryAction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainText, viewModelDonationSummaryTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, viewModelDonationSummaryName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.donationSummary
        0x2L: viewModel
        0x4L: invalidate all
    */
}
