package com.renretix.presenters.checkout.validator;

import com.renretix.presenters.checkout.CheckOutLauncherEvents;

/** One checkout field check; CheckOutValidatorImpl runs them in order. */
public interface FieldValidator {
    boolean isAddressError();

    boolean isPaymentError();

    void hintErrorToUser(CheckOutLauncherEvents checkOutEvents);

    boolean isValid();
}
