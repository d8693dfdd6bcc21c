/*
 * Declares the abstract binding for the rebrand onboarding layout: the layout's views as final
 * fields plus two bindable view models, one for onboarding text and one for status. A subclass
 * supplies the model setters and passes the views in through the constructor in a fixed order. The
 * static inflate and bind factories route to ViewDataBinding with
 * R.layout.fragment_plus_onboarding_rebrand. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.R;
import com.renretix.plus.viewmodel.PlusOnboardingRebrandViewModel;
import com.renretix.plus.viewmodel.PlusStatusViewModel;

public abstract class FragmentPlusOnboardingRebrandBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned only in the constructor from the view the subclass
     * found in the layout; callers may read them directly without lookups.
     */
    @NonNull
    public final Guideline guidelineBottomMargin;

    @NonNull
    public final Guideline guidelineCenterHorizontal;

    @NonNull
    public final Guideline guidelineLeftMargin;

    @NonNull
    public final Guideline guidelineRightMargin;

    @NonNull
    public final CardView plusOnboardingCenterInfo;

    @NonNull
    public final AppCompatTextView plusOnboardingClarification;

    @NonNull
    public final AppCompatImageButton plusOnboardingCloseButton;

    @NonNull
    public final AppCompatTextView plusOnboardingInfoText;

    @NonNull
    public final AppCompatTextView plusOnboardingPromotionalText;

    @NonNull
    public final AppCompatButton plusOnboardingSubscribeButton;

    @NonNull
    public final AppCompatTextView plusOnboardingTermsAndConditions;

    /**
     * Assigned by the subclass setter, which also flags a rebind and notifies the change; the
     * getter returns it as is, possibly null.
     */
    @Bindable
    protected PlusOnboardingRebrandViewModel mOnboardingViewModel;

    /**
     * Assigned by setStatusViewModel in the subclass; null is allowed and the getter then returns
     * null.
     */
    @Bindable
    protected PlusStatusViewModel mStatusViewModel;

    /**
     * Parameter order is fixed and the subclass passes array slots in exactly this order;
     * _localFieldCount tells the superclass how many observable slots the subclass will watch.
     */
    protected FragmentPlusOnboardingRebrandBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Guideline guidelineBottomMargin, Guideline guidelineCenterHorizontal,
        Guideline guidelineLeftMargin, Guideline guidelineRightMargin,
        CardView plusOnboardingCenterInfo, AppCompatTextView plusOnboardingClarification,
        AppCompatImageButton plusOnboardingCloseButton, AppCompatTextView plusOnboardingInfoText,
        AppCompatTextView plusOnboardingPromotionalText,
        AppCompatButton plusOnboardingSubscribeButton,
        AppCompatTextView plusOnboardingTermsAndConditions) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineBottomMargin = guidelineBottomMargin;
        this.guidelineCenterHorizontal = guidelineCenterHorizontal;
        this.guidelineLeftMargin = guidelineLeftMargin;
        this.guidelineRightMargin = guidelineRightMargin;
        this.plusOnboardingCenterInfo = plusOnboardingCenterInfo;
        this.plusOnboardingClarification = plusOnboardingClarification;
        this.plusOnboardingCloseButton = plusOnboardingCloseButton;
        this.plusOnboardingInfoText = plusOnboardingInfoText;
        this.plusOnboardingPromotionalText = plusOnboardingPromotionalText;
        this.plusOnboardingSubscribeButton = plusOnboardingSubscribeButton;
        this.plusOnboardingTermsAndConditions = plusOnboardingTermsAndConditions;
    }

    /**
     * Implementations must store the model in mOnboardingViewModel so that getOnboardingViewModel
     * reflects it.
     */
    public abstract void setOnboardingViewModel(@Nullable PlusOnboardingRebrandViewModel onboardingViewModel);

    @Nullable
    public PlusOnboardingRebrandViewModel getOnboardingViewModel() {
        return mOnboardingViewModel;
    }

    public abstract void setStatusViewModel(@Nullable PlusStatusViewModel statusViewModel);

    @Nullable
    public PlusStatusViewModel getStatusViewModel() {
        return mStatusViewModel;
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root is used only for
     * layout parameters.
     */
    @NonNull
    public static FragmentPlusOnboardingRebrandBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPlusOnboardingRebrandBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation and binding creation both happen inside inflateInternal; the layout id fixes
        // which binding class comes back.
        return ViewDataBinding.<FragmentPlusOnboardingRebrandBinding>inflateInternal(inflater, R.layout.fragment_plus_onboarding_rebrand, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPlusOnboardingRebrandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPlusOnboardingRebrandBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and no attach, so the caller must add the returned root view to a
        // hierarchy itself.
        return ViewDataBinding.<FragmentPlusOnboardingRebrandBinding>inflateInternal(inflater, R.layout.fragment_plus_onboarding_rebrand, null, false, component);
    }

    /**
     * Use on a view already inflated from this layout to get its binding without inflating again.
     */
    public static FragmentPlusOnboardingRebrandBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPlusOnboardingRebrandBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The result is cast to this type, so a view from a different layout ends in
        // ClassCastException rather than a null.
        return (FragmentPlusOnboardingRebrandBinding)bind(component, view, R.layout.fragment_plus_onboarding_rebrand);
    }
}
