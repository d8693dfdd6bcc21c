/*
 * Binds the filter_order_button layout, exposing its two linear layouts, icon and title as final
 * non-null fields set once in the constructor. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. The bind overloads attach the type to a
 * view already inflated from that layout. The forms without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class FilterOrderButtonBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout filterButtonMain;

  @NonNull
  public final android.widget.ImageView ivFilterOrderIcon;

  @NonNull
  public final android.widget.LinearLayout llFilterOrderCircleHolder;

  @NonNull
  public final android.widget.TextView tvFilterOrderTitle;

  /**
   * Protected: instances come from inflateInternal or bind, which pass in the views found in the
   * layout; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FilterOrderButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout filterButtonMain,
      android.widget.ImageView ivFilterOrderIcon,
      android.widget.LinearLayout llFilterOrderCircleHolder,
      android.widget.TextView tvFilterOrderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterButtonMain = filterButtonMain;
    this.ivFilterOrderIcon = ivFilterOrderIcon;
    this.llFilterOrderCircleHolder = llFilterOrderCircleHolder;
    this.tvFilterOrderTitle = tvFilterOrderTitle;
  }

  @NonNull
  public static FilterOrderButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params, and attachToRoot true adds the inflated view to root, as
    // with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterOrderButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterOrderButtonBinding>inflateInternal(inflater, R.layout.filter_order_button, root, attachToRoot, component);
  }

  @NonNull
  public static FilterOrderButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterOrderButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated detached and without parent layout params, so the
    // caller must add the root view itself.
    return ViewDataBinding.<FilterOrderButtonBinding>inflateInternal(inflater, R.layout.filter_order_button, null, false, component);
  }

  public static FilterOrderButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterOrderButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding returned for filter_order_button being of this type.
    return (FilterOrderButtonBinding)bind(component, view, R.layout.filter_order_button);
  }
}
