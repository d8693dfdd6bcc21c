/*
 * Picks which field the required-field screen asks for, from the payment method, the selected shop
 * and the payment-plus flag, using the Context only to read the cash method name string.
 */
package com.renretix.paymentmethods.requiredfieldsscreen;

import android.content.Context;

import com.renretix.R;
import com.renretix.models.models.payment.PaymentMethod;
import com.renretix.models.models.shopping.Shop;

import javax.inject.Inject;

public class PaymentMethodRequiredFieldStateConverter {

    private Context context;

    @Inject
    public PaymentMethodRequiredFieldStateConverter(Context context) {
        this.context = context;
    }

    /**
     * Online methods and every payment-plus flow get CVV. An offline method gets TICKETS unless it
     * is cash; otherwise it gets CASH_MANDATORY when the shop requires an amount and CASH_OPTIONAL
     * when it does not.
     */
    public PaymentMethodRequiredFieldState.RequiredFieldState getState(PaymentMethod paymentMethod, Shop shop, boolean isPaymentPlus) {
        PaymentMethodRequiredFieldState.RequiredFieldState defaultState = PaymentMethodRequiredFieldState.RequiredFieldState.CASH_OPTIONAL;
        if (!paymentMethod.isOnline() && !isPaymentPlus) {
            // A method counts as cash if isCashType is true or if its getDescriptionES text equals
            // the checkout cash name string, so either test alone avoids TICKETS.
            if (!paymentMethod.isCashType() && !paymentMethod.getDescriptionES().equals(context.getString(R.string.checkout_cash_payment_method_name))) {
                return PaymentMethodRequiredFieldState.RequiredFieldState.TICKETS;
            } else if (shop.getMandatoryPaymentAmount()) {
                return PaymentMethodRequiredFieldState.RequiredFieldState.CASH_MANDATORY;
            }
            return defaultState;
        } else {
            return PaymentMethodRequiredFieldState.RequiredFieldState.CVV;
        }
    }
}
