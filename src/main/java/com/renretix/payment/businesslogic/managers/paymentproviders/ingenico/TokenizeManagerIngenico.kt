/*
 * Turns a CreditCard into an NPS payment-method token and reports the token id or the error
 * message through an IngenicoTokenCallback. init stores the callback and fetches a session token
 * in the background. With that token it builds an IngenicoWrapper, then either re-caches a saved
 * card or tokenizes a new one. The wrapper exists only after that coroutine runs.
 */
package com.renretix.payment.businesslogic.managers.paymentproviders.ingenico

import com.github.ingeniconpslatam.nps.Card
import com.github.ingeniconpslatam.nps.Nps
import com.github.ingeniconpslatam.nps.PaymentMethod
import com.github.ingeniconpslatam.nps.PaymentMethodToken
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.models.payment.CreditCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent
import org.koin.core.inject

class TokenizeManagerIngenico : KoinComponent {

    private val ingenicoTokenize: IngenicoTokenize by inject()
    internal val locationDataRepository: LocationDataRepository by inject()
    /**
     * Assigned only inside the coroutine launched by init. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ingenicoWrapper: IngenicoWrapper
    private var ingenicoJob: Job? = null
    private lateinit var ingenicoTokenCallback: IngenicoTokenCallback

    private fun generateReTokenizeInfo(creditCard: CreditCard) {
        // The saved card is identified by providerCardId, not by id. The id only decides that this
        // path is taken.
        ingenicoWrapper.setSavedCardData(creditCard.providerCardId, creditCard.securityCode)
        val paymentMethod: PaymentMethod? = ingenicoWrapper.getSavedCardData()
        ingenicoWrapper.getNpsInstance().recachePaymentMethodToken(paymentMethod, null, object : Nps.ResponseHandler {
            override fun onSuccess(paymentMethodToken: PaymentMethodToken) {
                ingenicoTokenCallback.onIngenicoTokenSuccess(paymentMethodToken.id)
            }

            override fun onError(error: Exception) {
                ingenicoTokenCallback.onIngenicoTokenError(error.message)
            }
        })
    }

    private fun generateTokenizeInfo(creditCard: CreditCard) {
        ingenicoWrapper.setNewCardData(creditCard)
        val card: Card? = ingenicoWrapper.getNewCardData()
        ingenicoWrapper.getNpsInstance().createPaymentMethodToken(card, null, object : Nps.ResponseHandler {
            override fun onSuccess(paymentMethodToken: PaymentMethodToken) {
                ingenicoTokenCallback.onIngenicoTokenSuccess(paymentMethodToken.id)
            }

            override fun onError(error: Exception) {
                ingenicoTokenCallback.onIngenicoTokenError(error.message)
            }
        })
    }

    internal fun getCardToken(creditCard: CreditCard) {
        // A card with a non-null id is handled as a saved card, so only its token is re-cached and
        // the full card number is not sent again.
        if (creditCard.id != null) {
            generateReTokenizeInfo(creditCard)
        } else {
            generateTokenizeInfo(creditCard)
        }
    }

    internal suspend fun getTokenSession(): String {
        // A missing country code is sent as an empty string, and a null session token also comes
        // back as an empty string.
        return ingenicoTokenize.getTokenSession(locationDataRepository.countryCode ?: "")
            ?: ""
    }

    fun init(isDemoFlavor: Boolean, creditCard: CreditCard, ingenicoTokenCallback: IngenicoTokenCallback) {
        this.ingenicoTokenCallback = ingenicoTokenCallback
        // The session token is fetched on the IO dispatcher, while creating the wrapper and
        // requesting the card token happen on Main. Calling init again replaces the callback and
        // builds a new wrapper.
        ingenicoJob = CoroutineScope(Dispatchers.IO).launch {
            val token = getTokenSession()
            withContext(Dispatchers.Main) {
                // A demo flavor selects the staging environment; any other flavor selects
                // production.
                ingenicoWrapper = IngenicoWrapper(!isDemoFlavor, token, locationDataRepository.countryCode ?: "")
                getCardToken(creditCard)
            }
        }
    }
}
