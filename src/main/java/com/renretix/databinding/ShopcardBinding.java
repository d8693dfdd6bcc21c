/*
 * Holds the views of the shop card layout: the badge, the delivery cost text, the favourite and
 * shopper icons, the logo and the nested payment-method binding, each as a public final field. The
 * static bind and inflate overloads turn an existing view or an inflater into an instance. The
 * short overloads fill in DataBindingUtil's default component and hand off to the deprecated ones.
 * Those pass R.layout.shopcard to the library so that it builds the concrete subclass.
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.R;
import com.renretix.baseui.components.views.imageview.RoundedImageView;

public abstract class ShopcardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView badge;

  @NonNull
  public final TextView deliveryCost;

  @NonNull
  public final AppCompatImageView favourite;

  @NonNull
  public final RoundedImageView logo;

  @NonNull
  public final LayoutPaymentMethodContainerBinding paymentMethodContainer;

  @NonNull
  public final AppCompatImageView shopperIcon;

  /**
   * Called by the concrete subclass with views it has already located; _localFieldCount is the
   * number of observable slots the library reserves for this binding.
   */
  protected ShopcardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView badge, TextView deliveryCost, AppCompatImageView favourite,
      RoundedImageView logo, LayoutPaymentMethodContainerBinding paymentMethodContainer,
      AppCompatImageView shopperIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.deliveryCost = deliveryCost;
    this.favourite = favourite;
    this.logo = logo;
    this.paymentMethodContainer = paymentMethodContainer;
    // Registers the included binding as a child, so a rebind that the child requests is routed
    // through this binding.
    setContainedBinding(this.paymentMethodContainer);
    this.shopperIcon = shopperIcon;
  }

  public static ShopcardBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopcardBinding bind(@NonNull View view, @Nullable Object component) {
    // The library maps the view against R.layout.shopcard; the cast relies on that layout
    // producing this type.
    return (ShopcardBinding)bind(component, view, R.layout.shopcard);
  }

  @Deprecated
  @NonNull
  public static ShopcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return (ShopcardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.shopcard, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ShopcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false inflate a detached tree, so the caller must add getRoot() to a
    // parent itself.
    return (ShopcardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.shopcard, null, false, component);
  }
}
