/*
 * Declares the binding for the payment-method icon item. It holds a FrameLayout container and two
 * inputs, an image URL string and a nullable Integer placeholder, and the subclass implements
 * their setters. The static inflate and bind helpers all target R.layout.item_payment_method_icon,
 * with the short forms filling in DataBindingUtil.getDefaultComponent().
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.R;

public abstract class ItemPaymentMethodIconBinding extends ViewDataBinding {
  /**
   * This is the layout root, handed in by the subclass constructor.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * This may be null, and the subclass passes it unchanged to imageUrl together with the
   * placeholder.
   */
  @Bindable
  protected String mNetworkImage;

  /**
   * It is boxed so that it can be null, and the subclass turns null into 0 before use.
   */
  @Bindable
  protected Integer mPlaceHolder;

  protected ItemPaymentMethodIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  /**
   * Each implementation sets its own dirty bit, so the two inputs can change independently.
   */
  public abstract void setNetworkImage(@Nullable String networkImage);

  @Nullable
  public String getNetworkImage() {
    return mNetworkImage;
  }

  public abstract void setPlaceHolder(@Nullable Integer placeHolder);

  @Nullable
  public Integer getPlaceHolder() {
    return mPlaceHolder;
  }

  @NonNull
  public static ItemPaymentMethodIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPaymentMethodIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPaymentMethodIconBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentMethodIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends with this single layout id.
    return ViewDataBinding.<ItemPaymentMethodIconBinding>inflateInternal(inflater, R.layout.item_payment_method_icon, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPaymentMethodIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and no attach, so the caller must add the returned root itself.
    return ViewDataBinding.<ItemPaymentMethodIconBinding>inflateInternal(inflater, R.layout.item_payment_method_icon, null, false, component);
  }

  @Deprecated
  public static ItemPaymentMethodIconBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view belonging to this layout.
    return (ItemPaymentMethodIconBinding)bind(component, view, R.layout.item_payment_method_icon);
  }
}
