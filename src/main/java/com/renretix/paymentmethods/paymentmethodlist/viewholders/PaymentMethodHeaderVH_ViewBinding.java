// Generated code from Butter Knife. Do not modify!
package com.renretix.paymentmethods.paymentmethodlist.viewholders;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renretix.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Unbinder for PaymentMethodHeaderVH that assigns its two TextView fields from the source view and
 * clears both on unbind.
 */
public class PaymentMethodHeaderVH_ViewBinding implements Unbinder {
  private PaymentMethodHeaderVH target;

  @UiThread
  public PaymentMethodHeaderVH_ViewBinding(PaymentMethodHeaderVH target, View source) {
    this.target = target;

    // Required lookups throw IllegalStateException naming the field when the id is absent or the
    // view is not a TextView; the second field's id, payment_header_description, differs from its
    // field name.
    target.tvPaymentMethodHeader = Utils.findRequiredViewAsType(source, R.id.tvPaymentMethodHeader, "field 'tvPaymentMethodHeader'", TextView.class);
    target.tvPaymentHeaderDescription = Utils.findRequiredViewAsType(source, R.id.payment_header_description, "field 'tvPaymentHeaderDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentMethodHeaderVH target = this.target;
    // Only the first unbind succeeds; later calls throw because target is then null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPaymentMethodHeader = null;
    target.tvPaymentHeaderDescription = null;
  }
}
