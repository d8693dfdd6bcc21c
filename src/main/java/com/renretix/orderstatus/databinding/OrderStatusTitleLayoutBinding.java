/*
 * Gives typed access to the three views of the order status title layout: a close image, a title
 * text and a divider view. It also offers static factories to get the binding. The inflate pair
 * builds R.layout.order_status_title_layout, and the bind pair wraps a view already built from
 * that layout. Each short overload passes DataBindingUtil.getDefaultComponent() to its component
 * overload, and OrderStatusTitleLayoutBindingImpl supplies the views through the protected
 * constructor.
 */
package com.renretix.orderstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.orderstatus.R;

public abstract class OrderStatusTitleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivOrderStatusClose;

  @NonNull
  public final android.widget.TextView tvOrderStatusTitle;

  @NonNull
  public final android.view.View viewOrderStatusTitleLine;

  /**
   * The subclass casts each view argument from a fixed slot of the mapped views before passing it
   * here. _localFieldCount is the number of observed fields, which
   * OrderStatusTitleLayoutBindingImpl sets to 0.
   */
  protected OrderStatusTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivOrderStatusClose,
      android.widget.TextView tvOrderStatusTitle,
      android.view.View viewOrderStatusTitleLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOrderStatusClose = ivOrderStatusClose;
    this.tvOrderStatusTitle = tvOrderStatusTitle;
    this.viewOrderStatusTitleLine = viewOrderStatusTitleLine;
  }

  @NonNull
  public static OrderStatusTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderStatusTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout params and the inflated view
    // stays detached.
    return ViewDataBinding.<OrderStatusTitleLayoutBinding>inflateInternal(inflater, R.layout.order_status_title_layout, root, attachToRoot, component);
  }

  public static OrderStatusTitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderStatusTitleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderStatusTitleLayoutBinding)bind(component, view, R.layout.order_status_title_layout);
  }
}
