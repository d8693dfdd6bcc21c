/*
 * Checks the user's stored mobile number for pick-up orders in countries with SMS enabled, but
 * only when the phone entered at checkout is empty. Failures are neither address nor payment
 * errors and open the phone input.
 */
package com.renretix.presenters.checkout.validator;

import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.models.Session;
import com.renretix.models.models.payment.DeliveryType;
import com.renretix.presenters.checkout.CheckOutLauncherEvents;

public class PhoneValidator implements FieldValidator {

    private Session session;
    private CheckoutStateRepository checkoutStateRepository;

    public PhoneValidator(Session session, CheckoutStateRepository checkoutStateRepository) {
        this.session = session;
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
        // All four conditions must hold, so a null or non-empty selected phone number skips the
        // check and passes.
        if (checkoutStateRepository.getSelectedDeliveryType().equals(DeliveryType.PICK_UP) && session.isCountryEnableSMS() &&
                checkoutStateRepository.getSelectedPhoneNumber() != null && checkoutStateRepository.getSelectedPhoneNumber().isEmpty()) {
            // Validates the session's stored mobile against the session's country code, since the
            // checkout field itself is empty.
            return com.renretix.utils.PhoneValidator.validatePhone(session.getUserMobile(), session.returnCountryCode());
        }
        return true;
    }

}
