/*
 * Connects OrderStateEnableViewHolder's @BindView fields to views found in the row. Taps on the
 * logistic-map text go through a debouncing click listener to textViewLogisticMapClick. unbind
 * reverses this and may run only once.
 */
package com.renretix.listadapters.orderstatus.detail.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renretix.R;

public class OrderStateEnableViewHolder_ViewBinding implements Unbinder {
  private OrderStateEnableViewHolder target;

  private View viewTextViewLogisticMap;

  @UiThread
  public OrderStateEnableViewHolder_ViewBinding(final OrderStateEnableViewHolder target, View source) {
    this.target = target;

    View view;
    target.textViewStateTitle = Utils.findRequiredViewAsType(source, R.id.textViewStateTitle, "field 'textViewStateTitle'", TextView.class);
    target.textViewStateTime = Utils.findRequiredViewAsType(source, R.id.textViewStateTime, "field 'textViewStateTime'", TextView.class);
    target.imageViewLine = Utils.findRequiredViewAsType(source, R.id.imageViewLine, "field 'imageViewLine'", ImageView.class);
    // This view is kept in a field so that unbind can later remove the click listener set on it.
    view = Utils.findRequiredView(source, R.id.textViewLogisticMap, "field 'textViewLogisticMap' and method 'textViewLogisticMapClick'");
    target.textViewLogisticMap = Utils.castView(view, R.id.textViewLogisticMap, "field 'textViewLogisticMap'", TextView.class);
    viewTextViewLogisticMap = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.textViewLogisticMapClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderStateEnableViewHolder target = this.target;
    // A second unbind throws instead of passing silently, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewStateTitle = null;
    target.textViewStateTime = null;
    target.imageViewLine = null;
    target.textViewLogisticMap = null;

    // Removing the listener drops the anonymous listener's reference to the holder, which the view
    // would otherwise keep.
    viewTextViewLogisticMap.setOnClickListener(null);
    viewTextViewLogisticMap = null;
  }
}
