/*
 * Holds the checkout screen's views. They are a root LinearLayout, a primary toolbar, a fragment
 * container, a footer LinearLayout, confirm and add-more buttons, two timer-bar views, an error
 * view and a plain tooltip View. The layout declares no bindable variable, so the type offers only
 * view fields and static bind and inflate overloads. Each overload taking a component is
 * deprecated, and the others forward with DataBindingUtil.getDefaultComponent().
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.R;
import com.renretix.baseui.components.views.CustomPrimaryToolbar;
import com.renretix.checkout.view.customviews.error.ErrorView;
import com.renretix.ncr.joker.component.JokerTimerBarCustomView;
import com.renretix.ncr.joker.component.variation.JokerTimerBarVariationCustomView;

/**
 * A generated binding class for com.renretix.R.layout.checkout_activity.
 */
public abstract class CheckoutActivityBinding extends ViewDataBinding {

    @NonNull
    public final Button buttonAddMore;

    @NonNull
    public final Button buttonConfirmOrder;

    /**
     * The root of checkout_activity; the subclass fills it from slot 0 of the bindings array.
     */
    @NonNull
    public final LinearLayout checkoutContainer;

    @NonNull
    public final CustomPrimaryToolbar customToolbarPrimary;

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final JokerTimerBarCustomView jokerTimeBar;

    /**
     * Held alongside jokerTimeBar; this class leaves their visibility to callers.
     */
    @NonNull
    public final JokerTimerBarVariationCustomView jokerTimeBarVariation;

    @NonNull
    public final LinearLayout llFooter;

    /**
     * A plain View with no typed API; the subclass takes it from slot 8.
     */
    @NonNull
    public final View tooltipReference;


    /**
     * Ten views come in alphabetical order of field name, and the subclass's casts must follow
     * this order. Swapping two same-typed arguments, such as the buttons, would compile yet bind
     * the wrong view.
     */
    protected CheckoutActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonAddMore, Button buttonConfirmOrder, LinearLayout checkoutContainer, CustomPrimaryToolbar customToolbarPrimary, ErrorView errorView, FrameLayout fragmentContainer, JokerTimerBarCustomView jokerTimeBar, JokerTimerBarVariationCustomView jokerTimeBarVariation, LinearLayout llFooter, View tooltipReference) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonAddMore = buttonAddMore;
        this.buttonConfirmOrder = buttonConfirmOrder;
        this.checkoutContainer = checkoutContainer;
        this.customToolbarPrimary = customToolbarPrimary;
        this.errorView = errorView;
        this.fragmentContainer = fragmentContainer;
        this.jokerTimeBar = jokerTimeBar;
        this.jokerTimeBarVariation = jokerTimeBarVariation;
        this.llFooter = llFooter;
        this.tooltipReference = tooltipReference;
    }


    @Deprecated
    public static CheckoutActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from checkout_activity for this cast to hold.
        return (CheckoutActivityBinding)ViewDataBinding.bind(component, view, R.layout.checkout_activity);
    }

    public static CheckoutActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CheckoutActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Inflates and binds in one call; attachToParent decides whether the root joins parent.
        return (CheckoutActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.checkout_activity, parent, attachToParent, component);
    }

    @NonNull
    public static CheckoutActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CheckoutActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent, no layout params are generated for the root.
        return (CheckoutActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.checkout_activity, null, false, component);
    }

    @NonNull
    public static CheckoutActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
