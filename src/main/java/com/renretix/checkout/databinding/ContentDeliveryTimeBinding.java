/*
 * Declares the binding type for content_delivery_time, which exposes a ProgressBar, a RecyclerView
 * and one bindable, nullable Boolean named loading. Subclasses must implement setLoading;
 * getLoading just returns whatever mLoading holds, which is null until a value is set. Static
 * inflate overloads build the layout's views under a parent or detached, and bind overloads wrap a
 * view that is already inflated. Each overload without a component argument passes
 * DataBindingUtil's default component to the deprecated form that takes one.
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

public abstract class ContentDeliveryTimeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar progress;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerElement;

  /**
   * The field is protected so the subclass setter can write it directly, and it stays null until
   * setLoading is called.
   */
  @Bindable
  protected java.lang.Boolean mLoading;

  protected ContentDeliveryTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ProgressBar progress,
      androidx.recyclerview.widget.RecyclerView recyclerElement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.recyclerElement = recyclerElement;
  }

  /**
   * The subclass implementation stores the value, sets dirty bit 0x1L and requests a rebind.
   */
  public abstract void setLoading(@Nullable java.lang.Boolean loading);

  @Nullable
  public java.lang.Boolean getLoading() {
    // Can return null, so callers must not unbox the result without a check.
    return mLoading;
  }

  @NonNull
  public static ContentDeliveryTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentDeliveryTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates content_delivery_time through inflateInternal; attachToRoot is ignored when root is
    // null.
    return ViewDataBinding.<ContentDeliveryTimeBinding>inflateInternal(inflater, R.layout.content_delivery_time, root, attachToRoot, component);
  }

  @NonNull
  public static ContentDeliveryTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentDeliveryTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ContentDeliveryTimeBinding>inflateInternal(inflater, R.layout.content_delivery_time, null, false, component);
  }

  public static ContentDeliveryTimeBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentDeliveryTimeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The ViewDataBinding.bind result for this layout id is cast to this type.
    return (ContentDeliveryTimeBinding)bind(component, view, R.layout.content_delivery_time);
  }
}
