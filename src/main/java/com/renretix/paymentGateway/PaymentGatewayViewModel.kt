/*
 * Prepares the toolbar title, start URL and success marker for a payment WebView according to the
 * payment method's uiType, and applies a 25 minute inactivity timeout. initWebViewClient reads the
 * session's user hash and lets paymentMethodSettings run exactly one setter, which fills title,
 * url and urlOk. It then posts the title as a navigation event and builds a PaymentWebViewClient
 * from those values. The lateinit fields can only be read after that dispatch. handleCalendar
 * measures the time since calendarTimeout and either posts a back navigation event or restarts the
 * window, and setCalendar seeds that window.
 */
package com.renretix.paymentGateway

import android.annotation.SuppressLint
import android.webkit.WebView

import com.renretix.R
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.command.CustomPrimaryToolbarTitle
import com.renretix.command.PaymentGatewayNavigationEvent
import com.renretix.models.extensions.empty
import com.renretix.models.models.payment.PaymentMethod
import com.renretix.models.models.payment.WebPayUrlConfig
import com.renretix.models.payments.repositories.PaymentDataRepository
import com.renretix.utils.BuildConfigUtils

import java.util.Calendar
import java.util.concurrent.TimeUnit

import javax.inject.Inject

class PaymentGatewayViewModel : BaseViewModel() {
    /**
     * Both injected fields must be set before initWebViewClient, because every setter except the
     * WebPay one reads them.
     */
    @Inject
    lateinit var paymentGatewayContextWrapper: PaymentGatewayContextWrapper

    @Inject
    lateinit var paymentDataRepository: PaymentDataRepository

    private lateinit var title: String
    private lateinit var url: String
    /**
     * Start of the current timeout window; while it is null, handleCalendar does nothing.
     */
    internal var calendarTimeout: Calendar? = null
    private lateinit var urlOk: String
    lateinit var userHash: String

    companion object {
        const val SUCCESS = 2
        const val TOOLBAR_TITLE = 3
        const val ON_BACK_PRESSED = 1
        const val URL_PARAM = "?url="
        const val TOKEN_PARAM = "&token="
        const val WEBPAY_ONE_CLICK_PARAM = "&oneClick="
        const val USER_HASH_PARAM = "&u="
        const val DEMO_CO_PARAM = "?c=.uy&u="
        const val BASE_PARAM = "/?u="
        const val DEMO_EDENRED_PARAM = "?c=.uy&u=%d_"
        const val BASE_EDENRED_PARAM = "/?u=%d_"
    }

    private val CREDITEL = "creditel_"
    private val MASTERCARD = "mastercard_"
    private val VISA_OK = "visaOk"
    private val PLEXO_OK = "plexoOk"
    private val OCA_OK = "ocaOk"
    private val EDENRED_OK = "edenredOk"
    private val U_PARAM = "?u="

    /**
     * %d takes the ticket type, so in the base flavor 615 gives "/?u=615_".
     */
    private fun getEdenredParams(typeTicket: Int) =
        if (BuildConfigUtils.isDemoFlavor())
            String.format(DEMO_EDENRED_PARAM, typeTicket)
        else
            String.format(BASE_EDENRED_PARAM, typeTicket)

    private fun getParams() = if (BuildConfigUtils.isDemoFlavor()) DEMO_CO_PARAM else BASE_PARAM

    @SuppressLint("DefaultLocale")
    private fun paymentMethodSettings(webPaySessionUrl: String, webPayToken: String, paymentMethod: PaymentMethod) {
        // Any uiType not listed falls back to WebPay, the only branch that uses the session URL
        // and token.
        when (paymentMethod.uiType) {
            "VISA_NET" -> setVisaNetSetting()
            "CREDITEL" -> setCreditelSettings()
            "MASTERCARD_UY" -> setMastercardUySettings()
            "EDENRED" -> setEdenredSettings(paymentMethod)
            "OCA" -> setOcaSettings()
            else -> setWebPaySettings(webPaySessionUrl, webPayToken, paymentMethod.isWebPayOneClick)
        }
    }

