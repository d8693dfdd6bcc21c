/*
 * Gives typed access to the Plus onboarding variation layout: one final field for each view with
 * an id, plus two bindable view-model slots. All the static bind and inflate methods end in the
 * library's bind or inflateInternal with R.layout.fragment_plus_onboarding_variation, and cast the
 * result to this type. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. The two
 * view-model setters are abstract, so the subclass decides how a new model leads to a rebind,
 * while the getters here only return the stored fields.
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.R;
import com.renretix.plus.viewmodel.PlusOnboardingVariationViewModel;
import com.renretix.plus.viewmodel.PlusStatusViewModel;

/**
 * Abstract so callers can hold this type while the subclass supplies setOnboardingViewModel,
 * setStatusViewModel and the binding work; every view field is set once in the constructor and,
 * being final, never reassigned.
 */
public abstract class FragmentPlusOnboardingVariationBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guidelineBottomInfo;
    @NonNull
    public final Guideline guidelineBottomMargin;
    @NonNull
    public final Guideline guidelineHeader;
    @NonNull
    public final Guideline guidelineHeaderText;
    @NonNull
    public final Guideline guidelineLeftMargin;
    @NonNull
    public final Guideline guidelinePlusLogo;
    @NonNull
    public final Guideline guidelineRightMargin;
    @NonNull
    public final AppCompatTextView plusOnboardingClarification;
    @NonNull
    public final AppCompatImageButton plusOnboardingCloseButton;
    @NonNull
    public final ConstraintLayout plusOnboardingConstraintLayout;
    @NonNull
    public final AppCompatImageView plusOnboardingDiamondIcon;
    @NonNull
    public final AppCompatImageView plusOnboardingLogo;
    @NonNull
    public final AppCompatTextView plusOnboardingOfferText;
    @NonNull
    public final AppCompatTextView plusOnboardingPromotionFee;
    @NonNull
    public final AppCompatTextView plusOnboardingPromotionText;
    @NonNull
    public final AppCompatButton plusOnboardingSubscribeButton;
    @NonNull
    public final LinearLayoutCompat plusOnboardingSubscriptionFee;
    @NonNull
    public final AppCompatTextView plusOnboardingTermsAndConditions;
    @NonNull
    public final AppCompatTextView plusOnboardingTitleText;
    @NonNull
    public final AppCompatImageView plusOnboardingVerticalsImage;
    /**
     * The onboarding model whose header, offer and button texts the subclass copies into the
     * views; written by the subclass setter and read back by getOnboardingViewModel.
     */
    @Bindable
    protected PlusOnboardingVariationViewModel mOnboardingViewModel;
    /**
     * The status model that receives click events; the subclass reads it when a click arrives, not
     * when it is set.
     */
    @Bindable
    protected PlusStatusViewModel mStatusViewModel;

    /**
     * Receives views the subclass has already located and stores each in its field;
     * _localFieldCount goes unchanged to ViewDataBinding, and the subclass passes 0.
     */
    protected FragmentPlusOnboardingVariationBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guidelineBottomInfo, Guideline guidelineBottomMargin, Guideline guidelineHeader, Guideline guidelineHeaderText, Guideline guidelineLeftMargin, Guideline guidelinePlusLogo, Guideline guidelineRightMargin, AppCompatTextView plusOnboardingClarification, AppCompatImageButton plusOnboardingCloseButton, ConstraintLayout plusOnboardingConstraintLayout, AppCompatImageView plusOnboardingDiamondIcon, AppCompatImageView plusOnboardingLogo, AppCompatTextView plusOnboardingOfferText, AppCompatTextView plusOnboardingPromotionFee, AppCompatTextView plusOnboardingPromotionText, AppCompatButton plusOnboardingSubscribeButton, LinearLayoutCompat plusOnboardingSubscriptionFee, AppCompatTextView plusOnboardingTermsAndConditions, AppCompatTextView plusOnboardingTitleText, AppCompatImageView plusOnboardingVerticalsImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineBottomInfo = guidelineBottomInfo;
        this.guidelineBottomMargin = guidelineBottomMargin;
        this.guidelineHeader = guidelineHeader;
        this.guidelineHeaderText = guidelineHeaderText;
        this.guidelineLeftMargin = guidelineLeftMargin;
        this.guidelinePlusLogo = guidelinePlusLogo;
        this.guidelineRightMargin = guidelineRightMargin;
        this.plusOnboardingClarification = plusOnboardingClarification;
        this.plusOnboardingCloseButton = plusOnboardingCloseButton;
        this.plusOnboardingConstraintLayout = plusOnboardingConstraintLayout;
        this.plusOnboardingDiamondIcon = plusOnboardingDiamondIcon;
        this.plusOnboardingLogo = plusOnboardingLogo;
        this.plusOnboardingOfferText = plusOnboardingOfferText;
        this.plusOnboardingPromotionFee = plusOnboardingPromotionFee;
        this.plusOnboardingPromotionText = plusOnboardingPromotionText;
        this.plusOnboardingSubscribeButton = plusOnboardingSubscribeButton;
        this.plusOnboardingSubscriptionFee = plusOnboardingSubscriptionFee;
        this.plusOnboardingTermsAndConditions = plusOnboardingTermsAndConditions;
        this.plusOnboardingTitleText = plusOnboardingTitleText;
        this.plusOnboardingVerticalsImage = plusOnboardingVerticalsImage;
    }

    /**
     * Binds a view tree already inflated from this layout, using the default component; it
     * delegates to the deprecated overload, which looks the binding up by this layout's id.
     */
    public static FragmentPlusOnboardingVariationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPlusOnboardingVariationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout with root as the intended parent; as with LayoutInflater, root is
        // only used for layout parameters when attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public PlusOnboardingVariationViewModel getOnboardingViewModel() {
        // Returns null until setOnboardingViewModel has been called, or after it was last called
        // with null.
        return mOnboardingViewModel;
    }

    @Nullable
    public PlusStatusViewModel getStatusViewModel() {
        // Returns null until setStatusViewModel has been called with a model.
        return mStatusViewModel;
    }

    /**
     * The subclass stores the model, marks it dirty and requests a rebind, so the texts change on
     * the next binding pass rather than at once.
     */
    public abstract void setOnboardingViewModel(@Nullable PlusOnboardingVariationViewModel onboardingViewModel);

    public abstract void setStatusViewModel(@Nullable PlusStatusViewModel statusViewModel);

    @Deprecated
    public static FragmentPlusOnboardingVariationBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Passes the layout id so the library builds the binding for this layout, then casts it to
        // this type.
        return (FragmentPlusOnboardingVariationBinding)bind(component, view, R.layout.fragment_plus_onboarding_variation);
    }

    @Deprecated
    @NonNull
    public static FragmentPlusOnboardingVariationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentPlusOnboardingVariationBinding)inflateInternal(inflater, R.layout.fragment_plus_onboarding_variation, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPlusOnboardingVariationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPlusOnboardingVariationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with attachToRoot false returns the root view detached, with no parent
        // layout parameters applied.
        return (FragmentPlusOnboardingVariationBinding)inflateInternal(inflater, R.layout.fragment_plus_onboarding_variation, null, false, component);
    }
}
