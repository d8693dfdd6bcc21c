/*
 * Checks that a delivery order has an address, while pick-up and other delivery types always pass.
 * A failure counts as an address error and sends the user to the address screen.
 */
package com.renretix.presenters.checkout.validator;

import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.models.payment.DeliveryType;
import com.renretix.models.results.GetCartResult;
import com.renretix.presenters.checkout.CheckOutLauncherEvents;

public class AddressValidator implements FieldValidator {

    private CheckoutStateRepository checkoutStateRepository;

    public AddressValidator(CheckoutStateRepository checkoutStateRepository) {
        this.checkoutStateRepository = checkoutStateRepository;
    }

    /**
     * Returns true when no address is set: the cart's address is 0 or, without a cart result, no
     * address is selected. The cart result takes precedence over the selected address.
     */
    private boolean doesHasAddress() {

        final GetCartResult cartResults = checkoutStateRepository.getCartResult();

        if (cartResults != null) {
            return cartResults.getAddress() == 0;
        } else {
            return checkoutStateRepository.getSelectedAddress() == null;
        }
    }

    @Override
    public boolean isAddressError() {
        return true;
    }

    @Override
    public boolean isPaymentError() {
        return false;
    }

    @Override
    public void hintErrorToUser(CheckOutLauncherEvents checkOutEvents) {
        checkOutEvents.onAddressTap();
    }

    @Override
    public boolean isValid() {
        // Fails only when both hold: doesHasAddress reports no address and the delivery type is
        // DELIVERY.
        return !doesHasAddress() || !(checkoutStateRepository.getSelectedDeliveryType() == DeliveryType.DELIVERY);
    }


}
