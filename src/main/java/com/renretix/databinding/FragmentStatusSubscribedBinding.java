/*
 * Holds the twelve views of the fragment_status_subscribed layout, including the
 * cancel-subscription, close and terms views, plus one bindable PlusStatusViewModel. The static
 * inflate and bind factories pass this layout id to ViewDataBinding and cast the result to this
 * type. The overloads without a component use DataBindingUtil.getDefaultComponent(). A subclass
 * supplies the views through the constructor and implements setViewModel.
 */
package com.renretix.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renretix.plus.viewmodel.PlusStatusViewModel;

public abstract class FragmentStatusSubscribedBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView statusSubscribedCancelSubscription;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton statusSubscribedCloseButton;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat statusSubscribedContentLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView statusSubscribedDiamondIcon;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat statusSubscribedHeaderContent;

    @NonNull
    public final RelativeLayout statusSubscribedHeaderLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView statusSubscribedHeaderText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView statusSubscribedInfoText;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat statusSubscribedLinearLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView statusSubscribedLogo;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView statusSubscribedMainImage;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView statusSubscribedTermsAndConditions;

    /**
     * Stored by setViewModel implementations and returned by getViewModel; it is null until set.
     */
    @Bindable
    protected PlusStatusViewModel mViewModel;

    /**
     * Each view argument is stored in the final field of the same name. _localFieldCount tells the
     * base class how many observed slots to reserve.
     */
    protected FragmentStatusSubscribedBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatTextView statusSubscribedCancelSubscription,
        androidx.appcompat.widget.AppCompatImageButton statusSubscribedCloseButton,
        androidx.appcompat.widget.LinearLayoutCompat statusSubscribedContentLayout,
        androidx.appcompat.widget.AppCompatImageView statusSubscribedDiamondIcon,
        androidx.appcompat.widget.LinearLayoutCompat statusSubscribedHeaderContent,
        RelativeLayout statusSubscribedHeaderLayout,
        androidx.appcompat.widget.AppCompatTextView statusSubscribedHeaderText,
        androidx.appcompat.widget.AppCompatTextView statusSubscribedInfoText,
        androidx.appcompat.widget.LinearLayoutCompat statusSubscribedLinearLayout,
        androidx.appcompat.widget.AppCompatImageView statusSubscribedLogo,
        androidx.appcompat.widget.AppCompatImageView statusSubscribedMainImage,
        androidx.appcompat.widget.AppCompatTextView statusSubscribedTermsAndConditions) {
        // The base class must be built first, before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.statusSubscribedCancelSubscription = statusSubscribedCancelSubscription;
        this.statusSubscribedCloseButton = statusSubscribedCloseButton;
        this.statusSubscribedContentLayout = statusSubscribedContentLayout;
        this.statusSubscribedDiamondIcon = statusSubscribedDiamondIcon;
        this.statusSubscribedHeaderContent = statusSubscribedHeaderContent;
        this.statusSubscribedHeaderLayout = statusSubscribedHeaderLayout;
        this.statusSubscribedHeaderText = statusSubscribedHeaderText;
        this.statusSubscribedInfoText = statusSubscribedInfoText;
        this.statusSubscribedLinearLayout = statusSubscribedLinearLayout;
        this.statusSubscribedLogo = statusSubscribedLogo;
        this.statusSubscribedMainImage = statusSubscribedMainImage;
        this.statusSubscribedTermsAndConditions = statusSubscribedTermsAndConditions;
    }

    /**
     * Implementations decide which dirty bit to set and when the views refresh. The getter only
     * reports the stored value.
     */
    public abstract void setViewModel(@Nullable PlusStatusViewModel viewModel);

    @Nullable
    public PlusStatusViewModel getViewModel() {
        return mViewModel;
    }


    @NonNull
    public static FragmentStatusSubscribedBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStatusSubscribedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentStatusSubscribedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false attach match the single-argument inflate that delegates here.
        return (FragmentStatusSubscribedBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renretix.R.layout.fragment_status_subscribed, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentStatusSubscribedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The result is cast to this type, so the layout id passed here must stay
        // fragment_status_subscribed.
        return (FragmentStatusSubscribedBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renretix.R.layout.fragment_status_subscribed, root, attachToRoot, bindingComponent);
    }

    /**
     * Wraps an already inflated view, which must be the root of fragment_status_subscribed, using
     * the default component.
     */
    public static FragmentStatusSubscribedBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentStatusSubscribedBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The base bind gets this layout id, and the cast assumes it returns a binding for that
        // layout.
        return (FragmentStatusSubscribedBinding)bind(bindingComponent, view, com.renretix.R.layout.fragment_status_subscribed);
    }
}
