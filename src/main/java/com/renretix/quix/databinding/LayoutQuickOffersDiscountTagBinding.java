/*
 * Declares the binding for the quick offers discount tag layout. Its ConstraintLayout container
 * and its amount and description text views are final fields set once by the constructor. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.layout_quick_offers_discount_tag. The forms without a component pass DataBindingUtil's
 * default component, and the forms without a parent inflate detached, with attachToRoot false.
 * bind wraps a view already inflated from the same layout, casting the base bind result.
 */
package com.renretix.quix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutQuickOffersDiscountTagBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout tagContainer;

  @NonNull
  public final android.widget.TextView textDiscountAmount;

  @NonNull
  public final android.widget.TextView textDiscountDescription;

  /**
   * The local field count tells the base class how many observable fields to track.
   */
  protected LayoutQuickOffersDiscountTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout tagContainer,
      android.widget.TextView textDiscountAmount,
      android.widget.TextView textDiscountDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagContainer = tagContainer;
    this.textDiscountAmount = textDiscountAmount;
    this.textDiscountDescription = textDiscountDescription;
  }

  @NonNull
  public static LayoutQuickOffersDiscountTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutQuickOffersDiscountTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<LayoutQuickOffersDiscountTagBinding>inflateInternal(inflater, com.renretix.quix.R.layout.layout_quick_offers_discount_tag, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutQuickOffersDiscountTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutQuickOffersDiscountTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutQuickOffersDiscountTagBinding>inflateInternal(inflater, com.renretix.quix.R.layout.layout_quick_offers_discount_tag, null, false, component);
  }

  public static LayoutQuickOffersDiscountTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutQuickOffersDiscountTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base bind resolved the layout id to this binding type.
    return (LayoutQuickOffersDiscountTagBinding)bind(component, view, com.renretix.quix.R.layout.layout_quick_offers_discount_tag);
  }
}
