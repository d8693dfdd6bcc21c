/*
 * Defines the closed set of events the card form can emit, each a data class whose first property
 * pairs a string key with a Boolean that defaults to true. Most events carry nothing else. A few
 * add detail: card brand or type, fade state with its payment option, or the name of an empty
 * field. Being sealed, the set of subtypes is fixed here, so a when over CardFormEvent can cover
 * every case without an else branch.
 */
package com.renretix.checkout.cardform.viewmodel

import com.renretix.models.models.payment.PaymentMethodOption

sealed class CardFormEvent(shouldTrack: Boolean = false) {
    /**
     * The first three subtypes carry only their key pair, so two instances built with no arguments
     * compare equal.
     */
    data class SecurityClicked(val event: Pair<String, Boolean> = Pair("security", true)): CardFormEvent()
    data class ScanClicked(val event: Pair<String, Boolean> = Pair("card.scan", true)): CardFormEvent()
    data class ValidateClicked(val event: Pair<String, Boolean> = Pair("validate", true)): CardFormEvent()
    /**
     * cardBrand, like cardType on the next line, falls back to "UNKNOWN" when the caller does not
     * supply a value.
     */
    data class CardBrandIdentified(val event: Pair<String, Boolean> = Pair("card.brand", true), val cardBrand: String = "UNKNOWN"): CardFormEvent()
    data class CardTypeIdentified(val event: Pair<String, Boolean> = Pair("card.type", true), val cardType: String = "UNKNOWN"): CardFormEvent()
    /**
     * With no arguments this reports itShouldFade false for a null paymentOption, so callers pass
     * both to describe a real fade.
     */
    data class PaymentOptionFaded(val event: Pair<String, Boolean> = Pair("option.fade", true), val itShouldFade: Boolean = false, val paymentOption: PaymentMethodOption? = null): CardFormEvent()
    /**
     * field has no default, making this the only subtype that cannot be built without arguments;
     * its own shouldTrack property defaults to false, as in every subtype below.
     */
    data class EmptyFieldDetected(val event: Pair<String, Boolean> = Pair("empty.field", true), val shouldTrack: Boolean = false, val field: String): CardFormEvent()
    data class CardTypeNotSupported(val event: Pair<String, Boolean> = Pair("card.unsupported", true), val shouldTrack: Boolean = false): CardFormEvent()
    data class CardNumberLengthDetected(val event: Pair<String, Boolean> = Pair("card.length", true), val shouldTrack: Boolean = false): CardFormEvent()
    data class CardHolderLengthDetected(val event: Pair<String, Boolean> = Pair("name.length", true), val shouldTrack: Boolean = false): CardFormEvent()
    data class CardSecurityCodeDetected(val event: Pair<String, Boolean> = Pair("cvv.error", true), val shouldTrack: Boolean = false): CardFormEvent()
    data class InvalidDocumentDetected(val event: Pair<String, Boolean> = Pair("document.error", true), val shouldTrack: Boolean = false): CardFormEvent()
    data class InvalidDateDetected(val event: Pair<String, Boolean> = Pair("date.error", true), val shouldTrack: Boolean = false): CardFormEvent()
    data class InvalidCardTypeDetected(val event: Pair<String, Boolean> = Pair("bin.error", true), val shouldTrack: Boolean = false): CardFormEvent()
    /**
     * This and the next five report the whole form or one field passing validation.
     */
    data class CardFormIsValidated(val event: Pair<String, Boolean> = Pair("card.sendFormEnable", true), val shouldTrack: Boolean = false): CardFormEvent()
    data class CardFormNumberIsValid(val event: Pair<String, Boolean> = Pair("card.number.valid", true), val shouldTrack: Boolean = false): CardFormEvent()
    data class CardFormExpirationIsValid(val event: Pair<String, Boolean> = Pair("card.expiration.valid", true), val shouldTrack: Boolean = false): CardFormEvent()
    data class CardFormSecurityIsValid(val event: Pair<String, Boolean> = Pair("card.security.valid", true), val shouldTrack: Boolean = false): CardFormEvent()
    data class CardFormHolderNameIsValid(val event: Pair<String, Boolean> = Pair("card.holder.name.valid", true), val shouldTrack: Boolean = false): CardFormEvent()
    data class CardFormDocumentIsValid(val event: Pair<String, Boolean> = Pair("card.document.valid", true), val shouldTrack: Boolean = false): CardFormEvent()
    /**
     * Reports the outcome of updating the payment method; failure and success differ only in their
     * event key.
     */
    data class UpdatePaymentMethodFail(val event: Pair<String, Boolean> = Pair("failure.updating.payment.method", true), val shouldTrack: Boolean = false): CardFormEvent()
    data class UpdatePaymentMethodSuccess(val event: Pair<String, Boolean> = Pair("success.updating.payment.method", true), val shouldTrack: Boolean = false): CardFormEvent()
}
