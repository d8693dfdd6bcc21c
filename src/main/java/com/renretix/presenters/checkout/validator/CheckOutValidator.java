/*
 * Contract for validating checkout state, counting payment and address failures, and pointing the
 * user to the first error.
 */
package com.renretix.presenters.checkout.validator;

import com.renretix.presenters.checkout.CheckOutLauncherEvents;

public interface CheckOutValidator {

    boolean validateModel();

    int getErrorOnPayment();

    int getErrorsAddressNotSubmitted();

    void hintErrorToUser(CheckOutLauncherEvents checkOutEvents);

}
