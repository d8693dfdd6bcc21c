/*
 * Base binding for the donation body layout, exposing its donations list and program logo. Each
 * static inflate and bind helper resolves the make_donation_body layout, using the default binding
 * component unless one is passed, and returns the binding for that layout.
 */
package com.renretix.donation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.donation.R;

public abstract class MakeDonationBodyBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView donationsList;

  @NonNull
  public final android.widget.ImageView programLogo;

  /**
   * Both fields are set once here from views the subclass found, and they stay final.
   */
  protected MakeDonationBodyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView donationsList,
      android.widget.ImageView programLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.donationsList = donationsList;
    this.programLogo = programLogo;
  }

  /**
   * Inflates into root; attachToRoot decides whether the view is added to it.
   */
  @NonNull
  public static MakeDonationBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The variants that take a component are deprecated; the plain ones pass the default component.
   */
  @Deprecated
  @NonNull
  public static MakeDonationBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MakeDonationBodyBinding>inflateInternal(inflater, R.layout.make_donation_body, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no layout params from a root are applied and nothing is attached.
   */
  @NonNull
  public static MakeDonationBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MakeDonationBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MakeDonationBodyBinding>inflateInternal(inflater, R.layout.make_donation_body, null, false, component);
  }

  /**
   * The result is cast to this type, so the view must have been inflated from make_donation_body.
   */
  public static MakeDonationBodyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MakeDonationBodyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MakeDonationBodyBinding)bind(component, view, R.layout.make_donation_body);
  }
}