    private fun setWebPaySettings(webPaySessionUrl: String, webPayToken: String, isOneClick: Boolean) {
        title = "WebPay"
        urlOk = "https://www.delivery-shop.example/checkout/"
        // For one-click the URL becomes sessionUrl&token=T&oneClick=true&u=H, and without it the
        // oneClick part is left out.
        url = if (isOneClick)
            webPaySessionUrl + TOKEN_PARAM + webPayToken + WEBPAY_ONE_CLICK_PARAM + isOneClick + USER_HASH_PARAM + userHash
        else
            webPaySessionUrl + TOKEN_PARAM + webPayToken + USER_HASH_PARAM + userHash
    }

    private fun setOcaSettings() {
        title = paymentGatewayContextWrapper.getString(R.string.oca_webview)
        urlOk = OCA_OK
        url = paymentDataRepository.getOCAItemValue() + getParams()
    }

    private fun setEdenredSettings(paymentMethod: PaymentMethod) {
        title = paymentGatewayContextWrapper.getString(R.string.edenred_webview)
        urlOk = EDENRED_OK
        // Ticket type id passed to the Edenred page
        var typeTicket = 615
        // The match is case-sensitive, and any other description keeps 615.
        if (paymentMethod.descriptionES.contains("Ticket Restaurant")) typeTicket = 616

        url = paymentDataRepository.edenredItemValue + getEdenredParams(typeTicket)
    }

    private fun setMastercardUySettings() {
        title = paymentGatewayContextWrapper.getString(R.string.mastercard_webview)
        urlOk = PLEXO_OK
        // Mastercard and Creditel share PLEXO_OK and append a fixed prefix such as
        // "?u=mastercard_" instead of the flavor params.
        url = paymentDataRepository.masterCardItemValue + U_PARAM + MASTERCARD
    }

    private fun setCreditelSettings() {
        title = paymentGatewayContextWrapper.getString(R.string.creditel_webview)
        urlOk = PLEXO_OK
        url = paymentDataRepository.creditelItemValue + U_PARAM + CREDITEL
    }

    private fun setVisaNetSetting() {
        title = String.empty()
        urlOk = VISA_OK
        url = paymentDataRepository.visaNetItemValue + getParams()
    }

    fun initWebViewClient(paymentMethod: PaymentMethod, webPayUrlConfig: WebPayUrlConfig?, webView: WebView) {
        // userHash is set before paymentMethodSettings because the WebPay setter appends it to the
        // URL.
        userHash = session.userHash
        // A null config yields empty strings, so the WebPay URL then starts directly with
        // "&token=".
        val webPaySessionUrl: String = webPayUrlConfig?.webPaySessionUrl.orEmpty()
        val webPayToken: String = webPayUrlConfig?.webPayToken.orEmpty()
        paymentMethodSettings(webPaySessionUrl, webPayToken, paymentMethod)
        // This is posted after the settings step, so title already holds the value for the chosen
        // method.
        navigation.value = NavigationEvent(TOOLBAR_TITLE, CustomPrimaryToolbarTitle(title))
        val webPayUrlOk: String = webPayUrlConfig?.webPaySessionUrl.orEmpty()
        PaymentWebViewClient(paymentMethod, webPayUrlOk, url, urlOk, userHash, webView, navigation)
    }

    fun handleCalendar() {
        val current = Calendar.getInstance()
        val timeoutInMinutes = 25
        // 25 minutes converts to 1,500,000 ms.
        val timeoutInMillis = TimeUnit.MILLISECONDS.convert(timeoutInMinutes.toLong(), TimeUnit.MINUTES)
        val initTime = calendarTimeout?.time?.time
        val currentTime = current?.time?.time
        // With the window started at 1,000 ms and the current time at 1,501,000 ms, the result is
        // 1,500,000, which reaches the limit.
        val resultMilliSeconds = if (initTime != null && currentTime != null) {
            (currentTime - initTime)
        } else null

        if (resultMilliSeconds != null) {
            // At or past the limit, it posts ON_BACK_PRESSED with success false and an empty
            // pendingOperation.
            if (resultMilliSeconds >= timeoutInMillis) {
                navigation.value = NavigationEvent(
                    ON_BACK_PRESSED,
                    PaymentGatewayNavigationEvent(success = false, result = ON_BACK_PRESSED, pendingOperation = String.empty())
                )
            } else {
                // Under the limit, the window restarts from now, so the timeout counts from the
                // last check and not from the first.
                calendarTimeout = Calendar.getInstance()
            }
        }
    }

    fun setCalendar(calendar: Calendar) {
        calendarTimeout = calendar
    }
}
