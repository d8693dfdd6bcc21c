/*
 * Fills the title and subtitle text views from the value of the view model's donationConfirmation
 * LiveData. Changes are kept in the mDirtyFlags bit mask, which is touched only while synchronized
 * on this. setViewModel, invalidateAll and the LiveData callback set bits and request a rebind,
 * and executeBindings takes and clears the mask and then reads view model, LiveData, value and
 * fields. The LiveData is watched through observed slot 0, and the Color variable is only stored:
 * it sets no bit and reaches no view.
 */
package com.renretix.donation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renretix.donation.BR;
import com.renretix.donation.R;
import com.renretix.donation.businesslogic.viewmodels.DonationConfirmationViewModel;

public class ConfirmDonationBindingImpl extends ConfirmDonationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the logo gets a fixed slot, 3; slots 0 to 2 (card, title, subtitle) are mapped
        // without ids, and their tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.confirmation_logo, 3);
    }

    public ConfirmDonationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, covering slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ConfirmDonationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root card, 1 the title, 2 the subtitle and 3 the logo; the 1 before them
        // reserves the single observed slot used for the LiveData.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.confirmationContainer.setTag(null);
        this.confirmationSubtitle.setTag(null);
        this.confirmationTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing, because 0x8 alone already passes the 0xd test in
            // executeBindings (0x8 & 0xd = 0x8), so both texts are set again.
            mDirtyFlags = 0x8L;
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
        if (BR.Color == variableId) {
            setColor((android.graphics.Color) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((DonationConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setColor(@Nullable android.graphics.Color Color) {
        // No dirty bit and no rebind, so changing the color alone updates nothing on screen.
        this.mColor = Color;
    }
    @Override
    public void setViewModel(@Nullable DonationConfirmationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDonationConfirmation((androidx.lifecycle.MutableLiveData<com.renretix.donation.entities.DonationConfirmation>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDonationConfirmation(androidx.lifecycle.MutableLiveData<com.renretix.donation.entities.DonationConfirmation> ViewModelDonationConfirmation, int fieldId) {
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
        java.lang.String viewModelDonationConfirmationBody = null;
        com.renretix.donation.businesslogic.viewmodels.DonationConfirmationViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.renretix.donation.entities.DonationConfirmation> viewModelDonationConfirmation = null;
        com.renretix.donation.entities.DonationConfirmation viewModelDonationConfirmationValue = null;
        java.lang.String viewModelDonationConfirmationValueTitle = null;

        // 0xd combines 0x1, 0x4 and 0x8; after setViewModel alone the mask is 0x4, and 0x4 & 0xd
        // is nonzero, so the chain is read again.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.donationConfirmation
                    viewModelDonationConfirmation = viewModel.getDonationConfirmation();
                }
                // Registering on every pass moves the observer to whichever LiveData the current
                // view model returns; a null here, from a missing view model, drops the earlier
                // registration.
                updateLiveDataRegistration(0, viewModelDonationConfirmation);


                if (viewModelDonationConfirmation != null) {
                    // read viewModel.donationConfirmation.getValue()
                    viewModelDonationConfirmationValue = viewModelDonationConfirmation.getValue();
                }


                if (viewModelDonationConfirmationValue != null) {
                    // read viewModel.donationConfirmation.getValue().body
                    viewModelDonationConfirmationBody = viewModelDonationConfirmationValue.getBody();
                    // read viewModel.donationConfirmation.getValue().title
                    viewModelDonationConfirmationValueTitle = viewModelDonationConfirmationValue.getTitle();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // If the view model, its LiveData or the value is null, both strings stay null and
            // both views are cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmationSubtitle, viewModelDonationConfirmationBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmationTitle, viewModelDonationConfirmationValueTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.donationConfirmation
        0x4L: viewModel
        0x8L: invalidate all
    */
}
