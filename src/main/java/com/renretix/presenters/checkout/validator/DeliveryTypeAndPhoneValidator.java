/*
 * Checks the contact phone, reading the delivery type and number from the shared checkout state on
 * every isValid call. A failure is neither an address nor a payment error, and the hint fires the
 * phone tap event.
 */
package com.renretix.presenters.checkout.validator;

import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.models.payment.DeliveryType;
import com.renretix.presenters.checkout.CheckOutLauncherEvents;

/** A pick-up order needs a phone number; delivery orders always pass. */
public class DeliveryTypeAndPhoneValidator implements FieldValidator {

    private CheckoutStateRepository checkoutStateRepository;

    public DeliveryTypeAndPhoneValidator(CheckoutStateRepository checkoutStateRepository) {
        this.checkoutStateRepository = checkoutStateRepository;
    }

    @Override
    public boolean isAddressError() {
        return false;
    }

    @Override
    public boolean isPaymentError() {
        return false;
    }

    @Override
    public void hintErrorToUser(CheckOutLauncherEvents checkOutEvents) {
        checkOutEvents.onPhoneTap();
    }

    @Override
    public boolean isValid() {
        String phone = checkoutStateRepository.getSelectedPhoneNumber();
        // Fails only for PICK_UP with a null or empty number. A number made only of spaces, such
        // as " ", is not empty, so it passes.
        return !(checkoutStateRepository.getSelectedDeliveryType() == DeliveryType.PICK_UP && (phone == null || phone.isEmpty()));
    }
}
