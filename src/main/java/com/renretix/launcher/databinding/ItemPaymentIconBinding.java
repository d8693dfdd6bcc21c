/*
 * Gives typed access to the payment icon item, whose only exposed child is one ImageView. A
 * subclass constructor fills that field once. The static inflate and bind methods create or wrap
 * an instance for R.layout.item_payment_icon, and the component-less forms pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones.
 */
package com.renretix.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renretix.launcher.R;

/**
 * Typed handle on item_payment_icon.
 */
public abstract class ItemPaymentIconBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor and final afterwards.
   */
  @NonNull
  public final ImageView imageIcon;

  /**
   * Stores the image view and forwards the local field count to ViewDataBinding unchanged.
   */
  protected ItemPaymentIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIcon = imageIcon;
  }

  @NonNull
  public static ItemPaymentIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPaymentIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params and the view is returned
    // unattached.
    return ViewDataBinding.<ItemPaymentIconBinding>inflateInternal(inflater, R.layout.item_payment_icon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaymentIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPaymentIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent. The caller must add the returned root view itself.
    return ViewDataBinding.<ItemPaymentIconBinding>inflateInternal(inflater, R.layout.item_payment_icon, null, false, component);
  }

  public static ItemPaymentIconBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaymentIconBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of an item_payment_icon tree so that this cast holds.
    return (ItemPaymentIconBinding)bind(component, view, R.layout.item_payment_icon);
  }
}
