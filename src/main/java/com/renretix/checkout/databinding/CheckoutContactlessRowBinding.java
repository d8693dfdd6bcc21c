/*
 * Typed access to the checkout_contactless_row layout, whose only exposed view is the
 * contactlessContainer frame layout. Every inflate and bind overload ends in ViewDataBinding with
 * that layout id. The overloads without a component argument pass DataBindingUtil's default
 * component. No bound variables are declared.
 */
package com.renretix.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.checkout.R;

public abstract class CheckoutContactlessRowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout contactlessContainer;

  /**
   * Receives the container already found in the inflated tree and keeps it in a final field.
   */
  protected CheckoutContactlessRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout contactlessContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactlessContainer = contactlessContainer;
  }

  @NonNull
  public static CheckoutContactlessRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new view is added to root, and root also supplies its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckoutContactlessRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CheckoutContactlessRowBinding>inflateInternal(inflater, R.layout.checkout_contactless_row, root, attachToRoot, component);
  }

  @NonNull
  public static CheckoutContactlessRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckoutContactlessRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and nothing is attached, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<CheckoutContactlessRowBinding>inflateInternal(inflater, R.layout.checkout_contactless_row, null, false, component);
  }

  public static CheckoutContactlessRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckoutContactlessRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of an inflated checkout_contactless_row, and the result is cast
    // to this type.
    return (CheckoutContactlessRowBinding)bind(component, view, R.layout.checkout_contactless_row);
  }
}
