/*
 * Ties the order_ticket_row layout to typed references for three text views, a logo image and
 * their RelativeLayout container, plus a bindable click listener for the row's action. Callers get
 * an instance from an inflate overload or from bind on an existing view. Every path ends in
 * ViewDataBinding.inflateInternal or bind with the same layout id. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.renretix.orderui.databinding;

import com.renretix.orderui.BR;
import com.renretix.orderui.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class OrderTicketRowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView orderRowAction;

  @NonNull
  public final android.widget.TextView orderRowAmount;

  @NonNull
  public final android.widget.RelativeLayout orderRowContainer;

  @NonNull
  public final android.widget.TextView orderRowDescription;

  @NonNull
  public final android.widget.ImageView orderRowLogo;

  @Bindable
  protected android.view.View.OnClickListener mOnAction;

  /**
   * _localFieldCount is the number of observed local fields the layout's expressions watch, passed
   * unchanged to ViewDataBinding along with the component and root view.
   */
  protected OrderTicketRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView orderRowAction,
      android.widget.TextView orderRowAmount,
      android.widget.RelativeLayout orderRowContainer,
      android.widget.TextView orderRowDescription,
      android.widget.ImageView orderRowLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderRowAction = orderRowAction;
    this.orderRowAmount = orderRowAmount;
    this.orderRowContainer = orderRowContainer;
    this.orderRowDescription = orderRowDescription;
    this.orderRowLogo = orderRowLogo;
  }

  /**
   * The setter has no body here, and getOnAction only returns mOnAction, so a listener shows up
   * there only after a subclass's setter stores it.
   */
  public abstract void setOnAction(@Nullable android.view.View.OnClickListener onAction);

  @Nullable
  public android.view.View.OnClickListener getOnAction() {
    return mOnAction;
  }

  @NonNull
  public static OrderTicketRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderTicketRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters and the row comes back detached.
    return ViewDataBinding.<OrderTicketRowBinding>inflateInternal(inflater, com.renretix.orderui.R.layout.order_ticket_row, root, attachToRoot, component);
  }

  @NonNull
  public static OrderTicketRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderTicketRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the row gets no layout parameters from a parent and stays
    // detached until a caller adds it.
    return ViewDataBinding.<OrderTicketRowBinding>inflateInternal(inflater, com.renretix.orderui.R.layout.order_ticket_row, null, false, component);
  }

  public static OrderTicketRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderTicketRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view against the order_ticket_row layout id and casts the result to
    // this class.
    return (OrderTicketRowBinding)bind(component, view, com.renretix.orderui.R.layout.order_ticket_row);
  }
}
