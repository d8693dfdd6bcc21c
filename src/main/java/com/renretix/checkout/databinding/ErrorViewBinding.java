/*
 * Binds the error_view layout. The layout's icon, title, message and two buttons are kept as final
 * view fields. Static factories either inflate the layout or wrap a view already inflated from it.
 * Each factory without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * deprecated twin, and those twins end in ViewDataBinding's inflateInternal or bind with
 * R.layout.error_view. ErrorViewBindingImpl fills the fields through the protected constructor.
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

public abstract class ErrorViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView errorIcon;

  @NonNull
  public final android.widget.TextView errorTitle;

  @NonNull
  public final android.widget.TextView errorMessage;

  @NonNull
  public final android.widget.Button primaryButton;

  @NonNull
  public final android.widget.Button secondaryButton;

  /**
   * Stores the views that the subclass has already looked up. _localFieldCount goes to
   * ViewDataBinding unchanged, and ErrorViewBindingImpl passes 0.
   */
  protected ErrorViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView errorIcon,
      android.widget.TextView errorTitle,
      android.widget.TextView errorMessage,
      android.widget.Button primaryButton,
      android.widget.Button secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorIcon = errorIcon;
    this.errorTitle = errorTitle;
    this.errorMessage = errorMessage;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // the layout parameters.
    return ViewDataBinding.<ErrorViewBinding>inflateInternal(inflater, R.layout.error_view, root, attachToRoot, component);
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attachToRoot inflate the layout detached, with no parent to size its
    // layout parameters.
    return ViewDataBinding.<ErrorViewBinding>inflateInternal(inflater, R.layout.error_view, null, false, component);
  }

  public static ErrorViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErrorViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ErrorViewBinding)bind(component, view, R.layout.error_view);
  }
}
