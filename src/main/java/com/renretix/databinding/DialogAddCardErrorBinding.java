/*
 * Gives typed access to the three views of the dialog_add_card_error layout: a title, a message
 * and an accept button. The layout declares no variables, so callers set the texts and button
 * handling through the final fields after inflate or bind. All overloads pass this layout's
 * resource ID to the base class.
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.R;

public abstract class DialogAddCardErrorBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button acceptButton;

  @NonNull
  public final android.widget.TextView errorMessageTextView;

  @NonNull
  public final android.widget.TextView errorTitleTextView;

  /**
   * Arguments come in the order accept button, message, title. The implementation reads bindings
   * slots 3, 2 and 1 to match.
   */
  protected DialogAddCardErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button acceptButton,
      android.widget.TextView errorMessageTextView,
      android.widget.TextView errorTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.errorMessageTextView = errorMessageTextView;
    this.errorTitleTextView = errorTitleTextView;
  }

  @NonNull
  public static DialogAddCardErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component registered with DataBindingUtil, which is null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddCardErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAddCardErrorBinding>inflateInternal(inflater, R.layout.dialog_add_card_error, root, attachToRoot, component);
  }

  public static DialogAddCardErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddCardErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_add_card_error layout.
    return (DialogAddCardErrorBinding)bind(component, view, R.layout.dialog_add_card_error);
  }
}
