package com.renretix.presenters.checkout.validator;

import android.content.Context;

import com.renretix.R;
import com.renretix.models.models.payment.PaymentMethod;
import com.renretix.models.models.payment.PaymentState;
import com.renretix.presenters.checkout.CheckOutLauncherEvents;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Checks that an entered cash amount covers the cart total. Failures count as payment errors and
 * show an insufficient-cash message.
 */
public class EnoughCashValidator implements FieldValidator {

    private Lazy<PaymentState> paymentState;
    private Context context;


    public EnoughCashValidator(Context context) {
        // Koin resolves PaymentState lazily, on the first getValue call inside isValid.
        paymentState = KoinJavaComponent.inject(PaymentState.class);
        this.context = context;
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
        checkOutEvents.onError(context.getString(R.string.checkout_insufficient_payment_cash_msg));
    }

    @Override
    public boolean isValid() {

        PaymentMethod selectedPaymentMethod = this.paymentState.getValue().getSelectedPaymentMethod();

        // Fails only for a cash method whose amount is above 0 and below the cart total. Example:
        // with a total of 20, cash 15 fails, while cash 20 or 0 passes.
        return selectedPaymentMethod == null || !selectedPaymentMethod.isCashType() ||
                !(selectedPaymentMethod.getAmount() > 0) || !(selectedPaymentMethod.getAmount() < this.paymentState.getValue().getCartTotal());
    }
}
