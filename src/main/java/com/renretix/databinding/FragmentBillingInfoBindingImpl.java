/*
 * Connects the billing-info layout to a PlusSubscribeViewModel and a CreditCard. Setters, LiveData
 * callbacks and invalidateAll each OR a bit into mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and recomputes only the views whose mask
 * matches. The view model's rebrand flag decides which header element is visible, its monthly fee
 * LiveData feeds the payment text, the card goes to the nested card binding, and four click
 * callbacks forward to view model methods. The nested card binding is invalidated, checked, given
 * the lifecycle owner and executed along with this one.
 */
package com.renretix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renretix.R;

public class FragmentBillingInfoBindingImpl extends FragmentBillingInfoBinding implements com.renretix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 26 slots in total. Slot 3 hosts an include of credit_card_item, whose binding is placed
        // at slot 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(3, 
            new String[] {"credit_card_item"},
            new int[] {9},
            new int[] {R.layout.credit_card_item});
        // Slots 10 to 25 are views reached by id. Slots 0 to 8 are found through their binding
        // tags, which the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.billingInfoHeaderLayout, 10);
        sViewsWithIds.put(R.id.billingInfoCustomToolbar, 11);
        sViewsWithIds.put(R.id.billingInfoFragmentContainer, 12);
        sViewsWithIds.put(R.id.billingInfoScrollView, 13);
        sViewsWithIds.put(R.id.billingInfoAddCardHeader, 14);
        sViewsWithIds.put(R.id.billingInfoDescriptionText, 15);
        sViewsWithIds.put(R.id.headerLineSeparator, 16);
        sViewsWithIds.put(R.id.billingInfoChangeCardButtonText, 17);
        sViewsWithIds.put(R.id.billingInfoChangeCardSeparator, 18);
        sViewsWithIds.put(R.id.billingInfoHeaderText, 19);
        sViewsWithIds.put(R.id.billingInfoBillingHeaderText, 20);
        sViewsWithIds.put(R.id.billingInfoFormFields, 21);
        sViewsWithIds.put(R.id.billingInfoTermsAndConditionsLinearLayout, 22);
        sViewsWithIds.put(R.id.billingInfoTermsAndConditionsText, 23);
        sViewsWithIds.put(R.id.billingInfoButtonConfirmLayout, 24);
        sViewsWithIds.put(R.id.billingInfoFragmentsContainer, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public FragmentBillingInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves every slot once; the private constructor then casts each entry to its field
        // type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentBillingInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed slots: 0 for isReBrandPlus, 1 for the included card
        // binding, 2 for monthlyFeeTextInfo, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.view.View) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (com.renretix.databinding.CreditCardItemBinding) bindings[9]
            , (android.widget.Button) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.view.View) bindings[16]
            );
        // Clears the binding tags from the tagged views now that they are resolved.
        this.billingInfoAddCardButton.setTag(null);
        this.billingInfoChangeCardButton.setTag(null);
        this.billingInfoHeaderLogoPlus.setTag(null);
        this.billingInfoHeaderNamePlus.setTag(null);
        this.billingInfoPaymentInfoText.setTag(null);
        this.billingInfoRelativeLayout.setTag(null);
        this.billingInfoSubscribeButton.setTag(null);
        this.billingInfoTermsAndConditionsButton.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.renretix.generated.callback.OnClickListener(this, 4);
        // Each listener carries a source id that _internalCallbackOnClick switches on: 1 add card,
        // 2 change card, 3 terms and conditions, 4 subscribe.
        mCallback8 = new com.renretix.generated.callback.OnClickListener(this, 1);
        mCallback10 = new com.renretix.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.renretix.generated.callback.OnClickListener(this, 2);
        // Called after the listeners exist, because the first executeBindings pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the all-fields bit, and every mask in executeBindings includes it. The
                // next pass therefore refreshes every view and attaches the click listeners.
                mDirtyFlags = 0x20L;
        }
        // Keeps the included card binding in step so it also redraws on the next pass.
        billingInfoSelectedCardView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included card binding counts as pending work here too.
        if (billingInfoSelectedCardView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 136 routes to setCreditCard and id 6 to setViewModel; anything else returns false.
        if (136 == variableId) {
            setCreditCard((com.renretix.models.models.payment.CreditCard) variable);
        }
        else if (6 == variableId) {
            setViewModel((com.renretix.plus.viewmodel.PlusSubscribeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCreditCard(@Nullable com.renretix.models.models.payment.CreditCard CreditCard) {
        // Sets bit 0x8. Of the masks in executeBindings only 0x28 contains it, so only the card
        // binding is refreshed.
        this.mCreditCard = CreditCard;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.renretix.plus.viewmodel.PlusSubscribeViewModel ViewModel) {
        // Sets bit 0x10, which masks 0x35, 0x31 and 0x34 all contain. Both header visibility and
        // payment text are recomputed, and the LiveData observers are re-registered against the
        // new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the card binding's LiveData is observed under the same
        // lifecycle.
        billingInfoSelectedCardView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or to the contained
        // binding; each handler sets its own dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsReBrandPlus((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeBillingInfoSelectedCardView((com.renretix.databinding.CreditCardItemBinding) object, fieldId);
            case 2 :
                return onChangeViewModelMonthlyFeeTextInfo((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsReBrandPlus(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsReBrandPlus, int fieldId) {
        // fieldId 0 means the whole value changed, as a LiveData reports. Only that case marks bit
        // 0x1 and returns true, which schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBillingInfoSelectedCardView(com.renretix.databinding.CreditCardItemBinding BillingInfoSelectedCardView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMonthlyFeeTextInfo(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelMonthlyFeeTextInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 falls only inside masks 0x35 and 0x34, so a new fee text reruns just
                    // the payment text step.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears under the lock; bits set by another thread after this point
            // start a new pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the variables into locals once, so the whole pass works from one value of each.
        com.renretix.models.models.payment.CreditCard creditCard = mCreditCard;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsReBrandPlus = null;
        java.lang.CharSequence viewModelMonthlyFeeTextInfoGetValue = null;
        boolean viewModelIsReBrandPlusValue = false;
        int billingInfoHeaderLogoPlusVisibility = 0;
        int billingInfoHeaderNamePlusVisibility = 0;
        com.renretix.plus.viewmodel.PlusSubscribeViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelMonthlyFeeTextInfo = null;

        // 0x35 is the union of the two view-model masks below. The block is skipped when only the
        // card changed.
        if ((dirtyFlags & 0x35L) != 0) {

            // Worked example: after setViewModel the flags hold 0x10, and 0x10 & 0x31 is nonzero,
            // so this block runs.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isReBrandPlus
                    viewModelIsReBrandPlus = viewModel.isReBrandPlus();
                }
                // Re-registering slot 0 moves the observer to the current LiveData; with a null
                // view model the slot is registered with null.
                updateLiveDataRegistration(0, viewModelIsReBrandPlus);

                // read viewModel.isReBrandPlus.getValue()
                viewModelIsReBrandPlusValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsReBrandPlus != null ? viewModelIsReBrandPlus.getValue() : null);
                // safeUnbox turns a null Boolean into false. A missing view model or an unset
                // LiveData therefore shows the logo and hides the name.
                if (viewModelIsReBrandPlusValue) {
                        // These higher bits record, in the local copy only, which branch of the
                        // flag was taken.
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }

                // the rebranded header shows the name instead of the logo
                billingInfoHeaderLogoPlusVisibility = viewModelIsReBrandPlusValue ? View.GONE : View.VISIBLE;
                billingInfoHeaderNamePlusVisibility = viewModelIsReBrandPlusValue ? View.VISIBLE : View.GONE;
            }
            // Worked example: a fee change sets 0x4. 0x4 & 0x31 is zero and 0x4 & 0x34 is nonzero,
            // so only this block and the text update run.
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.monthlyFeeTextInfo
                    viewModelMonthlyFeeTextInfo = viewModel.getMonthlyFeeTextInfo();
                }
                // Slot 2 observes the fee LiveData. If it is null, the text value stays null and
                // the TextView is given null text.
                updateLiveDataRegistration(2, viewModelMonthlyFeeTextInfo);

                if (viewModelMonthlyFeeTextInfo != null) {
                    // read viewModel.monthlyFeeTextInfo.getValue()
                    viewModelMonthlyFeeTextInfoGetValue = viewModelMonthlyFeeTextInfo.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Uses the same mask as the computation above, so the values written are always
            // freshly computed, never the initial 0.
            this.billingInfoHeaderLogoPlus.setVisibility(billingInfoHeaderLogoPlusVisibility);
            this.billingInfoHeaderNamePlus.setVisibility(billingInfoHeaderNamePlusVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billingInfoPaymentInfoText, viewModelMonthlyFeeTextInfoGetValue);
        }
        // Mask 0x28: the card reaches the nested binding after setCreditCard or a full invalidate.
        if ((dirtyFlags & 0x28L) != 0) {
            this.billingInfoSelectedCardView.setCreditCard(creditCard);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are attached only on a full-invalidate pass, which the constructor
            // triggers.
            this.billingInfoAddCardButton.setOnClickListener(mCallback8);
            this.billingInfoChangeCardButton.setOnClickListener(mCallback9);
            this.billingInfoSubscribeButton.setOnClickListener(mCallback11);
            this.billingInfoTermsAndConditionsButton.setOnClickListener(mCallback10);
        }
        // Runs the nested binding after it has received the card, so it draws the new value in the
        // same pass.
        executeBindingsOn(billingInfoSelectedCardView);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each branch reads mViewModel into a local once and calls only if it is non-null, so a
        // click before setViewModel does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.renretix.plus.viewmodel.PlusSubscribeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 1 comes from the add-card button.
                    viewModel.onAddCardClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.renretix.plus.viewmodel.PlusSubscribeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 4 comes from the subscribe button.
                    viewModel.onSubscribeClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.renretix.plus.viewmodel.PlusSubscribeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 3 comes from the terms-and-conditions text.
                    viewModel.onTermsAndConditions();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.renretix.plus.viewmodel.PlusSubscribeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 2 comes from the change-card button.
                    viewModel.onChangeCardClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
