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
 * Unbinder for PaymentMethodAddCCVH: the constructor fills the holder's header field from the
 * source view, and unbind clears it again.
 */
public class PaymentMethodAddCCVH_ViewBinding implements Unbinder {
  private PaymentMethodAddCCVH target;

  @UiThread
  public PaymentMethodAddCCVH_ViewBinding(PaymentMethodAddCCVH target, View source) {
    this.target = target;

    // An optional lookup, so a layout without this id leaves the field null instead of failing;
    // the holder has to cope with a missing header.
    target.textViewHeaderPaymentMethodOnlineCreditCard = Utils.findOptionalViewAsType(source, R.id.textViewHeaderPaymentMethodOnlineCreditCard, "field 'textViewHeaderPaymentMethodOnlineCreditCard'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentMethodAddCCVH target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewHeaderPaymentMethodOnlineCreditCard = null;
  }
}
