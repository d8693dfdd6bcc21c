/*
 * Holds the cart's green-option row and a bindable GreenWidgetViewModel named vm. The row's views
 * are title and description TextViews, an icon, a SwitchCompat and a separator View. The views
 * arrive once through the protected constructor and are final. vm is written by a subclass's setVm
 * and read back by getVm. Static bind and inflate overloads look up the cart_green_option layout
 * through ViewDataBinding and cast the result.
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.R;
import com.renretix.checkout.businesslogic.viewmodels.GreenWidgetViewModel;

/**
 * A generated binding class for com.renretix.R.layout.cart_green_option.
 */
public abstract class CartGreenOptionBinding extends ViewDataBinding {

    @NonNull
    public final TextView greenDescription;

    @NonNull
    public final ImageView greenIcon;

    /**
     * Typed as a plain View, so callers get only generic View methods on the separator.
     */
    @NonNull
    public final View greenSeparator;

    @NonNull
    public final SwitchCompat greenSwitch;

    @NonNull
    public final TextView greenTitle;

    /**
     * Null until assigned; it is protected, so a subclass's setVm can set it.
     */
    @Bindable
    protected GreenWidgetViewModel vm;


    /**
     * Views are taken in alphabetical order of field name; the subclass casts bindings[3], [1],
     * [5], [4] and [2] into these slots.
     */
    protected CartGreenOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView greenDescription, ImageView greenIcon, View greenSeparator, SwitchCompat greenSwitch, TextView greenTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.greenDescription = greenDescription;
        this.greenIcon = greenIcon;
        this.greenSeparator = greenSeparator;
        this.greenSwitch = greenSwitch;
        this.greenTitle = greenTitle;
    }

    public abstract void setVm(@Nullable GreenWidgetViewModel vm);

    @Nullable
    public GreenWidgetViewModel getVm() {
        return vm;
    }

    @Deprecated
    public static CartGreenOptionBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from cart_green_option for the cast to succeed.
        return (CartGreenOptionBinding)ViewDataBinding.bind(component, view, R.layout.cart_green_option);
    }

    public static CartGreenOptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CartGreenOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Inflates and binds in one step and can add the root to parent.
        return (CartGreenOptionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cart_green_option, parent, attachToParent, component);
    }

    @NonNull
    public static CartGreenOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CartGreenOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent means the root's layout_* attributes are not applied.
        return (CartGreenOptionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cart_green_option, null, false, component);
    }

    @NonNull
    public static CartGreenOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
