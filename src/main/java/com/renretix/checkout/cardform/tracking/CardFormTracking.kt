/*
 * Turns card-form outcomes into analytics calls. Proceed and failed-proceed reports go to
 * CardFormGtmHandler together with the checkout state, the helper's saved credit cards and the
 * payment state. Card-scan events go to the shared CheckoutGtmHandler instance, and feature-flag
 * results go to GenericEventsGTMHandler. A failed proceed is narrowed to one field label from
 * CardFormErrorCounter, chosen by the type of CardFormEvent that caused it.
 */
package com.renretix.checkout.cardform.tracking

import com.renretix.checkout.cardform.viewmodel.CardFormEvent
import com.renretix.checkout.tracking.CheckoutGtmHandler
import com.renretix.handlers.gtmtracking.gtmhandlers.GenericEventsGTMHandler
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.extensions.empty
import com.renretix.models.fwf.FwfResult
import com.renretix.models.models.payment.PaymentState
import com.renretix.models.models.shopping.Shop
import com.renretix.paymentmethods.presenter.PaymentMethodsCCDataHelper
import com.renretix.tracking.core.Events
import org.koin.java.KoinJavaComponent

class CardFormTracking(
    private val checkoutStateRepository: CheckoutStateRepository,
    private val paymentCcHelper: PaymentMethodsCCDataHelper
) {
    /**
     * Koin resolves this on the first read of value inside the proceed methods, not when the class
     * is constructed.
     */
    private val paymentState: Lazy<PaymentState> = KoinJavaComponent.inject(PaymentState::class.java)

    /**
     * The default outcome equals FORM_REVISED, and a null card list from the helper is sent as an
     * empty list rather than skipping the event.
     */
    internal fun trackCardProceed(outcomeType: String = "revised", errorCounter: CardFormErrorCounter) {
        CardFormGtmHandler.trackCardFormProceeded(
            outcomeType,
            errorCounter,
            checkoutStateRepository,
            paymentCcHelper.creditCards ?: listOf(),
            paymentState.value
        )
    }

    /**
     * A missing selected shop is replaced by a default Shop, so the event is still sent, and
     * resolution is forwarded unchanged.
     */
    internal fun trackCardScanCloseEvent(resolution: String) {
        CheckoutGtmHandler.getInstance().trackCardScanAction(
            Events.CARD_SCAN_CLOSED_EVENT,
            checkoutStateRepository.selectedShop ?: Shop(),
            resolution
        )
    }

    /**
     * This sends the same action as the close event, but with the clicked event name and no
     * resolution.
     */
    internal fun trackCardScanLaunchEvent() {
        CheckoutGtmHandler.getInstance().trackCardScanAction(
            Events.CARD_SCAN_CLICKED_EVENT,
            checkoutStateRepository.selectedShop ?: Shop(),
            null
        )
    }

    internal fun trackFwf(result: FwfResult) {
        GenericEventsGTMHandler.getInstance().fwfEvent(result, "")
    }

    /**
     * Defaults to FORM_FAILED and reports a single field label: the event type picks which
     * single-error getter of errorCounter is read. For example, EmptyFieldDetected with field
     * "cvv.field" reads the missing-CVV value, while a null event or any unlisted type yields an
     * empty string.
     */
    internal fun trackIndividualCardProceed(outcomeType: String = "failed", event: CardFormEvent?, errorCounter: CardFormErrorCounter) {
        val invalidField = when (event) {
            is CardFormEvent.EmptyFieldDetected -> {
                // Field keys must match these literals exactly, and an unrecognised key gives an
                // empty label.
                when (event.field) {
                    "holder.name.field" -> errorCounter.getSingleMissingName()
                    "card.number.field" -> errorCounter.getSingleMissingNumber()
                    "rut.field" -> errorCounter.getSingleMissingRut()
                    "cvv.field" -> errorCounter.getSinglenMissingCvv()
                    else -> String.empty()
                }
            }
            is CardFormEvent.CardTypeNotSupported, is CardFormEvent.CardNumberLengthDetected ->
                errorCounter.getSingleInvalidNumber()
            is CardFormEvent.CardHolderLengthDetected -> errorCounter.getSingleInvalidName()
            is CardFormEvent.CardSecurityCodeDetected -> errorCounter.getSingleInvalidCvv()
            is CardFormEvent.InvalidDocumentDetected -> errorCounter.getSingleInvalidRut()
            is CardFormEvent.InvalidDateDetected -> errorCounter.getSingleInvalidExpiryDate()
            else -> String.empty()
        }
        CardFormGtmHandler.trackFailedCardFormProceeded(
            outcomeType,
            invalidField,
            checkoutStateRepository,
            paymentCcHelper.creditCards.toList(),
            paymentState.value
        )
    }

    /**
     * These are the outcome labels for outcomeType, and the two method defaults above use the
     * revised and failed values.
     */
    companion object {
        const val FORM_CANCELLED = "cancel"
        const val FORM_FAILED = "failed"
        const val FORM_REVISED = "revised"
        const val FORM_SUCCEEDED = "succeeded"
    }
}
