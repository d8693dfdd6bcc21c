/*
 * Connects DeliveryByDialog's annotated fields and its close handler to views found in a source
 * view, and undoes that in `unbind`. The constructor looks up both TextViews and the close
 * container by id and installs a debouncing click listener that calls `onClickCloseButtonp`.
 * `unbind` works only once: it nulls `target` first, so a second call throws
 * IllegalStateException.
 */
package com.renretix.orderstatusnew.detail.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renretix.R;

public class DeliveryByDialog_ViewBinding implements Unbinder {
  private DeliveryByDialog target;

  /**
   * Kept so that `unbind` can remove the click listener installed on it.
   */
  private View closeModalView;

  @UiThread
  public DeliveryByDialog_ViewBinding(final DeliveryByDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or is not a TextView; the description string names the field in
    // that error.
    target.text_view_modal_message = Utils.findRequiredViewAsType(source, R.id.text_view_modal_message, "field 'text_view_modal_message'", TextView.class);
    target.text_view_modal_title = Utils.findRequiredViewAsType(source, R.id.text_view_modal_title, "field 'text_view_modal_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeCloseModalOrderStatus, "method 'onClickCloseButtonp'");
    closeModalView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first is handled,
    // so a double tap does not log and dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCloseButtonp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryByDialog target = this.target;
    // Reading and clearing `target` first makes a repeated `unbind` fail at once, instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_view_modal_message = null;
    target.text_view_modal_title = null;

    closeModalView.setOnClickListener(null);
    closeModalView = null;
  }
}
