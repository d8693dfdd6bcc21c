/*
 * Runs a fixed sequence of field validators over the checkout and stops at the first one that
 * fails. validateModel builds the list on first use, counts the failure as an address or payment
 * error and returns the overall result. hintErrorToUser then asks the first failing validator to
 * guide the user. The counters add up across calls and are never reset here.
 */
package com.renretix.presenters.checkout.validator;

import com.renretix.presenters.checkout.CheckOutLauncherEvents;

import java.util.ArrayList;
import java.util.List;

public class CheckOutValidatorImpl implements CheckOutValidator {

    private int errorOnPayment = 0;
    private int errorsAddressNotSubmitted = 0;
    private List<FieldValidator> validatorList;
    private AddressValidator addressValidator;
    private PhoneValidator phoneValidator;
    private EnoughCashValidator enoughCashValidator;
    private DocumentValidator documentValidator;
    private PaymentMethodValidator paymentMethodValidator;
    private MandatoryPaymentAmountValidator mandatoryPaymentAmountValidator;
    private DeliveryTypeAndPhoneValidator deliveryTypeAndPhoneValidator;
    private DeliveryTimeValidator deliveryTimeValidator;

    public CheckOutValidatorImpl(AddressValidator addressValidator,
                                 DeliveryTypeAndPhoneValidator deliveryTypeAndPhoneValidator,
                                 DocumentValidator documentValidator,
                                 EnoughCashValidator enoughCashValidator,
                                 PaymentMethodValidator paymentMethodValidator,
                                 PhoneValidator phoneValidator,
                                 DeliveryTimeValidator deliveryTimeValidator,
                                 MandatoryPaymentAmountValidator mandatoryPaymentAmountValidator) {
        this.addressValidator = addressValidator;
        this.deliveryTypeAndPhoneValidator = deliveryTypeAndPhoneValidator;
        this.documentValidator = documentValidator;
        this.enoughCashValidator = enoughCashValidator;
        this.paymentMethodValidator = paymentMethodValidator;
        this.phoneValidator = phoneValidator;
        this.mandatoryPaymentAmountValidator = mandatoryPaymentAmountValidator;
        this.deliveryTimeValidator = deliveryTimeValidator;
    }

    /**
     * Built once, lazily. The insertion order, not the constructor's parameter order, decides
     * which failure is found and hinted first, so a missing address is reported before a phone
     * problem.
     */
    private void checkList() {
        if (validatorList == null) {
            validatorList = new ArrayList<>();
            validatorList.add(addressValidator);
            validatorList.add(phoneValidator);
            validatorList.add(enoughCashValidator);
            validatorList.add(paymentMethodValidator);
            validatorList.add(mandatoryPaymentAmountValidator);
            validatorList.add(deliveryTypeAndPhoneValidator);
            validatorList.add(deliveryTimeValidator);
            validatorList.add(documentValidator);
        }
    }

    @Override
    public boolean validateModel() {
        checkList();
        boolean isValid = true;
        for (FieldValidator fieldValidator : validatorList) {
            if (!fieldValidator.isValid()) {
                isValid = false;
                // A validator may count under both counters, one or neither; for example, phone
                // and document failures count under neither.
                if (fieldValidator.isAddressError()) {
                    errorsAddressNotSubmitted += 1;
                }
                if (fieldValidator.isPaymentError()) {
                    errorOnPayment += 1;
                }
            }
            // Stops after the first failure, so later validators are not evaluated and each call
            // raises each counter by at most one. Example: two calls with a failing address give
            // errorsAddressNotSubmitted 2.
            if (!isValid) break;
        }
        return isValid;
    }

    @Override
    public int getErrorOnPayment() {
        return this.errorOnPayment;
    }

    @Override
    public int getErrorsAddressNotSubmitted() {
        return this.errorsAddressNotSubmitted;
    }

    @Override
    public void hintErrorToUser(CheckOutLauncherEvents checkOutEvents) {
        // validatorList is null until validateModel has run, so that call must come first. Each
        // isValid is evaluated again here, so the hint reflects the current state, and if all pass
        // nothing is hinted.
        for (FieldValidator fieldValidator : validatorList) {
            if (!fieldValidator.isValid()) {
                fieldValidator.hintErrorToUser(checkOutEvents);
                break;
            }
        }
    }
}
