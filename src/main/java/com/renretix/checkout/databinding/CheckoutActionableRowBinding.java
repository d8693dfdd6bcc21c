/*
 * Gives typed access to the checkout_actionable_row layout. It holds the row container, logo,
 * title, subtitle, subtitle container and option text as final view fields, and declares no
 * bindable variables. Instances come from static inflate and bind methods. These pass
 * R.layout.checkout_actionable_row and a binding component, the default one unless another is
 * given, to ViewDataBinding.
 */
package com.renretix.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.checkout.R;

public abstract class CheckoutActionableRowBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout checkoutActionableContainer;

  @NonNull
  public final ImageView checkoutActionableLogo;

  @NonNull
  public final TextView checkoutActionableOption;

  @NonNull
  public final TextView checkoutActionableSubtitle;

  @NonNull
  public final LinearLayout checkoutActionableSubtitleContainer;

  @NonNull
  public final TextView checkoutActionableTitle;

  /**
   * The implementation passes views it has already located. This parameter order differs from the
   * slot order in its bindings array, so a change to either must keep its casts aligned.
   */
  protected CheckoutActionableRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout checkoutActionableContainer, ImageView checkoutActionableLogo,
      TextView checkoutActionableOption, TextView checkoutActionableSubtitle,
      LinearLayout checkoutActionableSubtitleContainer, TextView checkoutActionableTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkoutActionableContainer = checkoutActionableContainer;
    this.checkoutActionableLogo = checkoutActionableLogo;
    this.checkoutActionableOption = checkoutActionableOption;
    this.checkoutActionableSubtitle = checkoutActionableSubtitle;
    this.checkoutActionableSubtitleContainer = checkoutActionableSubtitleContainer;
    this.checkoutActionableTitle = checkoutActionableTitle;
  }

  @NonNull
  public static CheckoutActionableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing DataBindingUtil.getDefaultComponent() makes these overloads behave like the
    // deprecated ones called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CheckoutActionableRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CheckoutActionableRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckoutActionableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row is added to root. When it is false, root is still used to
    // build the row's layout params.
    return ViewDataBinding.<CheckoutActionableRowBinding>inflateInternal(inflater, R.layout.checkout_actionable_row, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CheckoutActionableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CheckoutActionableRowBinding>inflateInternal(inflater, R.layout.checkout_actionable_row, null, false, component);
  }

  @Deprecated
  public static CheckoutActionableRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to create for an already-inflated
    // view; the result is cast to this type.
    return (CheckoutActionableRowBinding)bind(component, view, R.layout.checkout_actionable_row);
  }
}
