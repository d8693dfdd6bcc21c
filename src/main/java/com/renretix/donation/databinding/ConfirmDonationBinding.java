/*
 * Exposes the views of the confirm_donation layout as final fields and holds two bindable
 * variables, a Color and a DonationConfirmationViewModel, whose setters a subclass implements.
 * Each inflate overload without a component argument passes DataBindingUtil's default component to
 * the overload that takes one. Those overloads inflate R.layout.confirm_donation through
 * ViewDataBinding.inflateInternal, and bind takes the same route for a view that is already
 * inflated. The getters only return the stored fields, so whether setting a variable changes any
 * view is up to the subclass.
 */
package com.renretix.donation.databinding;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.donation.R;
import com.renretix.donation.businesslogic.viewmodels.DonationConfirmationViewModel;

public abstract class ConfirmDonationBinding extends ViewDataBinding {
  @NonNull
  public final CardView confirmationContainer;

  @NonNull
  public final AppCompatImageView confirmationLogo;

  @NonNull
  public final TextView confirmationSubtitle;

  @NonNull
  public final TextView confirmationTitle;

  @Bindable
  protected Color mColor;

  @Bindable
  protected DonationConfirmationViewModel mViewModel;

  /**
   * Only stores the view references the subclass passes in; _localFieldCount goes to the base
   * class as the number of observable slots the subclass will watch.
   */
  protected ConfirmDonationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView confirmationContainer, AppCompatImageView confirmationLogo,
      TextView confirmationSubtitle, TextView confirmationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmationContainer = confirmationContainer;
    this.confirmationLogo = confirmationLogo;
    this.confirmationSubtitle = confirmationSubtitle;
    this.confirmationTitle = confirmationTitle;
  }

  public abstract void setColor(@Nullable Color color);

  @Nullable
  public Color getColor() {
    return mColor;
  }

  public abstract void setViewModel(@Nullable DonationConfirmationViewModel viewModel);

  @Nullable
  public DonationConfirmationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ConfirmDonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfirmDonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged, so with a null root nothing is attached
    // and the inflated root gets no parent layout params.
    return ViewDataBinding.<ConfirmDonationBinding>inflateInternal(inflater, R.layout.confirm_donation, root, attachToRoot, component);
  }

  @NonNull
  public static ConfirmDonationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfirmDonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must place the returned root view in a
    // hierarchy itself.
    return ViewDataBinding.<ConfirmDonationBinding>inflateInternal(inflater, R.layout.confirm_donation, null, false, component);
  }

  public static ConfirmDonationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfirmDonationBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the confirm_donation layout id lets the lookup produce the binding for that layout,
    // which the cast to this type relies on.
    return (ConfirmDonationBinding)bind(component, view, R.layout.confirm_donation);
  }
}
