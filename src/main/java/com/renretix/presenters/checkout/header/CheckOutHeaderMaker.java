/*
 * Holds the checkout header model, sets its layout by country code, and updates it when the
 * shipping cost or the payment option changes.
 */
package com.renretix.presenters.checkout.header;


public interface CheckOutHeaderMaker {
    CheckOutHeaderModel getCheckOutHeaderModel();

    void setLayoutResource(String countryCode);

    void shippingCostChanged(double previousValue, double actualValue, boolean shouldUpdateData);

    void updateHeaderViewModel(boolean paymentOptionChanged, String countryCode);

}
