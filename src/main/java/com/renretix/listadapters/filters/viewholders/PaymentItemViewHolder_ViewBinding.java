// Generated code from Butter Knife. Do not modify!
package com.renretix.listadapters.filters.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renretix.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires five views of a payment method row into the holder's fields and clears them on unbind.
 */
public class PaymentItemViewHolder_ViewBinding implements Unbinder {
  private PaymentItemViewHolder target;

  @UiThread
  public PaymentItemViewHolder_ViewBinding(PaymentItemViewHolder target, View source) {
    this.target = target;

    // Field names and view ids differ here: textViewPaymentMethodName comes from
    // textViewHomePaymentMethodName, and the field named in the message is how a missing view is
    // reported.
    target.textViewPaymentMethodName = Utils.findRequiredViewAsType(source, R.id.textViewHomePaymentMethodName, "field 'textViewPaymentMethodName'", TextView.class);
    target.textViewPaymentMethodQuantity = Utils.findRequiredViewAsType(source, R.id.textViewHomePaymentMethodQuantity, "field 'textViewPaymentMethodQuantity'", TextView.class);
    target.imageViewHomePaymentMethodTick = Utils.findRequiredViewAsType(source, R.id.imageViewHomePaymentMethodTick, "field 'imageViewHomePaymentMethodTick'", ImageView.class);
    // Fetched as a plain View, so only its presence is required, not its class.
    target.viewPaymentMethodRefineSeparator = Utils.findRequiredView(source, R.id.viewPaymentMethodRefineSeparator, "field 'viewPaymentMethodRefineSeparator'");
    target.relativeLayoutPaymentMethodItem = Utils.findRequiredViewAsType(source, R.id.relativeLayoutHomePaymentMethodRow, "field 'relativeLayoutPaymentMethodItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentItemViewHolder target = this.target;
    // A second unbind throws, since the first one already set the target reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the holder drop its views; any use of them after unbind meets
    // null.
    target.textViewPaymentMethodName = null;
    target.textViewPaymentMethodQuantity = null;
    target.imageViewHomePaymentMethodTick = null;
    target.viewPaymentMethodRefineSeparator = null;
    target.relativeLayoutPaymentMethodItem = null;
  }
}
