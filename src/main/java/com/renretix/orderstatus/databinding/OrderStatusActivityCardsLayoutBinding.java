/*
 * Gives typed access to the inflated order_status_activity_cards_layout and exposes its
 * RecyclerView as a field. Every inflate overload ends in ViewDataBinding.inflateInternal, and
 * every bind overload ends in ViewDataBinding.bind, both with this layout's resource id, so
 * callers always get this binding type back. The overloads without a component argument fill in
 * DataBindingUtil's default component.
 */
package com.renretix.orderstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renretix.orderstatus.R;

public abstract class OrderStatusActivityCardsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFakeLauncher;

  /**
   * Called by the concrete binding with the view already looked up; _localFieldCount is the number
   * of observable registrations the subclass may make.
   */
  protected OrderStatusActivityCardsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvFakeLauncher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFakeLauncher = rvFakeLauncher;
  }

  @NonNull
  public static OrderStatusActivityCardsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with a null parent and attachToRoot
    // false, so the result is never attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderStatusActivityCardsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderStatusActivityCardsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderStatusActivityCardsLayoutBinding>inflateInternal(inflater, R.layout.order_status_activity_cards_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OrderStatusActivityCardsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderStatusActivityCardsLayoutBinding>inflateInternal(inflater, R.layout.order_status_activity_cards_layout, null, false, component);
  }

  public static OrderStatusActivityCardsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderStatusActivityCardsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout.
    return (OrderStatusActivityCardsLayoutBinding)bind(component, view, R.layout.order_status_activity_cards_layout);
  }
}
