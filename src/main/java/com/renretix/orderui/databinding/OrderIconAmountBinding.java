/*
 * Gives typed access to the ticket row layout's four views: a RelativeLayout container, two text
 * views and an icon image. The inflate pair builds R.layout.order_icon_amount, and the bind pair
 * wraps a view already built from that layout. Both short overloads pass
 * DataBindingUtil.getDefaultComponent() on, and OrderIconAmountBindingImpl fills the fields
 * through the protected constructor.
 */
package com.renretix.orderui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.orderui.R;

public abstract class OrderIconAmountBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout ticketRowContainer;
    @NonNull
    public final android.widget.TextView ticketRowAmount;
    @NonNull
    public final android.widget.TextView ticketRowDescription;
    @NonNull
    public final android.widget.ImageView ticketRowIcon;

  /**
   * The two TextView parameters, amount then description, must stay in the order
   * OrderIconAmountBindingImpl casts slots 1 and 2. Swapping them would still compile but attach
   * each field to the other view.
   */
  protected OrderIconAmountBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.RelativeLayout ticketRowContainer,
      android.widget.TextView ticketRowAmount,
      android.widget.TextView ticketRowDescription,
      android.widget.ImageView ticketRowIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ticketRowContainer = ticketRowContainer;
    this.ticketRowAmount = ticketRowAmount;
    this.ticketRowDescription = ticketRowDescription;
    this.ticketRowIcon = ticketRowIcon;
  }

  @NonNull
  public static OrderIconAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderIconAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderIconAmountBinding>inflateInternal(inflater, R.layout.order_icon_amount, root, attachToRoot, component);
  }

  public static OrderIconAmountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderIconAmountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to OrderIconAmountBinding; the layout id tells bind which binding class
    // to create for the view.
    return (OrderIconAmountBinding)bind(component, view, R.layout.order_icon_amount);
  }
}
