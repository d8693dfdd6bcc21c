/*
 * Holds the payment gateway screen's toolbar, its web view and the LinearLayout around it, plus a
 * nullable view model that a subclass stores through setViewModel. Callers get an instance either
 * by inflating R.layout.payment_gateway or by binding a root view that is already inflated. Each
 * overload without a component argument forwards to its counterpart with
 * DataBindingUtil.getDefaultComponent(), so inflating ends in inflateInternal and binding ends in
 * the three-argument bind. The view fields are final and set once in the constructor, so they
 * cannot change during the binding's lifetime.
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.R;
import com.renretix.baseui.components.views.CustomPrimaryToolbar;
import com.renretix.paymentGateway.PaymentGatewayViewModel;

public abstract class PaymentGatewayBinding extends ViewDataBinding {
  @NonNull
  public final CustomPrimaryToolbar customPrimaryToolbar;

  @NonNull
  public final LinearLayout linearLayoutWebViewGatewayCreditCard;

  @NonNull
  public final WebView webViewGatewayCreditCard;

  @Bindable
  protected PaymentGatewayViewModel viewModel;

  /**
   * Subclasses pass in the views they pulled from the inflated tree, and _localFieldCount tells
   * ViewDataBinding how many observable fields the subclass will track.
   */
  protected PaymentGatewayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomPrimaryToolbar customPrimaryToolbar, LinearLayout linearLayoutWebViewGatewayCreditCard,
      WebView webViewGatewayCreditCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customPrimaryToolbar = customPrimaryToolbar;
    this.linearLayoutWebViewGatewayCreditCard = linearLayoutWebViewGatewayCreditCard;
    this.webViewGatewayCreditCard = webViewGatewayCreditCard;
  }

  @NonNull
  public static PaymentGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so this path ends in the same inflateInternal call as the
    // component-taking overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PaymentGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding for it, and the result is typed
    // as this abstract class.
    return ViewDataBinding.<PaymentGatewayBinding>inflateInternal(inflater, R.layout.payment_gateway, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaymentGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout detached, so the caller must add
    // the returned root to a view hierarchy itself.
    return ViewDataBinding.<PaymentGatewayBinding>inflateInternal(inflater, R.layout.payment_gateway, null, false, component);
  }

  public static PaymentGatewayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PaymentGatewayBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here decides which binding is built, so the view is expected to be the
    // root of an inflated payment_gateway layout.
    return (PaymentGatewayBinding)bind(component, view, R.layout.payment_gateway);
  }

  @Nullable
  public PaymentGatewayViewModel getViewModel() {
    // Returns the last model a subclass stored, or null until one is stored.
    return viewModel;
  }

  /**
   * Whether storing a model also schedules a rebind is left to the implementation.
   */
  public abstract void setViewModel(@Nullable PaymentGatewayViewModel viewModel);
}
