/*
 * Connects OrdersFragment to views under the given root: three fields get the empty layout, swipe
 * refresh layout and recycler view, and the empty orders button gets a click listener that calls
 * onNewOrderClick. unbind throws if called twice, otherwise nulls those fields and detaches the
 * listener.
 */
package com.renretix.userorders.oldversion;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobmedianet.appetito24.R;
import com.renretix.baseui.components.layouts.NestedScrollCustomSwipeToRefreshLayout;

public class OrdersFragment_ViewBinding implements Unbinder {
  private OrdersFragment target;

  /**
   * Kept only so unbind can remove the button's listener.
   */
  private View emptyOrdersButtonView;

  @UiThread
  public OrdersFragment_ViewBinding(final OrdersFragment target, View source) {
    this.target = target;

    View view;
    target.emptyViewLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyViewLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'refreshLayout'", NestedScrollCustomSwipeToRefreshLayout.class);
    target.ordersRecyclerView = Utils.findRequiredViewAsType(source, com.renretix.R.id.orders_recycler_view, "field 'ordersRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.empty_orders_button, "method 'onNewOrderClick'");
    emptyOrdersButtonView = view;
    // DebouncingOnClickListener ignores a click arriving before the previous one has been handled,
    // so a quick double tap calls onNewOrderClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNewOrderClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyViewLayout = null;
    target.refreshLayout = null;
    target.ordersRecyclerView = null;

    // Removing the listener drops its reference to the fragment, which the button would otherwise
    // keep.
    emptyOrdersButtonView.setOnClickListener(null);
    emptyOrdersButtonView = null;
  }
}
