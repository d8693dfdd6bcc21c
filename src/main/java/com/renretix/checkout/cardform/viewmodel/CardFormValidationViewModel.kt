/*
 * Validates a card payment form, either field by field or all at once, and reports each outcome as
 * an event posted on validationEvent for the screen to observe. The field checks and the
 * single-pass validate run ordered checks, and the first failure posts one event and stops.
 * validateCardNumber and the asynchronous card type lookup record their results in two flags,
 * which validateCard later passes to the validator. When the form passes, the card and payment
 * method are written into the shared PaymentState, and for Mercado Pago methods a CardToken is
 * built and attached to the selected card. A separate call sends the chosen payment method to the
 * cart.
 */
package com.renretix.checkout.cardform.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mercadopago.android.px.model.CardToken
import com.renretix.baseui.utils.InputUtils
import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.cart.service.CartManager
import com.renretix.checkout.cardform.validator.CardValidator
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.notNull
import com.renretix.models.extensions.space
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.models.payment.CardTypeEnum
import com.renretix.models.models.payment.CreditCard
import com.renretix.models.models.payment.PaymentMethod
import com.renretix.models.models.payment.PaymentState
import com.renretix.paymentmethods.PaymentServicesHelper
import com.renretix.utils.Event
import com.renretix.utils.payment.CardUtils
import com.renretix.utils.payment.LuhnValidator
import org.koin.core.inject
import org.koin.java.KoinJavaComponent

class CardFormValidationViewModel : BaseViewModel() {

    private val cardValidator: CardValidator by inject()

    private val paymentsServiceHelper: PaymentServicesHelper by inject()

    private val checkoutStateRepository: CheckoutStateRepository by inject()

    private val cartManager: CartManager by inject()

    private val locationDataRepository: LocationDataRepository by inject()

    /**
     * Resolved from Koin on first use of value; this class writes the selected method, card and
     * token into that instance.
     */
    private val paymentState: Lazy<PaymentState> = KoinJavaComponent.inject(PaymentState::class.java)
    /**
     * Every outcome is sent with postValue, so callers may run on any thread; as with any
     * LiveData, several posts made before the main thread dispatches collapse to the last one.
     */
    val validationEvent: MutableLiveData<Event<CardFormEvent>> = MutableLiveData()
    /**
     * Set by identifyCardType from the remote card type lookup. It stays true until a debit result
     * arrives and keeps its last value when the lookup fails.
     */
    private var isValidCardType: Boolean = true
    /**
     * Set by validateCardNumber and true whenever the Luhn check does not apply to this number and
     * country. Both flags start true, so validateCard passes the card type and Luhn gates if it
     * runs before those checks.
     */
    private var isLuhnValidCard: Boolean = true

    @Deprecated("Used for control card form layout")
    internal fun validate(card: CreditCard, document: String?, paymentMethod: PaymentMethod) {
        // Stored before any check, so it is set even when validation fails.
        paymentState.value.selectedPaymentMethod = paymentMethod

        // Checks run in field order and only the first failing one posts. For example, a card with
        // a number but an empty holder name posts EmptyFieldDetected(EMPTY_HOLDER_NAME) without
        // checking the CVV. Each validator branch fires when its call returns false.
        when {
            (card.cardNumber.isEmpty()) -> {
                validationEvent.postValue(Event(CardFormEvent.EmptyFieldDetected(field = EMPTY_CARD_NUMBER)))
            }
            (!cardValidator.cardIsNotSupported(paymentMethod, card.cardTypeLocal)) -> {
                validationEvent.postValue(Event(CardFormEvent.CardTypeNotSupported()))
            }
            (!cardValidator.cardNumberLengthIsInvalid(card.cardNumber)) -> {
                validationEvent.postValue(Event(CardFormEvent.CardNumberLengthDetected()))
            }
            (!cardValidator.expirationDateError(card.expirationMonth, card.expirationYear)) -> {
                validationEvent.postValue(Event(CardFormEvent.InvalidDateDetected()))
            }
            (card.holderName.isEmpty()) ->
                validationEvent.postValue(Event(CardFormEvent.EmptyFieldDetected(field = EMPTY_HOLDER_NAME)))
            (!cardValidator.holderFormatError(card.holderName)) ->
                validationEvent.postValue(Event(CardFormEvent.CardHolderLengthDetected()))
            (card.securityCode.isEmpty()) -> {
                validationEvent.postValue(Event(CardFormEvent.EmptyFieldDetected(field = EMPTY_CVV)))
            }
            (!cardValidator.securityCodeError(card.securityCode, card.cardTypeLocal)) -> {
                validationEvent.postValue(Event(CardFormEvent.CardSecurityCodeDetected()))
            }
            ((document.isNullOrEmpty()) && (paymentMethod.isMercadoPagoType())) -> {
                validationEvent.postValue(Event(CardFormEvent.EmptyFieldDetected(field = EMPTY_RUT)))
            }
            ((!cardValidator.documentError(
                document,
                paymentMethod
            )) && (paymentMethod.isMercadoPagoType())) -> {
                validationEvent.postValue(Event(CardFormEvent.InvalidDocumentDetected()))
            }
            else -> {
                // With session auth and capture on and the shop's flag off, the form is accepted
                // at once. Otherwise only the card type lookup starts, and its result event does
                // not mark the form validated.
                checkoutStateRepository.selectedShop?.isAuthAndCaptureEnabled.notNull()
                    .let { isAuthAndCaptureEnabled ->
                        if (session.authAndCaptureEnable && !isAuthAndCaptureEnabled) {
                            cardFormIsValidated(card, document, paymentMethod)
                        } else {
                            getCardType(card)
                        }
                    }
            }
        }
    }

