/*
 * Gives typed access to the single view of the ticket bottom layout, its root, as ticketBottom.
 * The inflate pair builds R.layout.order_ticket_bottom, and the bind pair wraps a view already
 * built from that layout. Each short overload passes DataBindingUtil.getDefaultComponent() to its
 * component overload.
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

public abstract class OrderTicketBottomBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View ticketBottom;

  /**
   * _localFieldCount counts observed fields. OrderTicketBottomBindingImpl passes 0, and passes the
   * root view from slot 0 as ticketBottom.
   */
  protected OrderTicketBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      android.view.View ticketBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ticketBottom = ticketBottom;
  }

  @NonNull
  public static OrderTicketBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderTicketBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the new binding, whose ticketBottom is the inflated root.
    return ViewDataBinding.<OrderTicketBottomBinding>inflateInternal(inflater, R.layout.order_ticket_bottom, root, attachToRoot, component);
  }

  public static OrderTicketBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderTicketBottomBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (OrderTicketBottomBinding)bind(component, view, R.layout.order_ticket_bottom);
  }
}
