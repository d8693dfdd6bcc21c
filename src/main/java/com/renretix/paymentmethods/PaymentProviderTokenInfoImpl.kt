/*
 * Reports the outcome of a card tokenization attempt with a payment provider to the payments
 * service. The two public overrides fix the state plus the message or token. sendProviderTokenInfo
 * then builds a ProviderTokenInfo from session, location, app properties and payment state and
 * sends it. The response is never acted on, because both callbacks are empty. PaymentsApi is
 * resolved through Koin only when the first report is sent.
 */
package com.renretix.paymentmethods

import com.renretix.commons.properties.AppProperties
import com.renretix.models.extensions.empty
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.models.Session
import com.renretix.models.models.payment.PaymentState
import com.renretix.models.payments.callbacks.PaymentProviderTokenInfo
import com.renretix.payment.businesslogic.entities.ProviderTokenInfo
import com.renretix.payment.services.apiclient.PaymentsApi
import javax.inject.Inject
import org.koin.java.KoinJavaComponent

/*
* This class provides sending the providerTokenInfo to the Payment Service that consists of features such as:
*
* - sendSuccessfulTokenizeInfo
* - sendFailureTokenizeInfo
* - sendProviderTokenInfo
* - getProviderTokenInfo
* */
class PaymentProviderTokenInfoImpl @Inject constructor(
    private val locationDataRepository: LocationDataRepository,
    private val session: Session,
    private val appProperties: AppProperties,
    private val paymentState: PaymentState
) : PaymentProviderTokenInfo {

    /**
     * Koin resolves the instance on the first access to value, not at construction.
     */
    private val paymentsApi: Lazy<PaymentsApi> = KoinJavaComponent.inject(
        PaymentsApi::class.java
    )

    private fun getProviderTokenInfo(
        provider: String,
        state: String,
        message: String?,
        token: String?
    ): ProviderTokenInfo {
        // Arguments are positional. A null country code becomes an empty string, and a missing
        // selected card or card id is sent as the text "null", because toString on a nullable
        // value returns it.
        return ProviderTokenInfo(
            session.userId.toString(),
            locationDataRepository.countryCode ?: "",
            OPERATING_SYSTEM,
            appProperties.getDeviceData(),
            token,
            provider,
            true,
            paymentState.selectedCreditCard?.id.toString(),
            state,
            message,
        )
    }

    private fun sendProviderTokenInfo(
        provider: String,
        state: String,
        message: String?,
        token: String?
    ) {
        // This is fire-and-forget: both callbacks do nothing, so a failed send is silently
        // dropped.
        paymentsApi.value.sendTokenInfo(
            getProviderTokenInfo(provider, state, message, token),
            {},
            { _, _, _ -> },
            null
        )
    }

    /**
     * A failure report carries the caller's message and never a token.
     */
    override fun sendFailureTokenizeInfo(provider: String, message: String?) {
        sendProviderTokenInfo(provider, FAILURE, message, null)
    }

    /**
     * A success report carries the token and String.empty() as its message, rather than null.
     */
    override fun sendSuccessfulTokenizeInfo(provider: String, token: String?) {
        sendProviderTokenInfo(provider, SUCCESS, String.empty(), token)
    }

    private companion object {
        private const val FAILURE = "FAILURE"
        private const val SUCCESS = "SUCCESS"
        private const val OPERATING_SYSTEM = "android"
    }
}
