/*
 * Binds payment-method list rows to their item models. Each of the four public methods checks that
 * the holder is the concrete subtype matching its model type and that the model is non-null. It
 * then passes the model and the shared list view model to the holder's bindView. A null or
 * mismatched argument returns without binding, and any exception thrown while binding is printed
 * and swallowed, so callers get no failure signal.
 */
package com.renretix.paymentmethods.paymentmethodlist.listitemhelpers;

import com.renretix.paymentmethods.paymentmethodlist.viewholders.BasePaymentMethodVH;
import com.renretix.paymentmethods.paymentmethodlist.viewholders.PaymentMethodCCVH;
import com.renretix.paymentmethods.paymentmethodlist.viewholders.PaymentMethodDeliveryVH;
import com.renretix.paymentmethods.paymentmethodlist.viewholders.PaymentMethodHeaderVH;
import com.renretix.paymentmethods.paymentmethodlist.viewholders.WebPayVH;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.BasePaymentMethodListVM;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.PaymentMethodCCVM;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.PaymentMethodDeliveryVM;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.PaymentMethodHeaderVM;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.WebPayVM;

import javax.inject.Inject;

public class PaymentMethodVHBinder {
    /**
     * The class has no fields, so one instance can bind any number of rows.
     */
    @Inject
    public PaymentMethodVHBinder(){
    }

    public void bindCreditCardCell(BasePaymentMethodVH baseViewHolder, PaymentMethodCCVM paymentMethodVM, BasePaymentMethodListVM viewModel) {
        try {
            // The instanceof test keeps a credit-card model off a holder of another row type, for
            // example a header holder passed by mistake. In that case the row is simply left
            // unbound.
            if (baseViewHolder == null || !(baseViewHolder instanceof PaymentMethodCCVH) || paymentMethodVM == null) {
                return;
            }
            baseViewHolder.bindView(paymentMethodVM, viewModel);
        } catch (Exception e) {
            // Errors from bindView stop here after the stack trace is printed, so one bad row does
            // not abort binding of the rest of the list.
            e.printStackTrace();
        }
    }

    public void bindDeliveryCell(BasePaymentMethodVH baseViewHolder, PaymentMethodDeliveryVM paymentMethodVM, BasePaymentMethodListVM viewModel) {
        try {
            // This is the same guard as for credit cards, but it requires the delivery holder
            // subtype.
            if (baseViewHolder == null || !(baseViewHolder instanceof PaymentMethodDeliveryVH) || paymentMethodVM == null) {
                return;
            }
            baseViewHolder.bindView(paymentMethodVM, viewModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void bindOnlineHeaderCell(BasePaymentMethodVH baseViewHolder, PaymentMethodHeaderVM paymentMethodHeaderVM, BasePaymentMethodListVM viewModel) {
        try {
            // Only header holders are accepted here. The model type is the header model, not a
            // payment method model.
            if (baseViewHolder == null || !(baseViewHolder instanceof PaymentMethodHeaderVH) || paymentMethodHeaderVM == null) {
                return;
            }
            baseViewHolder.bindView(paymentMethodHeaderVM, viewModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void bindWebPayCell(BasePaymentMethodVH baseViewHolder, WebPayVM webPayVM, BasePaymentMethodListVM viewModel) {
        try {
            // This is the WebPay variant of the guard. A null WebPay model leaves the row unbound.
            if (baseViewHolder == null || !(baseViewHolder instanceof WebPayVH) || webPayVM == null) {
                return;
            }
            baseViewHolder.bindView(webPayVM, viewModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
