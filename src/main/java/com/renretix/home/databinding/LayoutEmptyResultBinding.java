/*
 * Declares the handle for layout_empty_result: a message TextView and a Button, with bindable
 * message text and a click listener for the button. A subclass implements the two setters and
 * applies them to the views; the getters return the stored values. Static inflate and bind methods
 * build the handle from a new inflation or from an already inflated view.
 */
package com.renretix.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renretix.home.R;

/**
 * Typed handle on layout_empty_result.
 */
public abstract class LayoutEmptyResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView textEmptyResult;

  @NonNull
  public final Button buttonEmptyResult;

  /**
   * The last value given to setMessage; the views read it only when the next rebind runs.
   */
  @Bindable
  protected String mMessage;

  /**
   * Attached to buttonEmptyResult on rebind; null leaves the button without a click listener.
   */
  @Bindable
  protected View.OnClickListener mOnAction;

  /**
   * Takes the view references the subclass pulled from the inflated tree.
   */
  protected LayoutEmptyResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textEmptyResult,
      Button buttonEmptyResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textEmptyResult = textEmptyResult;
    this.buttonEmptyResult = buttonEmptyResult;
  }

  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  public abstract void setOnAction(@Nullable View.OnClickListener onAction);

  @Nullable
  public View.OnClickListener getOnAction() {
    return mOnAction;
  }

  /**
   * With attachToRoot false, root only lends layout parameters, and the caller adds the view
   * later.
   */
  @NonNull
  public static LayoutEmptyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEmptyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEmptyResultBinding>inflateInternal(inflater, R.layout.layout_empty_result, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEmptyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEmptyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEmptyResultBinding>inflateInternal(inflater, R.layout.layout_empty_result, null, false, component);
  }

  /**
   * Wraps an existing view tree inflated from layout_empty_result, using the default binding
   * component.
   */
  public static LayoutEmptyResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEmptyResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutEmptyResultBinding)bind(component, view, R.layout.layout_empty_result);
  }
}
