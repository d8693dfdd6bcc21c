/*
 * Gives typed access to the filter_payment_method_button layout: its root LinearLayout, its name
 * TextView, and two bindable variables, the payment method name and a click listener. The setters
 * are abstract, so a subclass decides how a new value reaches the views, while the getters only
 * read the protected fields. Every static inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with this layout's id. The shorter overloads pass DataBindingUtil's
 * default component.
 */
package com.renretix.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.home.R;

public abstract class FilterPaymentMethodButtonBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llFilterPaymentMethodButtonMain;

  @NonNull
  public final android.widget.TextView tvFilterPaymentMethodName;

  /**
   * Subclasses write this only from setPaymentMethodName, so a change is always paired with a
   * rebind request. getPaymentMethodName returns whatever was last set, including null.
   */
  @Bindable
  protected java.lang.String mPaymentMethodName;

  /**
   * Holds the listener to attach to the layout. It is null until a caller sets one.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClick;

  /**
   * The views arrive already resolved from the inflated layout. _localFieldCount is the number of
   * observable fields the subclass watches and goes straight to ViewDataBinding.
   */
  protected FilterPaymentMethodButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llFilterPaymentMethodButtonMain,
      android.widget.TextView tvFilterPaymentMethodName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFilterPaymentMethodButtonMain = llFilterPaymentMethodButtonMain;
    this.tvFilterPaymentMethodName = tvFilterPaymentMethodName;
  }

  public abstract void setPaymentMethodName(@Nullable java.lang.String paymentMethodName);

  @Nullable
  public java.lang.String getPaymentMethodName() {
    return mPaymentMethodName;
  }

  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static FilterPaymentMethodButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterPaymentMethodButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FilterPaymentMethodButtonBinding>inflateInternal(inflater, R.layout.filter_payment_method_button, root, attachToRoot, component);
  }

  @NonNull
  public static FilterPaymentMethodButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterPaymentMethodButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the caller must add the returned binding's root
    // view to a parent.
    return ViewDataBinding.<FilterPaymentMethodButtonBinding>inflateInternal(inflater, R.layout.filter_payment_method_button, null, false, component);
  }

  public static FilterPaymentMethodButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterPaymentMethodButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that was already inflated. The cast assumes the view came from
    // filter_payment_method_button.
    return (FilterPaymentMethodButtonBinding)bind(component, view, R.layout.filter_payment_method_button);
  }
}
