/*
 * Butter Knife binding that fills the delivery holder's four view fields from its item view and
 * clears them again on unbind.
 */
package com.renretix.paymentmethods.paymentmethodlist.viewholders;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobmedianet.appetito24.R;

public class PaymentMethodDeliveryVH_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the bindings as cleared.
     */
    private PaymentMethodDeliveryVH target;

    @UiThread
    public PaymentMethodDeliveryVH_ViewBinding(PaymentMethodDeliveryVH target, View source) {
        this.target = target;

        target.rbPaymentOptionSelected = Utils.findRequiredViewAsType(source, R.id.rbPaymentOptionSelected,
                "field 'rbPaymentOptionSelected'", RadioButton.class);
        target.tvPaymentOptionTitle = Utils.findRequiredViewAsType(source, R.id.tvPaymentOptionTitle,
                "field 'tvPaymentOptionTitle'", TextView.class);
        // These two ids come from the other R class, matching the annotations on the holder's
        // fields.
        target.tvPaymentOptionDetail = Utils.findRequiredViewAsType(source, com.renretix.R.id.tvPaymentOptionDetail,
                "field 'tvPaymentOptionDetail'", TextView.class);
        target.tvPaymentOptionSubtitle = Utils.findRequiredViewAsType(source, com.renretix.R.id.tvPaymentOptionSubtitle,
                "field 'tvPaymentOptionSubtitle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PaymentMethodDeliveryVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbPaymentOptionSelected = null;
        target.tvPaymentOptionTitle = null;
        target.tvPaymentOptionDetail = null;
        target.tvPaymentOptionSubtitle = null;
    }
}
