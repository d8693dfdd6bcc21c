/*
 * Connects EvaluateOrderViewHolder to its layout. The constructor looks up each annotated view by
 * id and stores it in the holder, then wires the two review images to the holder's click methods;
 * unbind clears those fields and listeners. Each lookup throws if the id is absent or has the
 * wrong type, and the quoted field and method names only label that error.
 */
package com.renretix.listadapters.homerestaurantlistadapter.viewholders.orderstatus;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renretix.R;

public class EvaluateOrderViewHolder_ViewBinding implements Unbinder {
  private EvaluateOrderViewHolder target;

  /**
   * Kept so that unbind can remove the listener installed on this view.
   */
  private View imageViewNegativeReviewFooter;

  private View imageViewPositiveReviewFooter;

  /**
   * Must run on the main thread, since it sets fields and listeners on views.
   */
  @UiThread
  public EvaluateOrderViewHolder_ViewBinding(final EvaluateOrderViewHolder target, View source) {
    this.target = target;

    View view;
    target.orderInProgressNewDesignLayout = Utils.findRequiredViewAsType(source, R.id.orderInProgressFooterVariant, "field 'orderInProgressNewDesignLayout'", LinearLayout.class);
    target.textViewStateNewUi = Utils.findRequiredViewAsType(source, R.id.textViewStateFooter, "field 'textViewStateNewUi'", TextView.class);
    target.textViewRestaurantNameNewUi = Utils.findRequiredViewAsType(source, R.id.textViewRestaurantNameFooter, "field 'textViewRestaurantNameNewUi'", TextView.class);
    target.imageViewClockNewUi = Utils.findRequiredViewAsType(source, R.id.imageViewClockFooter, "field 'imageViewClockNewUi'", ImageView.class);
    target.textViewTimeNewUi = Utils.findRequiredViewAsType(source, R.id.textViewTimeFooter, "field 'textViewTimeNewUi'", TextView.class);
    target.textViewOptionNewUi = Utils.findRequiredViewAsType(source, R.id.textViewOptionFooter, "field 'textViewOptionNewUi'", TextView.class);
    target.orderInProgressReview = Utils.findRequiredViewAsType(source, R.id.orderInProgressFooterReview, "field 'orderInProgressReview'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imageViewNegativeReviewFooter, "method 'onClickNegativeReview'");
    imageViewNegativeReviewFooter = view;
    // The debouncing listener drops a click that arrives before the previous debounced click is
    // released, so a quick double tap sends one rating.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNegativeReview();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewPositiveReviewFooter, "method 'onClickPositiveReview'");
    imageViewPositiveReviewFooter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPositiveReview();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target field is cleared first, so a second call finds null and throws instead of
    // clearing again.
    EvaluateOrderViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.orderInProgressNewDesignLayout = null;
    target.textViewStateNewUi = null;
    target.textViewRestaurantNameNewUi = null;
    target.imageViewClockNewUi = null;
    target.textViewTimeNewUi = null;
    target.textViewOptionNewUi = null;
    target.orderInProgressReview = null;

    // Removing the listeners drops their references to the holder before the views are released.
    imageViewNegativeReviewFooter.setOnClickListener(null);
    imageViewNegativeReviewFooter = null;
    imageViewPositiveReviewFooter.setOnClickListener(null);
    imageViewPositiveReviewFooter = null;
  }
}
