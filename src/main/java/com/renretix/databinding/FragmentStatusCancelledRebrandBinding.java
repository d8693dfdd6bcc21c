/*
 * Holds the views of the fragment_status_cancelled_rebrand layout and two bindable variables: a
 * StatusCancelledViewModel for the displayed text and a PlusStatusViewModel for click handling.
 * The static inflate and bind factories pass this layout id to ViewDataBinding and cast the result
 * to this type. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). FragmentStatusCancelledRebrandBindingImpl supplies the
 * views and implements both setters.
 */
package com.renretix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renretix.plus.viewmodel.PlusStatusViewModel;
import com.renretix.plus.viewmodel.StatusCancelledViewModel;

public abstract class FragmentStatusCancelledRebrandBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineBottomMargin;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineCenterHorizontal;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineLeftMargin;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineRightMargin;

    @NonNull
    public final androidx.cardview.widget.CardView statusCancelledCenterInfo;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton statusCancelledCloseButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView statusCancelledMessage;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout statusCancelledReBrandLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView statusCancelledStatusInfo;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView statusCancelledTermsAndConditions;

    @NonNull
    public final View statusCancelledTooltipReference;

    /**
     * Source of the greeting and cancelled-message text shown by the Impl. It is null until
     * setStatusViewModel is called.
     */
    @Bindable
    protected StatusCancelledViewModel mStatusViewModel;

    /**
     * Receives the close and terms clicks in the Impl. While it is null, those clicks do nothing.
     */
    @Bindable
    protected PlusStatusViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed slots the base class reserves; the Impl passes 0.
     * Each view argument is taken by the Impl from a fixed index of the bindings array, so the
     * parameter order must match those casts.
     */
    protected FragmentStatusCancelledRebrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.Guideline guidelineBottomMargin,
        androidx.constraintlayout.widget.Guideline guidelineCenterHorizontal,
        androidx.constraintlayout.widget.Guideline guidelineLeftMargin,
        androidx.constraintlayout.widget.Guideline guidelineRightMargin,
        androidx.cardview.widget.CardView statusCancelledCenterInfo,
        androidx.appcompat.widget.AppCompatImageButton statusCancelledCloseButton,
        androidx.appcompat.widget.AppCompatTextView statusCancelledMessage,
        androidx.constraintlayout.widget.ConstraintLayout statusCancelledReBrandLayout,
        androidx.appcompat.widget.AppCompatTextView statusCancelledStatusInfo,
        androidx.appcompat.widget.AppCompatTextView statusCancelledTermsAndConditions,
        View statusCancelledTooltipReference) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineBottomMargin = guidelineBottomMargin;
        this.guidelineCenterHorizontal = guidelineCenterHorizontal;
        this.guidelineLeftMargin = guidelineLeftMargin;
        this.guidelineRightMargin = guidelineRightMargin;
        this.statusCancelledCenterInfo = statusCancelledCenterInfo;
        this.statusCancelledCloseButton = statusCancelledCloseButton;
        this.statusCancelledMessage = statusCancelledMessage;
        this.statusCancelledReBrandLayout = statusCancelledReBrandLayout;
        this.statusCancelledStatusInfo = statusCancelledStatusInfo;
        this.statusCancelledTermsAndConditions = statusCancelledTermsAndConditions;
        this.statusCancelledTooltipReference = statusCancelledTooltipReference;
    }

    /**
     * Implementations store the value, mark it dirty and request a rebind, so the views change on
     * the next binding pass rather than at once.
     */
    public abstract void setStatusViewModel(@Nullable StatusCancelledViewModel statusViewModel);

    @Nullable
    public StatusCancelledViewModel getStatusViewModel() {
        return mStatusViewModel;
    }

    public abstract void setViewModel(@Nullable PlusStatusViewModel viewModel);

    @Nullable
    public PlusStatusViewModel getViewModel() {
        return mViewModel;
    }


    /**
     * Inflates with no parent, so the root is not attached to any view group; this uses the
     * default binding component.
     */
    @NonNull
    public static FragmentStatusCancelledRebrandBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStatusCancelledRebrandBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentStatusCancelledRebrandBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false are passed, matching the single-argument inflate that delegates
        // here.
        return (FragmentStatusCancelledRebrandBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renretix.R.layout.fragment_status_cancelled_rebrand, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentStatusCancelledRebrandBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentStatusCancelledRebrandBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renretix.R.layout.fragment_status_cancelled_rebrand, root, attachToRoot, bindingComponent);
    }

    /**
     * The view must be the root of a fragment_status_cancelled_rebrand layout, because the layout
     * id is passed to the base bind and the result is cast to this type.
     */
    public static FragmentStatusCancelledRebrandBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentStatusCancelledRebrandBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast assumes the base bind returned a binding created for this layout.
        return (FragmentStatusCancelledRebrandBinding)bind(bindingComponent, view, com.renretix.R.layout.fragment_status_cancelled_rebrand);
    }
}
