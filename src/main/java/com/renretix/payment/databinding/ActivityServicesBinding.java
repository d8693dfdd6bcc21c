/*
 * Binds the activity_services layout and exposes its single RecyclerView as recyclerView. Each
 * entry point without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(). Those twins end in ViewDataBinding.inflateInternal or
 * bind using the activity_services layout id.
 */
package com.renretix.payment.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.renretix.payment.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityServicesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The RecyclerView arrives already found among the inflated views; the binding component, root
   * and local field count go straight to ViewDataBinding.
   */
  protected ActivityServicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityServicesBinding>inflateInternal(inflater, com.renretix.payment.R.layout.activity_services, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is built without a parent's layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<ActivityServicesBinding>inflateInternal(inflater, com.renretix.payment.R.layout.activity_services, null, false, component);
  }

  public static ActivityServicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServicesBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for view under the activity_services layout id is cast to this class.
    return (ActivityServicesBinding)bind(component, view, com.renretix.payment.R.layout.activity_services);
  }
}
