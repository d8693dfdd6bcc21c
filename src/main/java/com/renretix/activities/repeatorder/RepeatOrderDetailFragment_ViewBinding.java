/*
 * Links the fragment's @BindView fields to the views of its inflated layout, and clears them
 * again. The constructor looks up every required id in the given root view, checks the view type
 * and assigns it to the matching field. unbind drops the fragment reference and sets every bound
 * field to null, so the fragment keeps no views after its view is gone. Each instance serves a
 * single bind/unbind cycle.
 */
package com.renretix.activities.repeatorder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renretix.R;
import com.renretix.activities.customviews.infocard.InfoCardView;
import com.renretix.baseui.components.views.error.CustomErrorView;

public class RepeatOrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind runs; unbind uses it to detect a second call.
   */
  private RepeatOrderDetailFragment target;

  @UiThread
  public RepeatOrderDetailFragment_ViewBinding(RepeatOrderDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has a
    // different type. The quoted field name is used in that error message.
    target.noDetailError = Utils.findRequiredViewAsType(source, R.id.no_detail_error, "field 'noDetailError'", CustomErrorView.class);
    target.nsvMainContent = Utils.findRequiredViewAsType(source, R.id.nsv_main_content, "field 'nsvMainContent'", NestedScrollView.class);
    target.notificationRelative = Utils.findRequiredViewAsType(source, R.id.notification_relative, "field 'notificationRelative'", RelativeLayout.class);
    target.notificationCloseImage = Utils.findRequiredViewAsType(source, R.id.notification_close_image, "field 'notificationCloseImage'", ImageView.class);
    target.notificationTextView = Utils.findRequiredViewAsType(source, R.id.notification_text_view, "field 'notificationTextView'", TextView.class);
    target.orderNotesRelative = Utils.findRequiredViewAsType(source, R.id.order_notes_relative, "field 'orderNotesRelative'", RelativeLayout.class);
    target.orderRegisterDateTextView = Utils.findRequiredViewAsType(source, R.id.order_register_date, "field 'orderRegisterDateTextView'", TextView.class);
    target.orderNotesTextView = Utils.findRequiredViewAsType(source, R.id.order_notes_text_view, "field 'orderNotesTextView'", TextView.class);
    target.orderTotalRelative = Utils.findRequiredViewAsType(source, R.id.order_total_relative, "field 'orderTotalRelative'", RelativeLayout.class);
    target.orderTotalTextView = Utils.findRequiredViewAsType(source, R.id.order_total_text_view, "field 'orderTotalTextView'", TextView.class);
    target.orderTotalValueTextView = Utils.findRequiredViewAsType(source, R.id.order_total_value_text_view, "field 'orderTotalValueTextView'", TextView.class);
    target.infoCardView = Utils.findRequiredViewAsType(source, R.id.restaurant_card, "field 'infoCardView'", InfoCardView.class);
    target.llOrderButtonContainer = Utils.findRequiredViewAsType(source, R.id.ll_order_button_container, "field 'llOrderButtonContainer'", LinearLayout.class);
    target.orderButton = Utils.findRequiredViewAsType(source, R.id.order_button, "field 'orderButton'", Button.class);
    target.detailsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_items, "field 'detailsRecyclerView'", RecyclerView.class);
    target.rlFooter = Utils.findRequiredViewAsType(source, R.id.rl_repeat_order_footer, "field 'rlFooter'", RelativeLayout.class);
    // The separator is declared as a plain View, so the lookup needs no type cast.
    target.infoCardSeparatorView = Utils.findRequiredView(source, R.id.info_card_separator_bottom, "field 'infoCardSeparatorView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RepeatOrderDetailFragment target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is set to null here, so the fragment no longer holds
    // views after it is unbound.
    target.noDetailError = null;
    target.nsvMainContent = null;
    target.notificationRelative = null;
    target.notificationCloseImage = null;
    target.notificationTextView = null;
    target.orderNotesRelative = null;
    target.orderRegisterDateTextView = null;
    target.orderNotesTextView = null;
    target.orderTotalRelative = null;
    target.orderTotalTextView = null;
    target.orderTotalValueTextView = null;
    target.infoCardView = null;
    target.llOrderButtonContainer = null;
    target.orderButton = null;
    target.detailsRecyclerView = null;
    target.rlFooter = null;
    target.infoCardSeparatorView = null;
  }
}
