// Generated code from Butter Knife. Do not modify!
package com.renretix.listadapters.filters.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renretix.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills the holder's header text and image fields from its item view, and empties them again on
 * unbind.
 */
public class PaymentHeaderViewHolder_ViewBinding implements Unbinder {
  private PaymentHeaderViewHolder target;

  /**
   * Marked for the UI thread, since it reads views from the item view.
   */
  @UiThread
  public PaymentHeaderViewHolder_ViewBinding(PaymentHeaderViewHolder target, View source) {
    this.target = target;

    // Each lookup throws at once, naming the field, if the view is missing or of another type,
    // instead of leaving the field null.
    target.textViewHomePaymentMethodHeader = Utils.findRequiredViewAsType(source, R.id.textViewHomePaymentMethodHeader, "field 'textViewHomePaymentMethodHeader'", TextView.class);
    target.imageViewHomePaymentMethodHeaderImage = Utils.findRequiredViewAsType(source, R.id.imageViewHomePaymentMethodHeaderImage, "field 'imageViewHomePaymentMethodHeaderImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentHeaderViewHolder target = this.target;
    // Unbind works once: a second call throws because the target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views.
    target.textViewHomePaymentMethodHeader = null;
    target.imageViewHomePaymentMethodHeaderImage = null;
  }
}
