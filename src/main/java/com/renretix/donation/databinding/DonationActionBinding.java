/*
 * Exposes the eleven views of the donation_action layout as final fields and holds a bindable
 * DonationActionViewModel whose setter a subclass implements. The static inflate overloads without
 * a component hand DataBindingUtil's default component to the overloads that take one. Those
 * overloads inflate R.layout.donation_action through ViewDataBinding.inflateInternal, while bind
 * wraps a view already inflated from that layout. getViewModel only returns the stored field, so
 * it reflects the last setViewModel call.
 */
package com.renretix.donation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.donation.R;
import com.renretix.donation.businesslogic.viewmodels.DonationActionViewModel;

public abstract class DonationActionBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionEdit;

  @NonNull
  public final ImageView actionLogo;

  @NonNull
  public final Group actionSectionGroup;

  @NonNull
  public final TextView actionTextview;

  @NonNull
  public final ConstraintLayout donationActionContainer;

  @NonNull
  public final View donationLogoLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final View separator;

  @NonNull
  public final View view;

  /**
   * Written only through the subclass's setViewModel, and null until that is called.
   */
  @Bindable
  protected DonationActionViewModel mViewModel;

  /**
   * Stores each view reference exactly as given; the subclass decides which mapped view goes to
   * which parameter, and _localFieldCount tells the base class how many observable slots to keep.
   */
  protected DonationActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionEdit, ImageView actionLogo, Group actionSectionGroup, TextView actionTextview,
      ConstraintLayout donationActionContainer, View donationLogoLayout, Guideline guideline,
      TextView mainText, TextView secondaryText, View separator, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionEdit = actionEdit;
    this.actionLogo = actionLogo;
    this.actionSectionGroup = actionSectionGroup;
    this.actionTextview = actionTextview;
    this.donationActionContainer = donationActionContainer;
    this.donationLogoLayout = donationLogoLayout;
    this.guideline = guideline;
    this.mainText = mainText;
    this.secondaryText = secondaryText;
    this.separator = separator;
    this.view = view;
  }

  public abstract void setViewModel(@Nullable DonationActionViewModel viewModel);

  @Nullable
  public DonationActionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DonationActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, the default one from DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DonationActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DonationActionBinding>inflateInternal(inflater, R.layout.donation_action, root, attachToRoot, component);
  }

  @NonNull
  public static DonationActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DonationActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<DonationActionBinding>inflateInternal(inflater, R.layout.donation_action, null, false, component);
  }

  public static DonationActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DonationActionBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the donation_action layout id is what makes the cast to this type hold.
    return (DonationActionBinding)bind(component, view, R.layout.donation_action);
  }
}
