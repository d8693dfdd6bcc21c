/*
 * Binds the rebrand onboarding layout to two models. PlusOnboardingRebrandViewModel supplies the
 * offer, promotional and button texts. PlusStatusViewModel supplies a hasPromotion LiveData that
 * shows or hides the promotional text, and it also receives all three click events. Setters and
 * changes in that LiveData set bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits under the lock, recomputes only what the set bits depend on, and writes the
 * results to the views. Click listeners are attached only on a full invalidation and look up the
 * status model at tap time.
 */
package com.renretix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renretix.R;

public class FragmentPlusOnboardingRebrandBindingImpl extends FragmentPlusOnboardingRebrandBinding implements com.renretix.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are mapped here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fills slots 6 to 11 by resource id; slot 0 is the root layout and slots 1 to 5 are the close
     * button, info text, subscribe button, promotional text and terms view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.plusOnboardingCenterInfo, 6);
        sViewsWithIds.put(R.id.plusOnboardingClarification, 7);
        sViewsWithIds.put(R.id.guidelineCenterHorizontal, 8);
        sViewsWithIds.put(R.id.guidelineLeftMargin, 9);
        sViewsWithIds.put(R.id.guidelineRightMargin, 10);
        sViewsWithIds.put(R.id.guidelineBottomMargin, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCloseCallback;
    @Nullable
    private final android.view.View.OnClickListener mTermsAndConditionsCallback;
    @Nullable
    private final android.view.View.OnClickListener mSubscribeCallback;

    /**
     * 12 slots cover indices 0 through 11.
     */
    public FragmentPlusOnboardingRebrandBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentPlusOnboardingRebrandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved; slot 0 holds the hasPromotion LiveData registered in
        // executeBindings and handled in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // The root layout has no field in the superclass, so it is kept here; only its tag is
        // cleared.
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.plusOnboardingCloseButton.setTag(null);
        this.plusOnboardingInfoText.setTag(null);
        this.plusOnboardingPromotionalText.setTag(null);
        this.plusOnboardingSubscribeButton.setTag(null);
        this.plusOnboardingTermsAndConditions.setTag(null);
        setRootTag(root);
        // listeners
        mTermsAndConditionsCallback = new com.renretix.generated.callback.OnClickListener(this, 3);
        mCloseCallback = new com.renretix.generated.callback.OnClickListener(this, 1);
        mSubscribeCallback = new com.renretix.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks used by executeBindings (0x8 & 0xd = 0x8, 0x8 & 0xa = 0x8),
                // so a full invalidation recomputes visibility and texts and also attaches
                // listeners.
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
        // Only ids 126 and 118 are accepted, matching the ids the two setters pass to
        // notifyPropertyChanged; other ids return false.
        if (126 == variableId) {
            setOnboardingViewModel((com.renretix.plus.viewmodel.PlusOnboardingRebrandViewModel) variable);
        }
        else if (118 == variableId) {
            setStatusViewModel((com.renretix.plus.viewmodel.PlusStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnboardingViewModel(@Nullable com.renretix.plus.viewmodel.PlusOnboardingRebrandViewModel OnboardingViewModel) {
        this.mOnboardingViewModel = OnboardingViewModel;
        synchronized(this) {
            // 0x2 & 0xa is non-zero but 0x2 & 0xd is zero, so a new onboarding model rebinds only
            // the three texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    @Override
    public void setStatusViewModel(@Nullable com.renretix.plus.viewmodel.PlusStatusViewModel StatusViewModel) {
        this.mStatusViewModel = StatusViewModel;
        synchronized(this) {
            // 0x4 & 0xd = 0x4, so a new status model redoes the visibility and the LiveData
            // registration but not the texts (0x4 & 0xa = 0).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is always the hasPromotion LiveData, so the cast matches what
        // updateLiveDataRegistration stored there.
        switch (localFieldId) {
            case 0 :
                return onChangeStatusViewModelHasPromotion((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatusViewModelHasPromotion(androidx.lifecycle.LiveData<java.lang.Boolean> StatusViewModelHasPromotion, int fieldId) {
        // Only fieldId 0 is acted on: it sets 0x1, which falls inside the 0xd mask, and returning
        // true tells the superclass a rebind is needed.
        if (fieldId == 0) {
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
        // These defaults apply when a branch is skipped; the writes below use the same masks, so a
        // skipped default is never applied.
        androidx.lifecycle.LiveData<java.lang.Boolean> statusViewModelHasPromotion = null;
        int statusViewModelHasPromotionViewVISIBLEViewGONE = 0;
        java.lang.CharSequence onboardingViewModelOfferText = null;
        java.lang.String onboardingViewModelButtonText = null;
        java.lang.String onboardingViewModelPromotionalText = null;
        boolean statusViewModelHasPromotionGetValue = false;
        java.lang.Boolean statusViewModelHasPromotionValue = null;
        com.renretix.plus.viewmodel.PlusStatusViewModel statusViewModel = mStatusViewModel;
        com.renretix.plus.viewmodel.PlusOnboardingRebrandViewModel onboardingViewModel = mOnboardingViewModel;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xf combines the four input bits; 0x10 and 0x20 are set only on the local copy later in
        // this pass.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd = 0x1 | 0x4 | 0x8: the hasPromotion value changed, the status model was
            // replaced, or everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {

                if (statusViewModel != null) {
                    // read statusViewModel.hasPromotion
                    statusViewModelHasPromotion = statusViewModel.getHasPromotion();
                }
                // Points slot 0 at the current model's LiveData, or at null when there is no
                // model, so that onFieldChange tracks the LiveData of the model now set.
                updateLiveDataRegistration(0, statusViewModelHasPromotion);


                // getValue may be null before the LiveData holds a value; safeUnbox below turns
                // null into false, so a missing model, a null LiveData or an unset value all give
                // GONE.
                if (statusViewModelHasPromotion != null) {
                    // read statusViewModel.hasPromotion.getValue()
                    statusViewModelHasPromotionValue = statusViewModelHasPromotion.getValue();
                }


                // read statusViewModel.hasPromotion.getValue() == true
                statusViewModelHasPromotionGetValue = androidx.databinding.ViewDataBinding.safeUnbox(statusViewModelHasPromotionValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(statusViewModelHasPromotionGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read statusViewModel.hasPromotion.getValue() == true ? View.VISIBLE : View.GONE
                statusViewModelHasPromotionViewVISIBLEViewGONE = ((statusViewModelHasPromotionGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xa = 0x2 | 0x8; with a null onboarding model all three texts stay null and are
            // passed to setText as null.
            if ((dirtyFlags & 0xaL) != 0) {

                    if (onboardingViewModel != null) {
                        // read onboardingViewModel.offerText
                        onboardingViewModelOfferText = onboardingViewModel.getOfferText();
                        // read onboardingViewModel.buttonText
                        onboardingViewModelButtonText = onboardingViewModel.getButtonText();
                        // read onboardingViewModel.promotionalText
                        onboardingViewModelPromotionalText = onboardingViewModel.getPromotionalText();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The promotional text gets its visibility from the status model but its text from the
            // onboarding model, under separate masks.
            this.plusOnboardingPromotionalText.setVisibility(statusViewModelHasPromotionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.plusOnboardingInfoText, onboardingViewModelOfferText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.plusOnboardingPromotionalText, onboardingViewModelPromotionalText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.plusOnboardingSubscribeButton, onboardingViewModelButtonText);
        }
        // Listeners are attached only on a full invalidation, so setting either model never
        // re-attaches them.
        if ((dirtyFlags & 0x8L) != 0) {
            this.plusOnboardingCloseButton.setOnClickListener(mCloseCallback);
            this.plusOnboardingSubscribeButton.setOnClickListener(mSubscribeCallback);
            this.plusOnboardingTermsAndConditions.setOnClickListener(mTermsAndConditionsCallback);
        }
    }

    // callback impls: 1 = close, 2 = subscribe, 3 = terms and conditions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackView) {
        // All three actions go to the status model, never the onboarding model; with no status
        // model set, the tap does nothing.
        switch (sourceId) {
            case 1: {
                com.renretix.plus.viewmodel.PlusStatusViewModel statusViewModel = mStatusViewModel;
                if (statusViewModel != null) {
                    statusViewModel.onCloseClick();
                }
                break;
            }
            case 2: {
                com.renretix.plus.viewmodel.PlusStatusViewModel statusViewModel = mStatusViewModel;
                if (statusViewModel != null) {
                    statusViewModel.onSubscribeClick();
                }
                break;
            }
            case 3: {
                com.renretix.plus.viewmodel.PlusStatusViewModel statusViewModel = mStatusViewModel;
                if (statusViewModel != null) {
                    statusViewModel.onTermsAndConditions();
                }
                break;
            }
        }
    }
    /* dirty flags:
        0x1L: statusViewModel.hasPromotion
        0x2L: onboardingViewModel
        0x4L: statusViewModel
        0x8L: invalidate all
        0x10L / 0x20L: statusViewModel.hasPromotion is false / true
    */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
