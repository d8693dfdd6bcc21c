/*
 * Gives typed access to the views of the fragment_plus_onboarding layout and holds a bindable
 * PlusStatusViewModel. Among the views are seven guidelines, a ViewPager with a TabLayout, and
 * subscribe, close and terms controls. Each view field is final and set once from the
 * constructor's positional arguments. The static inflate and bind overloads create the layout or
 * wrap an existing view; the versions without a component pass DataBindingUtil's default component
 * to the deprecated ones, which give the layout id to ViewDataBinding. setViewModel is abstract,
 * so a subclass decides how the model is stored and when the views are refreshed.
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renretix.R;
import com.renretix.plus.viewmodel.PlusStatusViewModel;

/**
 * Its model type is the same PlusStatusViewModel that FragmentPlusInfoBinding uses, so one
 * instance can be set on both bindings.
 */
public abstract class FragmentPlusOnboardingBinding extends ViewDataBinding {
    /**
     * Guideline views are ConstraintLayout anchors that draw nothing; they are exposed like any
     * other view.
     */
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
    public final androidx.appcompat.widget.AppCompatTextView plusOnboardingClarification;
    @NonNull
    public final AppCompatImageButton plusOnboardingCloseButton;
    @NonNull
    public final ConstraintLayout plusOnboardingConstraintLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView plusOnboardingDiamondIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView plusOnboardingLogo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView plusOnboardingPromotionFee;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat plusOnboardingPromotionText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton plusOnboardingSubscribeButton;
    @NonNull
    public final TabLayout plusOnboardingTabIndicator;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView plusOnboardingTermsAndConditions;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView plusOnboardingTitleText;
    @NonNull
    public final ViewPager plusOnboardingViewPager;
    /**
     * Null until a model is set; getViewModel returns this field unchanged.
     */
    @Bindable
    protected PlusStatusViewModel mViewModel;

    /**
     * Arguments are assigned by position, so a subclass must pass its views in exactly this order.
     * _localFieldCount tells ViewDataBinding how many observables will be tracked.
     */
    protected FragmentPlusOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guidelineBottomInfo, Guideline guidelineBottomMargin, Guideline guidelineHeader, Guideline guidelineHeaderText, Guideline guidelineLeftMargin, Guideline guidelinePlusLogo, Guideline guidelineRightMargin, androidx.appcompat.widget.AppCompatTextView plusOnboardingClarification, AppCompatImageButton plusOnboardingCloseButton, ConstraintLayout plusOnboardingConstraintLayout, androidx.appcompat.widget.AppCompatImageView plusOnboardingDiamondIcon, androidx.appcompat.widget.AppCompatImageView plusOnboardingLogo, androidx.appcompat.widget.AppCompatTextView plusOnboardingPromotionFee, androidx.appcompat.widget.LinearLayoutCompat plusOnboardingPromotionText, androidx.appcompat.widget.AppCompatButton plusOnboardingSubscribeButton, TabLayout plusOnboardingTabIndicator, androidx.appcompat.widget.AppCompatTextView plusOnboardingTermsAndConditions, androidx.appcompat.widget.AppCompatTextView plusOnboardingTitleText, ViewPager plusOnboardingViewPager) {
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
        this.plusOnboardingPromotionFee = plusOnboardingPromotionFee;
        this.plusOnboardingPromotionText = plusOnboardingPromotionText;
        this.plusOnboardingSubscribeButton = plusOnboardingSubscribeButton;
        this.plusOnboardingTabIndicator = plusOnboardingTabIndicator;
        this.plusOnboardingTermsAndConditions = plusOnboardingTermsAndConditions;
        this.plusOnboardingTitleText = plusOnboardingTitleText;
        this.plusOnboardingViewPager = plusOnboardingViewPager;
    }

    /**
     * Implementations need to assign mViewModel, because getViewModel reads only that field.
     */
    public abstract void setViewModel(@Nullable PlusStatusViewModel viewModel);

    @Nullable
    public PlusStatusViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentPlusOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component; attachToRoot true adds the inflated
        // tree to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPlusOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_plus_onboarding through DataBindingUtil and casts the
        // resulting binding to this type. A non-null root still supplies layout params when
        // attachToRoot is false.
        return ViewDataBinding.<FragmentPlusOnboardingBinding>inflateInternal(inflater, R.layout.fragment_plus_onboarding, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPlusOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPlusOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the caller must add the returned root view to a
        // container itself.
        return ViewDataBinding.<FragmentPlusOnboardingBinding>inflateInternal(inflater, R.layout.fragment_plus_onboarding, null, false, component);
    }

    public static FragmentPlusOnboardingBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fragment_plus_onboarding, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPlusOnboardingBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited bind helper works from this layout id; view must be that layout's root for
        // the cast to succeed.
        return (FragmentPlusOnboardingBinding)bind(component, view, R.layout.fragment_plus_onboarding);
    }
}
