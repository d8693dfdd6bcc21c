/*
 * Gives typed access to the layout_required_age_validation resource and its validate Button.
 * Overloads without a component resolve DataBindingUtil's default component and hand off to the
 * deprecated ones, which pass the layout id to ViewDataBinding.inflateInternal or bind. The
 * subclass supplies the view it looked up by id to the constructor.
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

public abstract class LayoutRequiredAgeValidationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button buttonValidate;

  protected LayoutRequiredAgeValidationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button buttonValidate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonValidate = buttonValidate;
  }

  @NonNull
  public static LayoutRequiredAgeValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was installed with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRequiredAgeValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is only used for layout parameters unless attachToRoot is true.
    return ViewDataBinding.<LayoutRequiredAgeValidationBinding>inflateInternal(inflater, R.layout.layout_required_age_validation, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRequiredAgeValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRequiredAgeValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving attachment to the caller.
    return ViewDataBinding.<LayoutRequiredAgeValidationBinding>inflateInternal(inflater, R.layout.layout_required_age_validation, null, false, component);
  }

  public static LayoutRequiredAgeValidationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRequiredAgeValidationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of layout_required_age_validation.
    return (LayoutRequiredAgeValidationBinding)bind(component, view, R.layout.layout_required_age_validation);
  }
}
