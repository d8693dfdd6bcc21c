package com.renretix.paymentmethods.paymentmethodlist.viewmodels;

/**
 * A header row of the payment method list; its view type tells which header it is.
 */
public class PaymentMethodHeaderVM extends BasePaymentMethodListVM {

    int viewType;

    public PaymentMethodHeaderVM(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    @Override
    public boolean isSelected() {
        return false;
    }
}
