/*
 * Row for a delivery payment method at a given shop, holding the shop, the method and a
 * preformatted amount string. Selection is the inherited field, set by the constructor and by
 * setSelected, and the view type is always TYPE_DELIVERY.
 */
package com.renretix.paymentmethods.paymentmethodlist.viewmodels;

import com.renretix.models.models.payment.PaymentMethod;
import com.renretix.models.models.shopping.Shop;

public class PaymentMethodDeliveryVM extends BasePaymentMethodListVM {

    private String amountString;
    private Shop shop;
    private PaymentMethod paymentMethod;

    public PaymentMethodDeliveryVM(Shop shop, PaymentMethod paymentMethod, String amountInRegion, boolean isSelected) {
        this.shop = shop;
        this.paymentMethod = paymentMethod;
        this.selected = isSelected;
        // The constructor's amountInRegion argument is kept as given and returned by
        // getAmountString.
        this.amountString = amountInRegion;
    }

    public String getAmountString() {
        return amountString;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public Shop getShop() {
        return shop;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int getViewType() {
        return TYPE_DELIVERY;
    }
}
