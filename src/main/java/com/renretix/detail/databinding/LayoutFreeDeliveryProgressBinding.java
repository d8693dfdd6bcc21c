/*
 * Abstract binding type for the free-delivery-progress layout. It exposes a title TextView and a
 * ProgressBar and holds a bindable title string. The concrete subclass implements setTitle, which
 * stores the value in mTitle and schedules the text update; getTitle reads the same field back.
 * The static inflate and bind overloads resolve the layout_free_delivery_progress resource, and
 * the ones without a component fill in DataBindingUtil's default component.
 */
package com.renretix.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutFreeDeliveryProgressBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView textTitle;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * Written only by the subclass's setTitle; it stays null until the first call.
   */
  @Bindable
  protected java.lang.String mTitle;

  /**
   * The two views arrive already located by the subclass from its mapped binding slots.
   */
  protected LayoutFreeDeliveryProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView textTitle,
      android.widget.ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTitle = textTitle;
    this.progressBar = progressBar;
  }

  /**
   * Implementations must store the value in mTitle and request a rebind, so the next bindings pass
   * writes it to textTitle.
   */
  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    // Returns the last value passed to setTitle, not the text currently shown, which may lag until
    // the pending rebind runs.
    return mTitle;
  }

  @NonNull
  public static LayoutFreeDeliveryProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFreeDeliveryProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<LayoutFreeDeliveryProgressBinding>inflateInternal(inflater, com.renretix.detail.R.layout.layout_free_delivery_progress, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFreeDeliveryProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFreeDeliveryProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<LayoutFreeDeliveryProgressBinding>inflateInternal(inflater, com.renretix.detail.R.layout.layout_free_delivery_progress, null, false, component);
  }

  public static LayoutFreeDeliveryProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFreeDeliveryProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_free_delivery_progress.
    return (LayoutFreeDeliveryProgressBinding)bind(component, view, com.renretix.detail.R.layout.layout_free_delivery_progress);
  }
}
