/*
 * Exposes the views of the make_donation_activity layout, including two nested bindings for its
 * header and body, and holds a bindable MakeDonationViewModel whose setter a subclass implements.
 * The constructor stores every reference and attaches each nested binding to this one right after
 * storing it. The inflate overloads without a component pass DataBindingUtil's default component
 * on. The overloads that take one inflate R.layout.make_donation_activity through
 * ViewDataBinding.inflateInternal, while bind wraps an already inflated view.
 */
package com.renretix.donation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renretix.donation.R;
import com.renretix.donation.businesslogic.viewmodels.MakeDonationViewModel;

public abstract class MakeDonationActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton addDonation;

  @NonNull
  public final View anchorView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView donationHeaderImage;

  /**
   * A binding object rather than a view: it wraps the header layout's own views.
   */
  @NonNull
  public final MakeDonationHeaderBinding donationHeaderLayout;

  @NonNull
  public final MakeDonationBodyBinding makeDonationBodyLayout;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected MakeDonationViewModel mViewModel;

  /**
   * Stores each reference unchanged; _localFieldCount tells the base class how many observable
   * slots the subclass keeps.
   */
  protected MakeDonationActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton addDonation, View anchorView, AppBarLayout appBar,
      CollapsingToolbarLayout collapsingToolbar, ImageView donationHeaderImage,
      MakeDonationHeaderBinding donationHeaderLayout, MakeDonationBodyBinding makeDonationBodyLayout,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addDonation = addDonation;
    this.anchorView = anchorView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.donationHeaderImage = donationHeaderImage;
    this.donationHeaderLayout = donationHeaderLayout;
    // Marks the header binding as contained in this one, so its rebind requests go through this
    // binding rather than being scheduled on their own.
    setContainedBinding(this.donationHeaderLayout);
    this.makeDonationBodyLayout = makeDonationBodyLayout;
    // The body binding is attached the same way.
    setContainedBinding(this.makeDonationBodyLayout);
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable MakeDonationViewModel viewModel);

  @Nullable
  public MakeDonationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MakeDonationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MakeDonationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MakeDonationActivityBinding>inflateInternal(inflater, R.layout.make_donation_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MakeDonationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MakeDonationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is detached, and the caller
    // must add it itself.
    return ViewDataBinding.<MakeDonationActivityBinding>inflateInternal(inflater, R.layout.make_donation_activity, null, false, component);
  }

  public static MakeDonationActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MakeDonationActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The make_donation_activity layout id is what lets the cast to this type hold.
    return (MakeDonationActivityBinding)bind(component, view, R.layout.make_donation_activity);
  }
}
