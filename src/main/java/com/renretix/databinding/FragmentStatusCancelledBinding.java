/*
 * Gives typed access to the status-cancelled layout: twelve final view fields and one bindable
 * status view model. Every bind and inflate overload ends in bind or inflateInternal with
 * R.layout.fragment_status_cancelled and casts the result to this type. The short overloads supply
 * DataBindingUtil.getDefaultComponent(). setViewModel is abstract, so a subclass stores the model
 * and handles the rebind, and getViewModel only returns the stored field.
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.R;
import com.renretix.plus.viewmodel.PlusStatusViewModel;

/**
 * Exposes views of several concrete types, including the plain View
 * statusCancelledTooltipReference, so callers can use them without casts.
 */
public abstract class FragmentStatusCancelledBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton statusCancelledCloseButton;
    @NonNull
    public final LinearLayoutCompat statusCancelledContentLayout;
    @NonNull
    public final AppCompatImageView statusCancelledDiamondIcon;
    @NonNull
    public final LinearLayoutCompat statusCancelledHeaderContent;
    @NonNull
    public final RelativeLayout statusCancelledHeaderLayout;
    @NonNull
    public final AppCompatTextView statusCancelledHeaderText;
    @NonNull
    public final AppCompatTextView statusCancelledInfoText;
    @NonNull
    public final LinearLayoutCompat statusCancelledLinearLayout;
    @NonNull
    public final AppCompatImageView statusCancelledLogo;
    @NonNull
    public final AppCompatImageView statusCancelledMainImage;
    @NonNull
    public final AppCompatTextView statusCancelledTermsAndConditions;
    @NonNull
    public final View statusCancelledTooltipReference;
    /**
     * Null until a subclass setter stores a model; getViewModel returns it unchanged.
     */
    @Bindable
    protected PlusStatusViewModel mViewModel;

    /**
     * Stores each located view once; the fields are final, so these references cannot change
     * later. _localFieldCount passes straight to ViewDataBinding.
     */
    protected FragmentStatusCancelledBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton statusCancelledCloseButton, LinearLayoutCompat statusCancelledContentLayout, AppCompatImageView statusCancelledDiamondIcon, LinearLayoutCompat statusCancelledHeaderContent, RelativeLayout statusCancelledHeaderLayout, AppCompatTextView statusCancelledHeaderText, AppCompatTextView statusCancelledInfoText, LinearLayoutCompat statusCancelledLinearLayout, AppCompatImageView statusCancelledLogo, AppCompatImageView statusCancelledMainImage, AppCompatTextView statusCancelledTermsAndConditions, View statusCancelledTooltipReference) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusCancelledCloseButton = statusCancelledCloseButton;
        this.statusCancelledContentLayout = statusCancelledContentLayout;
        this.statusCancelledDiamondIcon = statusCancelledDiamondIcon;
        this.statusCancelledHeaderContent = statusCancelledHeaderContent;
        this.statusCancelledHeaderLayout = statusCancelledHeaderLayout;
        this.statusCancelledHeaderText = statusCancelledHeaderText;
        this.statusCancelledInfoText = statusCancelledInfoText;
        this.statusCancelledLinearLayout = statusCancelledLinearLayout;
        this.statusCancelledLogo = statusCancelledLogo;
        this.statusCancelledMainImage = statusCancelledMainImage;
        this.statusCancelledTermsAndConditions = statusCancelledTermsAndConditions;
        this.statusCancelledTooltipReference = statusCancelledTooltipReference;
    }

    /**
     * Binds a view tree already inflated from this layout, using the default component.
     */
    public static FragmentStatusCancelledBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStatusCancelledBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout; root becomes the parent only when attachToRoot is true, and
        // otherwise only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public PlusStatusViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Takes null, as the annotation allows; a subclass decides how a new model reaches the views.
     */
    public abstract void setViewModel(@Nullable PlusStatusViewModel viewModel);

    @Deprecated
    public static FragmentStatusCancelledBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding by this layout's id and casts it; the deprecated overloads let a
        // caller pass its own component object.
        return (FragmentStatusCancelledBinding)bind(component, view, R.layout.fragment_status_cancelled);
    }

    @Deprecated
    @NonNull
    public static FragmentStatusCancelledBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentStatusCancelledBinding)inflateInternal(inflater, R.layout.fragment_status_cancelled, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentStatusCancelledBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, so the caller has to add getRoot() to a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentStatusCancelledBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null root and false, so the root view comes back with no parent layout
        // parameters.
        return (FragmentStatusCancelledBinding)inflateInternal(inflater, R.layout.fragment_status_cancelled, null, false, component);
    }
}