    internal fun validateCard(card: CreditCard, document: String?, paymentMethod: PaymentMethod) {
        // Relies on isValidCardType and isLuhnValidCard as earlier calls left them; nothing is
        // posted when the validator rejects the card.
        if (cardValidator.isCardValid(card, document, paymentMethod, isValidCardType, isLuhnValidCard)) {
            cardFormIsValidated(card, document, paymentMethod)
        }
    }

    internal fun validateCardExpirationDate(card: CreditCard, shouldTrack: Boolean = false) {
        when {
            // An expiration whose text is only "0/0" reduces to empty and is reported as a missing
            // field, not as an invalid date.
            card.expiration.replace("0/0", String.empty()).isEmpty() -> {
                validationEvent.postValue(Event(CardFormEvent.EmptyFieldDetected(field = EMPTY_EXPIRATION_DATE)))
            }
            !cardValidator.expirationDateError(card.expirationMonth, card.expirationYear) -> {
                validationEvent.postValue(Event(CardFormEvent.InvalidDateDetected(shouldTrack = shouldTrack)))
            }
            else -> {
                validationEvent.postValue(Event(CardFormEvent.CardFormExpirationIsValid()))
            }
        }
    }

    internal fun validateCardNumber(
        card: CreditCard,
        paymentMethod: PaymentMethod,
        luhnEnabled: Boolean,
        shouldTrack: Boolean = false
    ) {
        // A missing country code is passed as an empty string; CardUtils decides from the number,
        // the country and the caller's flag whether Luhn applies.
        val luhnEnable = CardUtils.isLuhnEnable(card.cardNumber, locationDataRepository.countryCode ?: String.empty(), luhnEnabled)
        // Recorded before the empty check, so an empty number still updates the flag that
        // validateCard uses.
        isLuhnValidCard = if (luhnEnable) {
            LuhnValidator.isValid(card.cardNumber)
        } else {
            true
        }

        when {
            (card.cardNumber.isEmpty()) -> {
                validationEvent.postValue(Event(CardFormEvent.EmptyFieldDetected(shouldTrack = shouldTrack, field = EMPTY_CARD_NUMBER)))
            }
            (luhnEnable && !LuhnValidator.isValid(card.cardNumber)) -> {
                validationEvent.postValue(Event(CardFormEvent.CardTypeNotSupported(shouldTrack = shouldTrack)))
            }
            (!cardValidator.cardIsNotSupported(paymentMethod, card.cardTypeLocal)) -> {
                validationEvent.postValue(Event(CardFormEvent.CardTypeNotSupported(shouldTrack = shouldTrack)))
            }
            (!cardValidator.cardNumberLengthIsInvalid(card.cardNumber)) -> {
                validationEvent.postValue(Event(CardFormEvent.CardNumberLengthDetected(shouldTrack = shouldTrack)))
            }
            else -> {
                validationEvent.postValue(Event(CardFormEvent.CardFormNumberIsValid()))
            }
        }
    }

    /**
     * Same document rules as validate, but here a passing document, or any document for a non
     * Mercado Pago method, posts CardFormDocumentIsValid.
     */
    internal fun validateDocument(document: String?, paymentMethod: PaymentMethod, shouldTrack: Boolean = false) {
        when {
            ((document.isNullOrEmpty()) && (paymentMethod.isMercadoPagoType())) -> {
                validationEvent.postValue(Event(CardFormEvent.EmptyFieldDetected(field = EMPTY_RUT)))
            }
            ((!cardValidator.documentError(
                document,
                paymentMethod
            )) && (paymentMethod.isMercadoPagoType())) -> {
                validationEvent.postValue(Event(CardFormEvent.InvalidDocumentDetected(shouldTrack = shouldTrack)))
            }
            else -> {
                validationEvent.postValue(Event(CardFormEvent.CardFormDocumentIsValid()))
            }
        }
    }

    internal fun validateHolderName(card: CreditCard, shouldTrack: Boolean = false) {
        when {
            card.holderName.isEmpty() ->
                validationEvent.postValue(
                    Event(
                        CardFormEvent.EmptyFieldDetected(
                            field = EMPTY_HOLDER_NAME
                        )
                    )
                )
            !cardValidator.holderFormatError(card.holderName) ->
                validationEvent.postValue(Event(CardFormEvent.CardHolderLengthDetected(shouldTrack = shouldTrack)))
            else -> {
                validationEvent.postValue(Event(CardFormEvent.CardFormHolderNameIsValid()))
            }
        }
    }

