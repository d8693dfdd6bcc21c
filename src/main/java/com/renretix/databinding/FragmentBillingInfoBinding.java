/*
 * Declares the typed view references and two bindable variables, a CreditCard and a
 * PlusSubscribeViewModel, for the billing-info screen, and offers static inflate and bind entry
 * points. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_billing_info, using DataBindingUtil's default component when none is passed.
 * bind wraps an existing view of the same layout. A subclass supplies the variable setters and
 * passes the resolved views to the protected constructor, which stores them in final fields and
 * registers the nested card binding.
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renretix.R;
import com.renretix.models.models.payment.CreditCard;
import com.renretix.plus.viewmodel.PlusSubscribeViewModel;

/**
 * Abstract so that the concrete subclass decides how setting a variable marks views for rebinding;
 * the getters here just return the stored fields.
 */
public abstract class FragmentBillingInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat billingInfoAddCardButton;

  @NonNull
  public final AppCompatTextView billingInfoAddCardHeader;

  @NonNull
  public final AppCompatTextView billingInfoBillingHeaderText;

  @NonNull
  public final FrameLayout billingInfoButtonConfirmLayout;

  @NonNull
  public final LinearLayout billingInfoChangeCardButton;

  @NonNull
  public final AppCompatTextView billingInfoChangeCardButtonText;

  @NonNull
  public final View billingInfoChangeCardSeparator;

  @NonNull
  public final Toolbar billingInfoCustomToolbar;

  @NonNull
  public final AppCompatTextView billingInfoDescriptionText;

  @NonNull
  public final RecyclerView billingInfoFormFields;

  @NonNull
  public final LinearLayout billingInfoFragmentContainer;

  @NonNull
  public final FrameLayout billingInfoFragmentsContainer;

  @NonNull
  public final RelativeLayout billingInfoHeaderLayout;

  @NonNull
  public final AppCompatImageView billingInfoHeaderLogoPlus;

  @NonNull
  public final AppCompatTextView billingInfoHeaderNamePlus;

  @NonNull
  public final RelativeLayout billingInfoHeaderText;

  @NonNull
  public final AppCompatTextView billingInfoPaymentInfoText;

  @NonNull
  public final RelativeLayout billingInfoRelativeLayout;

  @NonNull
  public final NestedScrollView billingInfoScrollView;

  /**
   * A nested binding, not a view: the card layout included in this screen, with its own variables
   * and views.
   */
  @NonNull
  public final CreditCardItemBinding billingInfoSelectedCardView;

  @NonNull
  public final Button billingInfoSubscribeButton;

  @NonNull
  public final AppCompatTextView billingInfoTermsAndConditionsButton;

  @NonNull
  public final LinearLayoutCompat billingInfoTermsAndConditionsLinearLayout;

  @NonNull
  public final AppCompatTextView billingInfoTermsAndConditionsText;

  @NonNull
  public final View headerLineSeparator;

  /**
   * Read through getCreditCard and written by the subclass's setCreditCard.
   */
  @Bindable
  protected CreditCard mCreditCard;

  /**
   * Read through getViewModel and written by the subclass's setViewModel.
   */
  @Bindable
  protected PlusSubscribeViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve for change
   * callbacks. The views arrive already cast and in this parameter order, so a reordered argument
   * lands in the wrong field.
   */
  protected FragmentBillingInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat billingInfoAddCardButton, AppCompatTextView billingInfoAddCardHeader,
      AppCompatTextView billingInfoBillingHeaderText, FrameLayout billingInfoButtonConfirmLayout,
      LinearLayout billingInfoChangeCardButton, AppCompatTextView billingInfoChangeCardButtonText,
      View billingInfoChangeCardSeparator, Toolbar billingInfoCustomToolbar,
      AppCompatTextView billingInfoDescriptionText, RecyclerView billingInfoFormFields,
      LinearLayout billingInfoFragmentContainer, FrameLayout billingInfoFragmentsContainer,
      RelativeLayout billingInfoHeaderLayout, AppCompatImageView billingInfoHeaderLogoPlus,
      AppCompatTextView billingInfoHeaderNamePlus, RelativeLayout billingInfoHeaderText,
      AppCompatTextView billingInfoPaymentInfoText, RelativeLayout billingInfoRelativeLayout,
      NestedScrollView billingInfoScrollView, CreditCardItemBinding billingInfoSelectedCardView,
      Button billingInfoSubscribeButton, AppCompatTextView billingInfoTermsAndConditionsButton,
      LinearLayoutCompat billingInfoTermsAndConditionsLinearLayout,
      AppCompatTextView billingInfoTermsAndConditionsText, View headerLineSeparator) {
    // The base class is set up with the root and the slot count before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.billingInfoAddCardButton = billingInfoAddCardButton;
    this.billingInfoAddCardHeader = billingInfoAddCardHeader;
    this.billingInfoBillingHeaderText = billingInfoBillingHeaderText;
    this.billingInfoButtonConfirmLayout = billingInfoButtonConfirmLayout;
    this.billingInfoChangeCardButton = billingInfoChangeCardButton;
    this.billingInfoChangeCardButtonText = billingInfoChangeCardButtonText;
    this.billingInfoChangeCardSeparator = billingInfoChangeCardSeparator;
    this.billingInfoCustomToolbar = billingInfoCustomToolbar;
    this.billingInfoDescriptionText = billingInfoDescriptionText;
    this.billingInfoFormFields = billingInfoFormFields;
    this.billingInfoFragmentContainer = billingInfoFragmentContainer;
    this.billingInfoFragmentsContainer = billingInfoFragmentsContainer;
    this.billingInfoHeaderLayout = billingInfoHeaderLayout;
    this.billingInfoHeaderLogoPlus = billingInfoHeaderLogoPlus;
    this.billingInfoHeaderNamePlus = billingInfoHeaderNamePlus;
    this.billingInfoHeaderText = billingInfoHeaderText;
    this.billingInfoPaymentInfoText = billingInfoPaymentInfoText;
    this.billingInfoRelativeLayout = billingInfoRelativeLayout;
    this.billingInfoScrollView = billingInfoScrollView;
    this.billingInfoSelectedCardView = billingInfoSelectedCardView;
    // Registers the included binding as a child, so its state is tied to this binding rather than
    // living on its own.
    setContainedBinding(this.billingInfoSelectedCardView);
    this.billingInfoSubscribeButton = billingInfoSubscribeButton;
    this.billingInfoTermsAndConditionsButton = billingInfoTermsAndConditionsButton;
    this.billingInfoTermsAndConditionsLinearLayout = billingInfoTermsAndConditionsLinearLayout;
    this.billingInfoTermsAndConditionsText = billingInfoTermsAndConditionsText;
    this.headerLineSeparator = headerLineSeparator;
  }

  /**
   * Implementations store the card and schedule a rebind; null is allowed.
   */
  public abstract void setCreditCard(@Nullable CreditCard creditCard);

  @Nullable
  public CreditCard getCreditCard() {
    return mCreditCard;
  }

  /**
   * Implementations store the view model and schedule a rebind; null is allowed.
   */
  public abstract void setViewModel(@Nullable PlusSubscribeViewModel viewModel);

  @Nullable
  public PlusSubscribeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBillingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBillingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Takes an explicit component. attachToParent true adds the root to parent at once; false only
    // uses parent for layout params.
    return ViewDataBinding.<FragmentBillingInfoBinding>inflateInternal(inflater, R.layout.fragment_billing_info, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentBillingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The common call from a fragment's view creation: pass the container with attachToParent
    // false.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBillingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent-less overload, but with an explicit component.
    return ViewDataBinding.<FragmentBillingInfoBinding>inflateInternal(inflater, R.layout.fragment_billing_info, null, false, component);
  }

  public static FragmentBillingInfoBinding bind(@NonNull View view) {
    // Wraps an already inflated view; the view is expected to be the root of
    // fragment_billing_info.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBillingInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general binding type, hence the cast.
    return (FragmentBillingInfoBinding) bind(component, view, R.layout.fragment_billing_info);
  }
}
