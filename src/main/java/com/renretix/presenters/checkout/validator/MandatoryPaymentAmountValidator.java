/*
 * For shops that require a payment amount, checks that a cash payment either carries notes or has
 * an amount covering the cart total. Failures count as payment errors and raise the error text
 * "cash mandatory".
 */
package com.renretix.presenters.checkout.validator;

import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.models.payment.PaymentMethod;
import com.renretix.models.models.payment.PaymentState;
import com.renretix.presenters.checkout.CheckOutLauncherEvents;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class MandatoryPaymentAmountValidator implements FieldValidator {

    private static final Double ZERO = 0D;

    private Lazy<PaymentState> paymentState;
    private CheckoutStateRepository checkoutStateRepository;

    public MandatoryPaymentAmountValidator(CheckoutStateRepository checkoutStateRepository) {
        this.paymentState = KoinJavaComponent.inject(PaymentState.class);
        this.checkoutStateRepository = checkoutStateRepository;

    }

    @Override
    public boolean isAddressError() {
        return false;
    }

    @Override
    public boolean isPaymentError() {
        return true;
    }

    @Override
    public void hintErrorToUser(CheckOutLauncherEvents checkOutEvents) {
        checkOutEvents.onError("cash mandatory");
    }

    @Override
    public boolean isValid() {

        final PaymentMethod selectedPaymentMethod = paymentState.getValue().getSelectedPaymentMethod();
        // Uses the repository's cart total and falls back to 0 without a cart result; with 0, no
        // positive amount is below it, so the check passes.
        double cartTotal = checkoutStateRepository.getCartResult() != null ? checkoutStateRepository.getCartResult().getTotal() : ZERO;

        // Fails only when all of these hold: the shop requires the amount, a cash method is
        // selected, its notes are exactly empty, and its amount is above 0 but below the total.
        // Example: with a total of 30 and no notes, amount 25 fails, while amount 0 or any notes
        // pass.
        return !checkoutStateRepository.getSelectedShop().getMandatoryPaymentAmount() ||
                        selectedPaymentMethod == null ||
                        !selectedPaymentMethod.isCashType() ||
                        !selectedPaymentMethod.getNotes().equals("") ||
                        !(selectedPaymentMethod.getAmount() > ZERO) || !(selectedPaymentMethod.getAmount() < cartTotal);

    }
}
