/*
 * Implements the onboarding variation binding. The constructor locates the views, builds three
 * click listeners and marks everything dirty, and the library later calls executeBindings. Setting
 * either view model ORs a bit into mDirtyFlags and requests a rebind; executeBindings takes and
 * clears those bits and updates only the views they cover. The onboarding model drives three
 * texts, while the status model is only read inside _internalCallbackOnClick, when a click
 * happens. Each method that touches mDirtyFlags does so inside synchronized(this).
 */
package com.renretix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renretix.R;
import com.renretix.generated.callback.OnClickListener;
import com.renretix.plus.viewmodel.PlusOnboardingVariationViewModel;
import com.renretix.plus.viewmodel.PlusStatusViewModel;

/**
 * Implements OnClickListener.Listener so that the three listeners built in the constructor can
 * report their clicks back to _internalCallbackOnClick.
 */
public class FragmentPlusOnboardingVariationBindingImpl extends FragmentPlusOnboardingVariationBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to slots 6 to 19 of the array
     * mapBindings fills; the constructor's casts show that slots 0 to 5 hold the root and the five
     * views with texts or listeners.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Built with source id 3 and attached to the terms and conditions text.
     */
    @Nullable
    private final View.OnClickListener mCallback17;
    /**
     * Built with source id 1 and attached to the close button.
     */
    @Nullable
    private final View.OnClickListener mCallback15;
    /**
     * Built with source id 2 and attached to the subscribe button.
     */
    @Nullable
    private final View.OnClickListener mCallback16;
    // dirty flags: 0x1L onboardingViewModel, 0x2L statusViewModel, 0x4L initial binding
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.plusOnboardingLogo, 6);
        sViewsWithIds.put(R.id.plusOnboardingDiamondIcon, 7);
        sViewsWithIds.put(R.id.plusOnboardingVerticalsImage, 8);
        sViewsWithIds.put(R.id.plusOnboardingOfferText, 9);
        sViewsWithIds.put(R.id.plusOnboardingSubscriptionFee, 10);
        sViewsWithIds.put(R.id.plusOnboardingPromotionFee, 11);
        sViewsWithIds.put(R.id.plusOnboardingClarification, 12);
        sViewsWithIds.put(R.id.guidelineHeader, 13);
        sViewsWithIds.put(R.id.guidelineLeftMargin, 14);
        sViewsWithIds.put(R.id.guidelineRightMargin, 15);
        sViewsWithIds.put(R.id.guidelineBottomMargin, 16);
        sViewsWithIds.put(R.id.guidelinePlusLogo, 17);
        sViewsWithIds.put(R.id.guidelineHeaderText, 18);
        sViewsWithIds.put(R.id.guidelineBottomInfo, 19);
    }

    public FragmentPlusOnboardingVariationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds every view in one pass over root; the array size of 20 must cover the highest
        // slot, 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FragmentPlusOnboardingVariationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: guidelineBottomInfo
        // comes first but sits in slot 19. The local field count is 0 because no observable field
        // is tracked, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Guideline) bindings[19]
                , (androidx.constraintlayout.widget.Guideline) bindings[16]
                , (androidx.constraintlayout.widget.Guideline) bindings[13]
                , (androidx.constraintlayout.widget.Guideline) bindings[18]
                , (androidx.constraintlayout.widget.Guideline) bindings[14]
                , (androidx.constraintlayout.widget.Guideline) bindings[17]
                , (androidx.constraintlayout.widget.Guideline) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                );
        // Resets to null the tags of the six views in slots 0 to 5 once they are located.
        this.plusOnboardingCloseButton.setTag(null);
        this.plusOnboardingConstraintLayout.setTag(null);
        this.plusOnboardingPromotionText.setTag(null);
        this.plusOnboardingSubscribeButton.setTag(null);
        this.plusOnboardingTermsAndConditions.setTag(null);
        this.plusOnboardingTitleText.setTag(null);
        // Tags the root view with this binding so the library can find the binding from the view.
        setRootTag(root);
        // Ids 1 to 3 are the case labels in _internalCallbackOnClick; changing one id means
        // changing the matching case.
        mCallback17 = new com.renretix.generated.callback.OnClickListener(this, 3);
        mCallback15 = new com.renretix.generated.callback.OnClickListener(this, 1);
        mCallback16 = new com.renretix.generated.callback.OnClickListener(this, 2);
        // Replaces the initial all-ones flags with 0x4 and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, and 0x4 alone is enough: executeBindings tests 0x5 for the
            // texts and 0x4 for the listeners, so both blocks run.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even a lone 0x2 from setStatusViewModel, which by
            // itself updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than 126 or 118, so the caller can tell the variable was not
     * taken. A value of the wrong type fails its cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (126 == variableId) {
            setOnboardingViewModel((PlusOnboardingVariationViewModel) variable);
        }
        else if (118 == variableId) {
            setStatusViewModel((PlusStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnboardingViewModel(@Nullable PlusOnboardingVariationViewModel OnboardingViewModel) {
        this.mOnboardingViewModel = OnboardingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 126 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    public void setStatusViewModel(@Nullable PlusStatusViewModel StatusViewModel) {
        this.mStatusViewModel = StatusViewModel;
        synchronized(this) {
            // executeBindings never acts on 0x2 alone, because the status model is read at click
            // time; a new model takes effect on the next click without any view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field was registered (the local field count is 0), so there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and clears them in one locked step; a setter that runs during the
            // pass sets fresh bits and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String onboardingViewModelButtonText = null;
        java.lang.CharSequence onboardingViewModelOfferText = null;
        com.renretix.plus.viewmodel.PlusOnboardingVariationViewModel onboardingViewModel = mOnboardingViewModel;
        com.renretix.plus.viewmodel.PlusStatusViewModel statusViewModel = mStatusViewModel;
        java.lang.CharSequence onboardingViewModelHeaderText = null;

        // 0x5 covers a new onboarding model (0x1) or the first pass (0x4). With a null model the
        // three texts stay null, so the three views are given null text.
        if ((dirtyFlags & 0x5L) != 0) {

                if (onboardingViewModel != null) {
                    // read onboardingViewModel.buttonText
                    onboardingViewModelButtonText = onboardingViewModel.getButtonText();
                    // read onboardingViewModel.offerText
                    onboardingViewModelOfferText = onboardingViewModel.getOfferText();
                    // read onboardingViewModel.headerText
                    onboardingViewModelHeaderText = onboardingViewModel.getHeaderText();
                }
        }


        // Listeners are attached only on the first pass or after invalidateAll; they are final
        // objects, so later passes never need to attach them again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.plusOnboardingCloseButton.setOnClickListener(mCallback15);
            this.plusOnboardingSubscribeButton.setOnClickListener(mCallback16);
            this.plusOnboardingTermsAndConditions.setOnClickListener(mCallback17);
        }
        // For example, after only setOnboardingViewModel the snapshot is 0x1, and 0x1 & 0x5 is
        // 0x1, so the texts update while the listener block above is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.plusOnboardingPromotionText, onboardingViewModelOfferText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.plusOnboardingSubscribeButton, onboardingViewModelButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.plusOnboardingTitleText, onboardingViewModelHeaderText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // statusViewModel
        PlusStatusViewModel statusViewModel = mStatusViewModel;
        // statusViewModel != null
        boolean statusViewModelJavaLangObjectNull = false;

        // sourceId is the id given to each listener in the constructor, and an id outside 1 to 3
        // does nothing. Each case reads mStatusViewModel again and skips the call when it is null,
        // so clicks made before setStatusViewModel are ignored.
        switch(sourceId) {
            case 1: {
                // statusViewModel
                statusViewModel = mStatusViewModel;
                // statusViewModel != null
                statusViewModelJavaLangObjectNull = (statusViewModel) != (null);
                if (statusViewModelJavaLangObjectNull) {

                    statusViewModel.onCloseClick();
                }
                break;
            }
            case 2: {
                // statusViewModel
                statusViewModel = mStatusViewModel;
                // statusViewModel != null
                statusViewModelJavaLangObjectNull = (statusViewModel) != (null);
                if (statusViewModelJavaLangObjectNull) {

                    statusViewModel.onSubscribeClick();
                }
                break;
            }
            case 3: {
                // statusViewModel
                statusViewModel = mStatusViewModel;
                // statusViewModel != null
                statusViewModelJavaLangObjectNull = (statusViewModel) != (null);
                if (statusViewModelJavaLangObjectNull) {

                    statusViewModel.onTermsAndConditions();
                }
                break;
            }
        }
    }
}
