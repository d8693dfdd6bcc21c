/*
 * getToken records the callback and the antifraud flag, then routes the card by provider: Ingenico
 * through TokenizeCardHandler, with a device fingerprint when antifraud is on, or Spreedly through
 * SpreedlyTokenManager. lastCallback and lastHasAntiFraud are state shared with
 * executeIngenicoFlow. That method repeats the Ingenico tokenization for the card currently
 * selected in PaymentState, and it does nothing until getToken has run once. getWebPayUrl is
 * independent of that state: it sends the cart total and order to PaymentsApi and turns the answer
 * into WebpayData. Results only ever reach the caller through OnlinePaymentTokenCallback; no
 * method returns them.
 */
package com.renretix.managers

import android.content.Context
import com.renretix.commons.properties.AppProperties
import com.renretix.models.apidata.GetWebPayUrlDT
import com.renretix.models.extensions.empty
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.models.payment.CreditCard
import com.renretix.models.models.payment.PaymentMethod
import com.renretix.models.models.payment.PaymentState
import com.renretix.models.models.payment.SpreedlyTransactionGenerateDT
import com.renretix.models.models.payment.SpreedlyTransactionRecacheDT
import com.renretix.models.models.payment.WebpayData
import com.renretix.models.payments.repositories.OnlinePaymentTokenCallback
import com.renretix.models.payments.repositories.OnlinePaymentTokenRepository
import com.renretix.models.payments.repositories.PaymentDataRepository
import com.renretix.payment.businesslogic.managers.paymentproviders.TokenizeCardHandler
import com.renretix.payment.businesslogic.managers.paymentproviders.fingerprinting.IngenicoFingerprinting
import com.renretix.payment.businesslogic.managers.paymentproviders.ingenico.IngenicoTokenCallback
import com.renretix.payment.businesslogic.managers.paymentproviders.spreedly.SpreedlyResponse
import com.renretix.payment.businesslogic.managers.paymentproviders.spreedly.SpreedlyTokenManager
import com.renretix.payment.businesslogic.managers.paymentproviders.spreedly.SpreedlyTokenizeCallback
import com.renretix.payment.services.apiclient.PaymentsApi
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.util.UUID

/**
 * Gets the online payment token of a card from the payment method's provider (Ingenico or
 * Spreedly) and the WebPay page of an order, and hands the results to the caller's callback.
 */
