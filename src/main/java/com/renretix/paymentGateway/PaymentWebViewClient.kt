/*
 * Drives a payment page in a WebView and turns page loads into one navigation event for the
 * caller. The init block stores the arguments, installs the callback client, enables JavaScript,
 * applies the per-method setup and then loads the URL. The client's page callbacks match each URL
 * against the success and cancel markers and post a PaymentGatewayNavigationEvent into the shared
 * navigation LiveData. The event's flag is true on success paths and false on cancel paths, and
 * its result code depends on whether the method is WebPay.
 */
package com.renretix.paymentGateway

import android.app.Activity
import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.MutableLiveData
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.command.PaymentGatewayNavigationEvent
import com.renretix.models.models.payment.PaymentMethod

class PaymentWebViewClient(
    paymentMethod: PaymentMethod,
    webPaySessionUrl: String,
    url: String,
    urlOk: String,
    userHash: String,
    webView: WebView,
    navigation: MutableLiveData<NavigationEvent<*>>
) {

    val navigation: MutableLiveData<NavigationEvent<*>>
    private var paymentMethod: PaymentMethod
    private var url: String
    private var urlOk: String
    private var webPaySessionUrl: String
    var WEBPAY_INVOICE_URL_CALLBACK = "initWebpayCallback"
    var WEBPAY_INVOICE_CANCELED_URL_CALLBACK = "invoiceWebpayCallback?canceled=true"
    var WEBPAY_INVOICE_FINISHED_CALLBACK = "invoiceWebpayCallback?c=.cl#webpay"
    var WEBPAY_USER_AGENT_NO_IFRAME = " NoIframe"

    private fun createWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            var redirectPageCount = 0
            /**
             * For non-WebPay methods, a finished page whose URL contains urlOk is stopped and
             * classified by genericWebViewResult. Otherwise a URL carrying the WebPay init
             * callback reports success with an empty URL.
             */
            override fun onPageFinished(view: WebView, url: String) {
                redirectPageCount++
                when {
                    !isWebPay && url.contains(urlOk) -> {
                        view.stopLoading()
                        genericWebViewResult(url)
                    }
                    url.contains(WEBPAY_INVOICE_URL_CALLBACK) -> {
                        goBackSuccessfully("")
                    }
                }
            }

            /**
             * Runs when navigation starts, so it reacts to the WebPay cancel and finish callbacks
             * before those pages render. It passes the full URL on through goBack.
             */
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                if (url != null && (url.contains(WEBPAY_INVOICE_CANCELED_URL_CALLBACK) ||
                    url.contains(WEBPAY_INVOICE_FINISHED_CALLBACK))
                ) {
                    goBack(url)
                }
            }
        }
    }

    /**
     * The checks run in order. An Edenred method whose URL has the "#edenred" fragment succeeds
     * first. Any other URL containing "cancel" goes back unsuccessful with that URL, and all
     * remaining URLs succeed.
     */
    private fun genericWebViewResult(url: String) {
        when {
            paymentMethod.isEdenredType && url.contains("#edenred") -> {
                goBackSuccessfully("")
            }

            url.contains("cancel") -> goBack(url)

            else -> goBackSuccessfully("")
        }
    }

    /**
     * Returns 105 for WebPay and WebPay one-click, and Activity.RESULT_OK otherwise.
     */
    private fun getResult(): Int {
        return if (isWebPay) {
            105
        } else {
            Activity.RESULT_OK
        }
    }

    /**
     * Uses LiveData.setValue, which must be called on the main thread; WebViewClient callbacks are
     * delivered there.
     */
    private fun goBack(url: String) {
        navigation.value =
            NavigationEvent(
                1,
                PaymentGatewayNavigationEvent(
                    false,
                    getResult(),
                    url
                )
            )
    }

    private fun goBackSuccessfully(url: String) {
        navigation.value =
            NavigationEvent(
                2,
                PaymentGatewayNavigationEvent(
                    true,
                    getResult(),
                    url
                )
            )
    }

    private val isWebPay: Boolean
        get() = paymentMethod.isWebPay ||
                paymentMethod.isWebPayOneClick

    /**
     * WebPay methods get " NoIframe" appended to the existing user agent. Other methods append
     * userHash to url, which is why this must run before loadUrl in init.
     */
    private fun webPaySetup(userHash: String, webView: WebView) {
        if (isWebPay) {
            val userAgent = webView.settings.userAgentString
            webView.settings.userAgentString = userAgent + WEBPAY_USER_AGENT_NO_IFRAME
        } else {
            url += userHash
        }
    }

    companion object {
        const val CANCEL = "cancel"
        const val REDIRECT_PAGE_COUNT = 3
    }

    init {
        this.paymentMethod = paymentMethod
        this.webPaySessionUrl = webPaySessionUrl
        this.url = url
        this.urlOk = urlOk
        this.navigation = navigation
        webView.settings.builtInZoomControls = true
        webView.webViewClient = createWebViewClient()
        webView.settings.builtInZoomControls = false
        webView.settings.javaScriptEnabled = true
        webPaySetup(userHash, webView)
        webView.loadUrl(this.url)
    }
}
