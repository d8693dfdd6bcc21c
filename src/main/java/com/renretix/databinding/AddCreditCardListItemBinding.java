/*
 * Declares the views of the add-credit-card list item as public final fields set once by the
 * protected constructor: a root LinearLayout, a Button and a header TextView. Static bind and
 * inflate overloads hand the layout id to ViewDataBinding, which builds the concrete binding and
 * returns it cast to this type. The overloads without a component argument forward with
 * DataBindingUtil.getDefaultComponent().
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.R;

/**
 * A generated binding class for com.renretix.R.layout.add_credit_card_list_item.
 */
public abstract class AddCreditCardListItemBinding extends ViewDataBinding {

    @NonNull
    public final Button buttonCreditCardAddCardListItem;

    @NonNull
    public final LinearLayout linearLayoutCreditCardListItem;

    @NonNull
    public final TextView textViewHeaderPaymentMethodOnlineCreditCard;


    /**
     * The parameter order must match the casts in the subclass constructor, which passes
     * bindings[1], [0] and [2] in that order.
     */
    protected AddCreditCardListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonCreditCardAddCardListItem, LinearLayout linearLayoutCreditCardListItem, TextView textViewHeaderPaymentMethodOnlineCreditCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCreditCardAddCardListItem = buttonCreditCardAddCardListItem;
        this.linearLayoutCreditCardListItem = linearLayoutCreditCardListItem;
        this.textViewHeaderPaymentMethodOnlineCreditCard = textViewHeaderPaymentMethodOnlineCreditCard;
    }


    @Deprecated
    public static AddCreditCardListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from add_credit_card_list_item.
        return (AddCreditCardListItemBinding)ViewDataBinding.bind(component, view, R.layout.add_credit_card_list_item);
    }

    public static AddCreditCardListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AddCreditCardListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // attachToParent decides whether the inflated root is added to parent or only returned.
        return (AddCreditCardListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.add_credit_card_list_item, parent, attachToParent, component);
    }

    @NonNull
    public static AddCreditCardListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With a non-null parent, the root gets layout params from it even when attachToParent is
        // false.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AddCreditCardListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent means the layout_* attributes on the layout's root are not
        // applied.
        return (AddCreditCardListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.add_credit_card_list_item, null, false, component);
    }

    @NonNull
    public static AddCreditCardListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
