/*
 * Row for adding a card in the payment list; the caller picks its view type, and it is never
 * selected.
 */
package com.renretix.paymentmethods.paymentmethodlist.viewmodels;

public class PaymentMethodAddCCVM extends BasePaymentMethodListVM {

    int viewType;

    public PaymentMethodAddCCVM(int viewType) {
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
