/*
 * Gives typed access to the card payment form layout, with one final field for each of its views
 * plus three bindable variables: an event view model, a fonts helper and a form view model. The
 * static inflate and bind methods are the entry points, and each reaches ViewDataBinding with the
 * layout id R.layout.fragment_card_form_control. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The constructor stores the views it is handed. The
 * getters read the protected variable fields, while the setters are abstract, so a concrete
 * subclass must write those fields.
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renretix.R;
import com.renretix.baseui.components.spinner.CustomSpinner;
import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.checkout.cardform.viewmodel.CardFormEventViewModel;
import com.renretix.checkout.cardform.viewmodel.CardFormViewModel;

/**
 * Abstract, so callers obtain an instance only through inflate or bind, never by construction.
 */
public abstract class FragmentCardFormControlBinding extends ViewDataBinding {

    /**
     * Every view field is final and set exactly once in the constructor, so callers may keep
     * references to these views for the binding's whole life.
     */
    @NonNull
    public final AppCompatButton buttonAcceptOnlinePayment;

    @NonNull
    public final AppCompatEditText editTextCardNumber;

    @NonNull
    public final AppCompatEditText editTextDocNumber;

    @NonNull
    public final AppCompatEditText editTextNameOnCard;

    @NonNull
    public final AppCompatEditText editTextSecurityCode;

    @NonNull
    public final AppCompatImageView imageViewCardScan;

    @NonNull
    public final AppCompatImageView imageViewOnlinePaymentHeader;

    @NonNull
    public final AppCompatImageView imageViewSecurityCode;

    @NonNull
    public final RecyclerView paymentOptionRecyclerView;

    @NonNull
    public final RelativeLayout relativeLayoutOnlinePaymentMethod;

    @NonNull
    public final NestedScrollView scrollViewOnlinePaymentMethod;

    @NonNull
    public final CustomSpinner spinnerExpirationMonth;

    @NonNull
    public final CustomSpinner spinnerExpirationYear;

    @NonNull
    public final AppCompatTextView textViewCardNumber;

    @NonNull
    public final AppCompatTextView textViewDocNumber;

    @NonNull
    public final AppCompatTextView textViewExpiration;

    @NonNull
    public final AppCompatTextView textViewExpirationSeparator;

    @NonNull
    public final AppCompatTextView textViewNameOnCard;

    @NonNull
    public final AppCompatTextView textViewOnlinePaymentHeader;

    @NonNull
    public final AppCompatTextView textViewSecurityCode;

    /**
     * The three variable fields start as null and stay null until the matching abstract setter's
     * implementation assigns them.
     */
    @Bindable
    protected CardFormEventViewModel mEventViewModel;

    @Bindable
    protected FontsUtil mFontsUtil;

    @Bindable
    protected CardFormViewModel mViewModel;

    /**
     * The constructor hands the binding component, root view and local field count to
     * ViewDataBinding before storing the views. The view parameters and fields correspond by name,
     * so adding a view to the layout means adding both a parameter and a field.
     */
    protected FragmentCardFormControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             AppCompatButton buttonAcceptOnlinePayment,
                                             AppCompatEditText editTextCardNumber,
                                             AppCompatEditText editTextDocNumber,
                                             AppCompatEditText editTextNameOnCard,
                                             AppCompatEditText editTextSecurityCode,
                                             AppCompatImageView imageViewCardScan,
                                             AppCompatImageView imageViewOnlinePaymentHeader,
                                             AppCompatImageView imageViewSecurityCode,
                                             RecyclerView paymentOptionRecyclerView,
                                             RelativeLayout relativeLayoutOnlinePaymentMethod,
                                             NestedScrollView scrollViewOnlinePaymentMethod,
                                             CustomSpinner spinnerExpirationMonth,
                                             CustomSpinner spinnerExpirationYear,
                                             AppCompatTextView textViewCardNumber,
                                             AppCompatTextView textViewDocNumber,
                                             AppCompatTextView textViewExpiration,
                                             AppCompatTextView textViewExpirationSeparator,
                                             AppCompatTextView textViewNameOnCard,
                                             AppCompatTextView textViewOnlinePaymentHeader,
                                             AppCompatTextView textViewSecurityCode) {
        // Java requires the superclass call first, so ViewDataBinding is set up before any field
        // is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonAcceptOnlinePayment = buttonAcceptOnlinePayment;
        this.editTextCardNumber = editTextCardNumber;
        this.editTextDocNumber = editTextDocNumber;
        this.editTextNameOnCard = editTextNameOnCard;
        this.editTextSecurityCode = editTextSecurityCode;
        this.imageViewCardScan = imageViewCardScan;
        this.imageViewOnlinePaymentHeader = imageViewOnlinePaymentHeader;
        this.imageViewSecurityCode = imageViewSecurityCode;
        this.paymentOptionRecyclerView = paymentOptionRecyclerView;
        this.relativeLayoutOnlinePaymentMethod = relativeLayoutOnlinePaymentMethod;
        this.scrollViewOnlinePaymentMethod = scrollViewOnlinePaymentMethod;
        this.spinnerExpirationMonth = spinnerExpirationMonth;
        this.spinnerExpirationYear = spinnerExpirationYear;
        this.textViewCardNumber = textViewCardNumber;
        this.textViewDocNumber = textViewDocNumber;
        this.textViewExpiration = textViewExpiration;
        this.textViewExpirationSeparator = textViewExpirationSeparator;
        this.textViewNameOnCard = textViewNameOnCard;
        this.textViewOnlinePaymentHeader = textViewOnlinePaymentHeader;
        this.textViewSecurityCode = textViewSecurityCode;
    }

    /**
     * The getter below reads mEventViewModel directly, so an implementation must store the
     * argument in that field for getEventViewModel to return it.
     */
    public abstract void setEventViewModel(@Nullable CardFormEventViewModel eventViewModel);

    @Nullable
    public CardFormEventViewModel getEventViewModel() {
        // This returns null if setEventViewModel has not run yet or was passed null.
        return mEventViewModel;
    }

    /**
     * As with the event view model, getFontsUtil sees a value only once an implementation stores
     * it in mFontsUtil.
     */
    public abstract void setFontsUtil(@Nullable FontsUtil fontsUtil);

    @Nullable
    public FontsUtil getFontsUtil() {
        return mFontsUtil;
    }

    /**
     * Implementations must store the argument in mViewModel, since getViewModel reads that field
     * and nothing else.
     */
    public abstract void setViewModel(@Nullable CardFormViewModel viewModel);

    @Nullable
    public CardFormViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Use this when a parent ViewGroup is known, for example as the container in a fragment's
     * onCreateView with attachToRoot false.
     */
    @NonNull
    public static FragmentCardFormControlBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, filling in the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCardFormControlBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCardFormControlBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        // Passes a null root with attachToRoot false, so the inflated view is attached to nothing
        // and the caller must add it to a hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_card_form_control, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentCardFormControlBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot,
                                                         @Nullable Object component) {
        // The root and attachToRoot values reach ViewDataBinding.inflateInternal unchanged,
        // together with the fixed layout id and the given component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_card_form_control, root, attachToRoot, component);
    }

    /**
     * Binds a view that already exists, using the default component, instead of inflating a new
     * one.
     */
    public static FragmentCardFormControlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCardFormControlBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind chooses the binding from the layout id, and the cast narrows its
        // result to this type for callers.
        return (FragmentCardFormControlBinding) ViewDataBinding.bind(component, view, R.layout.fragment_card_form_control);
    }
}
