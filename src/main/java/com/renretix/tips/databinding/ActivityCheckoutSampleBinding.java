/*
 * Holds typed references to the views of the activity_checkout_sample layout: its root
 * ConstraintLayout, a title TextView and a TipsCheckOutView. Static factories either inflate that
 * layout or attach to a view that is already inflated. Each overload without a component argument
 * passes DataBindingUtil's default component to the overload that takes one, and that overload
 * hands the layout id to ViewDataBinding's shared inflate or bind routine. A concrete subclass
 * supplies the views through the protected constructor, so the fields are final and set only once.
 */
package com.renretix.tips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.tips.R;
import com.renretix.tips.view.customviews.TipsCheckOutView;

public abstract class ActivityCheckoutSampleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout checkoutSampleRootLayout;

  @NonNull
  public final TextView checkoutSampleTitle;

  @NonNull
  public final TipsCheckOutView widgetView;

  /**
   * Stores the views the subclass resolved from the layout; _localFieldCount tells the base class
   * how many observable fields it must track.
   */
  protected ActivityCheckoutSampleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout checkoutSampleRootLayout, TextView checkoutSampleTitle,
      TipsCheckOutView widgetView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkoutSampleRootLayout = checkoutSampleRootLayout;
    this.checkoutSampleTitle = checkoutSampleTitle;
    this.widgetView = widgetView;
  }

  @NonNull
  public static ActivityCheckoutSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCheckoutSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the inflated tree comes back unattached and the
    // caller must add it to a parent or window.
    return ViewDataBinding.<ActivityCheckoutSampleBinding>inflateInternal(inflater, R.layout.activity_checkout_sample, null, false, component);
  }

  @NonNull
  public static ActivityCheckoutSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCheckoutSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckoutSampleBinding>inflateInternal(inflater, R.layout.activity_checkout_sample, root, attachToRoot, component);
  }

  public static ActivityCheckoutSampleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCheckoutSampleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the base class builds the binding for activity_checkout_sample,
    // and the cast depends on view being the root of that layout.
    return (ActivityCheckoutSampleBinding)bind(component, view, R.layout.activity_checkout_sample);
  }
}
