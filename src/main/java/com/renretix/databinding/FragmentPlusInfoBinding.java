/*
 * Gives typed access to the views of the fragment_plus_info layout and holds a bindable
 * PlusStatusViewModel. Each view reference is final and is set once by the constructor.
 * FragmentPlusInfoBindingImpl calls that constructor with views taken from fixed slots of its
 * mapped view array. The static inflate and bind overloads either create the layout or wrap a view
 * that is already inflated; the ones without a component argument pass DataBindingUtil's default
 * component to the deprecated variants, which hand the layout id to ViewDataBinding. setViewModel
 * is abstract, so storing the model and scheduling a rebind is left to the subclass.
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.R;
import com.renretix.plus.viewmodel.PlusStatusViewModel;

/**
 * Code that holds the binding reads the public view fields directly; the only state beyond them is
 * mViewModel.
 */
public abstract class FragmentPlusInfoBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton plusInfoCloseButton;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat plusInfoContentLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView plusInfoDiamondIcon;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat plusInfoHeaderContent;
    @NonNull
    public final RelativeLayout plusInfoHeaderLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView plusInfoHeaderText;
    /**
     * FragmentPlusInfoBindingImpl fills this field from slot 0 of its mapped view array, while the
     * other view fields come from slots 1, 2 and 5 to 16.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat plusInfoLinearLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView plusInfoLogo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView plusInfoMovText;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat plusInfoOfferLineOne;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat plusInfoOfferLineThree;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat plusInfoOfferLineTwo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView plusInfoSubtitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView plusInfoTermsAndConditions;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView plusInfoTitle;
    /**
     * Null until setViewModel runs. FragmentPlusInfoBindingImpl reads it in executeBindings and
     * again on each click, so while it is null the bound texts are set to null and clicks do
     * nothing.
     */
    @Bindable
    protected PlusStatusViewModel mViewModel;

    /**
     * _localFieldCount sizes the observer slots that ViewDataBinding keeps;
     * FragmentPlusInfoBindingImpl passes 4, one for each LiveData it watches. The view arguments
     * are matched by position, so reordering them here without changing the call site would swap
     * views.
     */
    protected FragmentPlusInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton plusInfoCloseButton, androidx.appcompat.widget.LinearLayoutCompat plusInfoContentLayout, androidx.appcompat.widget.AppCompatImageView plusInfoDiamondIcon, androidx.appcompat.widget.LinearLayoutCompat plusInfoHeaderContent, RelativeLayout plusInfoHeaderLayout, androidx.appcompat.widget.AppCompatTextView plusInfoHeaderText, androidx.appcompat.widget.LinearLayoutCompat plusInfoLinearLayout, androidx.appcompat.widget.AppCompatImageView plusInfoLogo, androidx.appcompat.widget.AppCompatTextView plusInfoMovText, androidx.appcompat.widget.LinearLayoutCompat plusInfoOfferLineOne, androidx.appcompat.widget.LinearLayoutCompat plusInfoOfferLineThree, androidx.appcompat.widget.LinearLayoutCompat plusInfoOfferLineTwo, androidx.appcompat.widget.AppCompatTextView plusInfoSubtitle, androidx.appcompat.widget.AppCompatTextView plusInfoTermsAndConditions, androidx.appcompat.widget.AppCompatTextView plusInfoTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.plusInfoCloseButton = plusInfoCloseButton;
        this.plusInfoContentLayout = plusInfoContentLayout;
        this.plusInfoDiamondIcon = plusInfoDiamondIcon;
        this.plusInfoHeaderContent = plusInfoHeaderContent;
        this.plusInfoHeaderLayout = plusInfoHeaderLayout;
        this.plusInfoHeaderText = plusInfoHeaderText;
        this.plusInfoLinearLayout = plusInfoLinearLayout;
        this.plusInfoLogo = plusInfoLogo;
        this.plusInfoMovText = plusInfoMovText;
        this.plusInfoOfferLineOne = plusInfoOfferLineOne;
        this.plusInfoOfferLineThree = plusInfoOfferLineThree;
        this.plusInfoOfferLineTwo = plusInfoOfferLineTwo;
        this.plusInfoSubtitle = plusInfoSubtitle;
        this.plusInfoTermsAndConditions = plusInfoTermsAndConditions;
        this.plusInfoTitle = plusInfoTitle;
    }

    /**
     * An implementation must store the model in mViewModel, because getViewModel returns that
     * field and nothing else.
     */
    public abstract void setViewModel(@Nullable PlusStatusViewModel viewModel);

    @Nullable
    public PlusStatusViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentPlusInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component. When attachToRoot is true the
        // inflated tree is added to root, and a non-null root also supplies layout params for it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPlusInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_plus_info through DataBindingUtil and casts the
        // binding it produces to this type.
        return ViewDataBinding.<FragmentPlusInfoBinding>inflateInternal(inflater, R.layout.fragment_plus_info, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPlusInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPlusInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the root view gets no parent layout params
        // and the caller must add it to a container itself.
        return ViewDataBinding.<FragmentPlusInfoBinding>inflateInternal(inflater, R.layout.fragment_plus_info, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_plus_info, using the default component.
     */
    public static FragmentPlusInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPlusInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the inherited ViewDataBinding bind helper with this layout id; view must be the
        // root of that layout for the cast to hold.
        return (FragmentPlusInfoBinding)bind(component, view, R.layout.fragment_plus_info);
    }
}