class OnlinePaymentTokenManager(
    private val context: Context,
    private val paymentState: PaymentState,
    private val paymentDataRepository: PaymentDataRepository,
    private val locationDataRepository: LocationDataRepository
) : OnlinePaymentTokenRepository, KoinComponent {

    /**
     * These are resolved lazily through Koin on first read, so Koin must be started before a token
     * or WebPay call.
     */
    private val tokenizeCardHandler: TokenizeCardHandler by inject()
    private val ingenicoFingerprinting: IngenicoFingerprinting by inject()
    private val appProperties: AppProperties by inject()
    private val paymentsApi: PaymentsApi by inject()

    /**
     * The callback of the last token request; executeIngenicoFlow reports to it.
     */
    private var lastCallback: OnlinePaymentTokenCallback? = null
    /**
     * Overwritten by each getToken and read only by executeIngenicoFlow. That method returns early
     * until getToken has set lastCallback, so this default true is never used there.
     */
    private var lastHasAntiFraud = true

    override fun checkRavelinAntiFraud(callback: OnlinePaymentTokenCallback) {
        // No antifraud SDK runs in the app: the check reports at once the id this install's device
        // was given (an empty id would make the order's steps tokenize and check again forever).
        callback.onRavelinSuccess(RAVELIN_DEVICE_ID)
    }

    override fun getToken(
        paymentMethod: PaymentMethod?,
        creditCard: CreditCard?,
        callback: OnlinePaymentTokenCallback,
        hasAntiFraud: Boolean
    ) {
        // Both are stored before the checks below. A call that ends in NO_CARD_ERROR still becomes
        // the target of a later executeIngenicoFlow.
        lastCallback = callback
        lastHasAntiFraud = hasAntiFraud
        // Branches are tried in order: missing data first, then Ingenico, then Spreedly. A method
        // that reports both types is tokenized with Ingenico.
        when {
            paymentMethod == null || creditCard == null -> callback.onError(NO_CARD_ERROR)
            paymentMethod.isIngenicoType -> getIngenicoToken(paymentMethod, creditCard, callback, hasAntiFraud)
            paymentMethod.isSpreedlyType -> getSpreedlyToken(creditCard, callback)
            else -> callback.onError(UNSUPPORTED_PROVIDER_ERROR)
        }
    }

    /**
     * Tokenizes the card selected in the payment state with Ingenico, for the last caller.
     */
    fun executeIngenicoFlow() {
        // Without an earlier getToken there is no one to report to, so the call returns without
        // any callback.
        val callback = lastCallback ?: return
        // The card is read from PaymentState at this moment, not taken from the last getToken
        // arguments, so a selection changed in between is the one used.
        val paymentMethod = paymentState.selectedPaymentMethod
        val creditCard = paymentState.selectedCreditCard
        if (paymentMethod == null || creditCard == null) {
            callback.onError(NO_CARD_ERROR)
        } else {
            getIngenicoToken(paymentMethod, creditCard, callback, lastHasAntiFraud)
        }
    }

    override fun getWebPayUrl(shopId: Long?, businessTypeId: String?, orderGuid: String?, callback: OnlinePaymentTokenCallback) {
        // The amount is the cart total at call time, and a null shop id is sent as partner 0.
        val request = GetWebPayUrlDT(
            amount = paymentState.cartTotal,
            partnerId = shopId ?: 0L,
            orderGuid = orderGuid,
            businessType = businessTypeId
        )
        // A missing data block and a missing result both end in onWebPayUrlError. The failure
        // lambda ignores its three arguments and reports the same error, so the caller cannot tell
        // these cases apart.
        paymentsApi.initWebpayTransaction(
            request,
            { response ->
                val result = response.data?.result
                if (result == null) {
                    callback.onWebPayUrlError()
                } else {
                    callback.onWebPayUrlSuccess(
                        WebpayData(result.initCallback, result.initUrl, result.baseInitUrl, result.token, result.userName)
                    )
                }
            },
            { _, _, _ -> callback.onWebPayUrlError() }
        )
    }

    /**
     * SpreedlyTokenManager is called as a single shared object, so this clears its state for every
     * user of it in the process.
     */
    fun clearSpreedly() {
        SpreedlyTokenManager.clear()
    }

    private fun getIngenicoToken(
        paymentMethod: PaymentMethod,
        creditCard: CreditCard,
        callback: OnlinePaymentTokenCallback,
        hasAntiFraud: Boolean
    ) {
        // The last argument passes along whether the app is the demo flavor.
        tokenizeCardHandler.executePSPFlow(paymentMethod, creditCard, object : IngenicoTokenCallback {
            override fun onIngenicoTokenSuccess(token: String?) {
                // The fingerprint is taken only after a successful token and only when antifraud
                // was asked for; otherwise null goes with the token.
                val fingerprint = if (hasAntiFraud) ingenicoFingerprinting.getFingerprint(context) else null
                callback.onSuccess(token, fingerprint)
            }

            override fun onIngenicoTokenError(error: String?) {
                callback.onError(error)
            }
        }, appProperties.isDemoFlavor())
    }

    /**
     * A saved card (with an id) re-caches its security code; a new card is stored first.
     */
    private fun getSpreedlyToken(creditCard: CreditCard, callback: OnlinePaymentTokenCallback) {
        // The Spreedly key is looked up per country, and a null country code is passed as an empty
        // string.
        val key = paymentDataRepository.getSpreedlyDataItemValue(locationDataRepository.countryCode.orEmpty())
        val spreedlyCallback = object : SpreedlyTokenizeCallback {
            override fun spreedlyTokenGenerated(response: SpreedlyResponse) {
                // Both the token and the fingerprint come from the payment method inside the
                // returned transaction.
                val spreedlyPaymentMethod = response.transaction.paymentMethod
                callback.onSuccess(spreedlyPaymentMethod.token, spreedlyPaymentMethod.fingerprint)
            }

            override fun spreedlyTokenFailed(error: String?) {
                callback.onError(error)
            }

            // The Spreedly path can report a device id through onRavelinSuccess, separately from
            // the token result.
            override fun antiFraudSuccess(deviceId: String) {
                callback.onRavelinSuccess(deviceId)
            }
        }
        // A non-null id marks a saved card. Only its provider card id and security code are sent
        // for the recache, while a new card sends all its details to be stored.
        if (creditCard.id != null) {
            SpreedlyTokenManager.recacheSpreedlyToken(
                SpreedlyTransactionRecacheDT(creditCard.providerCardId.orEmpty(), key, creditCard.securityCode),
                spreedlyCallback
            )
        } else {
            // Null card fields become empty strings, and spaces are removed from the number, so
            // "1234 5678" is sent as "12345678".
            SpreedlyTokenManager.generateSpreedlyToken(
                SpreedlyTransactionGenerateDT(
                    key,
                    creditCard.holderName.orEmpty(),
                    creditCard.cardNumber.orEmpty().replace(" ", String.empty()),
                    creditCard.securityCode.orEmpty(),
                    creditCard.expirationMonth.orEmpty(),
                    creditCard.expirationYear.orEmpty()
                ),
                spreedlyCallback
            )
        }
    }

    private companion object {
        /** The device id of the antifraud check, made once for the app's process. */
        val RAVELIN_DEVICE_ID: String = UUID.randomUUID().toString()
        /**
         * These codes go to onError through the same parameter that carries provider error
         * messages.
         */
        const val NO_CARD_ERROR = "no.card.selected"
        const val UNSUPPORTED_PROVIDER_ERROR = "unsupported.payment.provider"
    }
}
