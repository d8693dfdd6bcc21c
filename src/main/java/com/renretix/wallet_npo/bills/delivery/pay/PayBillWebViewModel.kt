/*
 * Gives the bill-payment web view its start URL, its request headers and a rule for when to leave
 * the page. The URL and the Authorization header both carry the session API token. Country,
 * location and platform come from the current state and the app properties.
 */
package com.renretix.wallet_npo.bills.delivery.pay

import androidx.lifecycle.ViewModel
import com.renretix.commons.properties.AppProperties
import com.renretix.commons.properties.UserProperties
import com.renretix.logger.businesslogic.report.ReportHandlerInterface
import com.renretix.models.models.shopping.CurrentState
import com.renretix.models.utils.PointUtils
import com.renretix.servicecore.internal.core.ServiceProperties
import com.renretix.wallet_npo.bills.utils.HostProvider
import com.renretix.wallet_npo.bills.utils.PathUrlEnum
import com.renretix.wallet_npo.bills.utils.UrlAction

class PayBillWebViewModel(
    private val currentState: CurrentState,
    private val appProperties: AppProperties,
    private val session: ServiceProperties,
    private val userProperties: UserProperties,
    private val reportHandler: ReportHandlerInterface,
    private val hostProvider: HostProvider,
) : ViewModel() {

    /**
     * This is a substring match, so a URL that contains the back-button path anywhere, including
     * with query text, ends the screen; any other URL continues.
     */
    fun getUrlAction(currentUrl: String): UrlAction {
        return if (currentUrl.contains(PathUrlEnum.BACK_BUTTON.url)) UrlAction.FINISH else UrlAction.CONTINUE
    }

    /**
     * Values can be null, for example the microsite user id when userId() returns null, so
     * consumers must tolerate null entries.
     */
    fun getWebViewHeaders(): Map<String, String?> {
        return mapOf(
            "Authorization" to session.getApiToken(),
            "Peya-App-Version" to appProperties.getVersionName(),
            "Peya-App-Platform" to appProperties.appParamId(),
            "X-Trace-ID" to reportHandler.getXTraceId(),
            PEYA_MICROSITE_ID to userProperties.userId()?.toString(),
        )
    }

    fun getWebViewUrl(): String {
        val baseUrl =
            hostProvider.getHostUrl(HostProvider.HostUrl.BILLS_PAYMENT) + PathUrlEnum.BILLS_PAYMENT.url + "?c=."
        val countryCode = currentState.country.code
        val appPlatform = appProperties.getAppPlatform()
        val latitude = PointUtils.getCurrentLatitude(currentState)
        val longitude = PointUtils.getCurrentLongitude(currentState)
        val token = session.getApiToken()
        // Values are inserted as they are, and the country code is joined directly onto the base's
        // c parameter text before the other parameters.
        return "$baseUrl$countryCode&platform=$appPlatform&lat=$latitude&lng=$longitude&token=$token"
    }

    companion object {
        /**
         * Header name under which the user id is sent.
         */
        private const val PEYA_MICROSITE_ID: String = "Peya-Microsite-UserId"
    }
}
