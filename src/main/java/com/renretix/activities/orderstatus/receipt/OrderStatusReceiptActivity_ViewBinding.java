/*
 * Binds the activity's toolbar and collapsing-toolbar fields to views found under a given root
 * view, and clears them again on unbind. Each lookup throws if the view is absent or has the wrong
 * type.
 */
package com.renretix.activities.orderstatus.receipt;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renretix.fwf.R;

public class OrderStatusReceiptActivity_ViewBinding implements Unbinder {
  private OrderStatusReceiptActivity target;

  @UiThread
  public OrderStatusReceiptActivity_ViewBinding(OrderStatusReceiptActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderStatusReceiptActivity_ViewBinding(OrderStatusReceiptActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, com.renretix.R.id.collapsing_content_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderStatusReceiptActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, and the target is dropped before
    // its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.collapsingToolbarLayout = null;
  }
}