    internal fun validateSecurityCode(card: CreditCard, shouldTrack: Boolean = false) {
        when {
            card.securityCode.isEmpty() ->
                validationEvent.postValue(
                    Event(
                        CardFormEvent.EmptyFieldDetected(
                            field = EMPTY_CVV
                        )
                    )
                )
            !cardValidator.securityCodeError(card.securityCode, card.cardTypeLocal) ->
                validationEvent.postValue(Event(CardFormEvent.CardSecurityCodeDetected(shouldTrack = shouldTrack)))
            else -> {
                validationEvent.postValue(Event(CardFormEvent.CardFormSecurityIsValid()))
            }
        }
    }

    /**
     * Mutates the caller's card by setting its payment method, then records it as both the
     * selected and the added card. The token is built before CardFormIsValidated is posted, so it
     * is already attached when that event goes out.
     */
    private fun cardFormIsValidated(card: CreditCard, document: String?, paymentMethod: PaymentMethod) {
        card.paymentMethod = paymentMethod

        with(paymentState.value) {
            selectedPaymentMethod = paymentMethod
            selectedCreditCard = card
            creditCardAdded = card
        }

        if (paymentMethod.isMercadoPagoType()) {
            generateCardTokenWithDocument(card, document)
        }

        validationEvent.postValue(Event(CardFormEvent.CardFormIsValidated()))
    }

    private fun generateCardTokenWithDocument(card: CreditCard, document: String?) {
        // A document that InputUtils accepts as a RUT is typed "RUT"; null or any other value is
        // typed "Otro".
        val documentTypeId =
            if (document == null || !InputUtils.isValidRUT(document)) {
                "Otro"
            } else {
                "RUT"
            }

        // Month and year must be numeric strings, or toInt throws NumberFormatException. The
        // document is stripped by DOC_REGEX, so "12.345.678-5" becomes "123456785", and the holder
        // name is rewritten with HOLDER_REGEX, so "O'Neil" becomes "O Neil".
        CardToken(
            card.cardNumber,
            card.expirationMonth.toInt(),
            card.expirationYear.toInt(),
            card.securityCode,
            card.holderName,
            documentTypeId,
            document?.replace(
                DOC_REGEX.toRegex(),
                String.empty()
            )
        ).let { cardToken ->
            cardToken.cardholder.name =
                cardToken.cardholder.name.replace(HOLDER_REGEX.toRegex(), String.space())
            // Attached to selectedCreditCard, which cardFormIsValidated set to this card just
            // before; the safe call drops the token if it is null.
            paymentState.value.selectedCreditCard?.cardToken = cardToken
        }
    }

    /**
     * Compares the looked-up code with the debit code. Debit marks the card type invalid and posts
     * InvalidCardTypeDetected; any other code posts the type that CardUtils maps it to.
     */
    private fun identifyCardType(cardType: String) {
        validationEvent.postValue(
            if (cardType == CardTypeEnum.DEBIT.code) {
                isValidCardType = false
                Event(CardFormEvent.InvalidCardTypeDetected(shouldTrack = false))
            } else {
                isValidCardType = true
                Event(
                    CardFormEvent.CardTypeIdentified(
                        cardType =
                        CardUtils.getCardType(cardType)
                    )
                )
            }
        )
    }

    fun getCardType(creditCard: CreditCard) {
        // The helper holds one listener, and it is replaced on every call. Errors post nothing and
        // leave isValidCardType unchanged.
        paymentsServiceHelper.authorizationAndCaptureListener = object : PaymentServicesHelper.AuthorizationAndCaptureListener {
            override fun success(result: String) {
                identifyCardType(result)
            }

            override fun error(error: Throwable) {
                // no-op
            }
        }

        // The lookup uses the card's bin and the session's country code.
        paymentsServiceHelper.getCardType(
            creditCard.bin,
            session.returnCountryCode()
        )
    }

    fun updateCartPaymentMethodInfo() {
        // Sends the method last stored in PaymentState and reports the outcome as a success or
        // fail event.
        cartManager.updateCartPaymentMethodInfo(paymentState.value.selectedPaymentMethod,
            success = {
                validationEvent.postValue(Event(CardFormEvent.UpdatePaymentMethodSuccess()))
            }, error = {
                validationEvent.postValue(Event(CardFormEvent.UpdatePaymentMethodFail()))
            })
    }

    companion object {
        /**
         * Field keys carried by EmptyFieldDetected to tell the screen which input is empty.
         */
        const val EMPTY_CARD_NUMBER: String = "card.number.field"
        const val EMPTY_CVV: String = "cvv.field"
        const val EMPTY_EXPIRATION_DATE: String = "card.expiration.field"
        const val EMPTY_HOLDER_NAME: String = "holder.name.field"
        const val EMPTY_RUT: String = "rut.field"

        // CardTokens
        private const val DOC_REGEX = "[^\\d\\w]|_"
        /**
         * DOC_REGEX removes every character that is not an ASCII letter or digit, underscore
         * included; HOLDER_REGEX matches anything but ASCII letters and whitespace, and each match
         * is replaced with a space.
         */
        private const val HOLDER_REGEX = "[^A-Za-z\\s]"
    }
}
