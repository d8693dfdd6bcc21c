/*
 * Base binding for the donation header layout, exposing only its header container frame. The
 * inflate and bind helpers resolve make_donation_header, using the default binding component
 * unless one is passed, and return the binding for that layout.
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

public abstract class MakeDonationHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout headerContainer;

  /**
   * The container is assigned once from the view the subclass found.
   */
  protected MakeDonationHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout headerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerContainer = headerContainer;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root.
   */
  @NonNull
  public static MakeDonationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MakeDonationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MakeDonationHeaderBinding>inflateInternal(inflater, R.layout.make_donation_header, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach.
   */
  @NonNull
  public static MakeDonationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated variants accept a component; the others pass the default one.
   */
  @Deprecated
  @NonNull
  public static MakeDonationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MakeDonationHeaderBinding>inflateInternal(inflater, R.layout.make_donation_header, null, false, component);
  }

  /**
   * The result is cast to this type, so the view must come from make_donation_header.
   */
  public static MakeDonationHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MakeDonationHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MakeDonationHeaderBinding)bind(component, view, R.layout.make_donation_header);
  }
}
