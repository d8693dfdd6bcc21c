/*
 * Checks that the order has a way to be paid: a selected payment method or, with none selected, a
 * wallet balance covering the total or stamps covering a zero total. Failures count as payment
 * errors and open the payment method selection with both flags true.
 */
package com.renretix.presenters.checkout.validator;

import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.models.payment.PaymentMethod;
import com.renretix.models.models.payment.PaymentState;
import com.renretix.presenters.checkout.CheckOutLauncherEvents;
import com.renretix.utils.DoubleHelper;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class PaymentMethodValidator implements FieldValidator {

    private static final double INVALID_VALUE = -1D;
    private Lazy<PaymentState> paymentState;
    private CheckoutStateRepository checkoutStateRepository;

    public PaymentMethodValidator(CheckoutStateRepository checkoutStateRepository) {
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
        checkOutEvents.onPaymentMethodTap(true, true);
    }

    @Override
    public boolean isValid() {
        final PaymentMethod selectedPaymentMethod = paymentState.getValue().getSelectedPaymentMethod();
        // With no method selected, the cases are tried in order. A wallet balance to use that is
        // at least the cart total passes, a voucher with a zero total fails, and a zero total with
        // stamps has at least equal to needed passes. Anything else falls through and fails.
        if (selectedPaymentMethod == null) {

            if (paymentState.getValue().getPaymentWalletData().getUseWalletBalance() &&
                    paymentState.getValue().getPaymentWalletData().getUseWalletBalance() &&
                    paymentState.getValue().getPaymentWalletData().getWalletBalanceToUse() >= paymentState.getValue().getCartTotal()) {
                return true;
            } else if (paymentState.getValue().getSelectedVoucherCode() != null && isTotalCostZero()) {
                return false;
            } else if (isTotalCostZero() && checkoutStateRepository.getSelectedShop().getStamps().getHas() >= checkoutStateRepository.getSelectedShop().getStamps().getNeeded()) {
                return true;
            }
        }

        // Reached when a method is selected or none of the cases above matched, so the result is
        // simply whether a method is selected.
        return paymentState.getValue().getSelectedPaymentMethod() != null;

    }

    private boolean isTotalCostZero() {
        // Uses -1 when there is no cart result, so a missing cart does not compare as a zero
        // total. The total goes through the two-decimal helper before the comparison.
        double total = checkoutStateRepository.getCartResult() != null ? checkoutStateRepository.getCartResult().getTotal() : INVALID_VALUE;
        return DoubleHelper.getDoubleWithTwoDecimals(total) == 0;
    }
}
