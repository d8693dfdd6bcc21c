/*
 * Sends one fixed payments request chosen by a string name and reports its result back as text.
 * callService matches the name against ServiceApi constant names and routes it to a private
 * method. Most of those methods pass constant requests from ServicesTestHelperConstants to
 * callback-based PaymentsApi calls. The one-click methods instead run suspend PaymentProvidersApi
 * calls on an IO coroutine and hand the result to the listener on the main dispatcher. The
 * companion's ServicesList holds the names a caller can offer.
 */
package com.renretix.payment.utils.servicestesthelper

import com.renretix.models.models.payment.WebpayData
import com.renretix.payment.services.apiclient.PaymentProvidersApi
import com.renretix.payment.services.apiclient.PaymentsApi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.KoinComponent

class ServicesTestHelper(private val paymentsApi: PaymentsApi, private val paymentProvidersApi: PaymentProvidersApi) :
        KoinComponent {

    private fun callDiscountCampaigs(
            response: (response: String) -> Unit
    ) {
        // The success result is turned into text with toString(). The request is always made for
        // the same constant country and partner ids.
        paymentsApi.getPaymentMethodDiscounts(
                ServicesTestHelperConstants.COUNTRY_ID,
                ServicesTestHelperConstants.PARTNER_ID,
                {
                    response.invoke(it.toString())
                },
                // errors are ignored
                { _, _, _ -> }
        )
    }

    private fun callFinishWebPayOneClick(response: (response: String) -> Unit) {
        // Each call creates a new IO scope that is not tied to any lifecycle. Only delivery
        // switches to Dispatchers.Main, so the listener runs on the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val webpayUrl = requestFinishWebPayOneClick()

            withContext(Dispatchers.Main) {
                // String templating turns a null result into the text "null", so the listener
                // always receives a non-null string.
                response("$webpayUrl")
            }
        }
    }

    private fun callGetBinDiscountCampaign(
            response: (response: String) -> Unit
    ) {
        // The error lambda discards all three arguments, so on failure response is never invoked
        // and the caller gets no reply.
        paymentsApi.getDiscountCampaigns(
                ServicesTestHelperConstants.BIN_CAMPAIGNS_REQUEST,
                {
                    response.invoke(it.toString())
                },
                { _, _, _ -> }
        )
    }

    private fun callGetPaymentOptions(
            response: (response: String) -> Unit
    ) {
        paymentsApi.getPaymentOptions(
                ServicesTestHelperConstants.PAYMENT_OPTIONS_REQUEST,
                {
                    response.invoke(it.toString())
                },
                { _, _, _ -> }
        )
    }

    private fun callGetPaymentSchemes(
            response: (response: String) -> Unit
    ) {
        paymentsApi.getPaymentSchemes(
                ServicesTestHelperConstants.PAYMENT_SCHEMES_REQUEST,
                {
                    response.invoke(it.toString())
                },
                { _, _, _ -> }
        )
    }

    private fun callInitWebPayOneClick(response: (response: String) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // The WebpayData? result reaches the listener as its toString() text, or as "null"
            // when it is absent.
            val webpayUrl = requestInitWebPayOneClick()

            withContext(Dispatchers.Main) {
                response("$webpayUrl")
            }
        }
    }

    private fun callSetPaymentInstrument(
            response: (response: String) -> Unit
    ) {
        paymentsApi.setPaymentInstruments(
                ServicesTestHelperConstants.PAYMENT_INSTRUMENTS_REQUEST,
                {
                    response.invoke(it.toString())
                },
                { _, _, _ -> }
        )
    }

    private fun callTokenizeInfo(
        response: (response: String) -> Unit
    ) {
        // Unlike the other callback calls, this one forwards the response's resultType field
        // instead of the whole object's toString().
        paymentsApi.sendTokenInfo(
            ServicesTestHelperConstants.PROVIDER_TOKEN_INFO,
            { response.invoke(it.resultType) },
            { _, _, _ -> }
        )
    }

    private fun callWebPayInit(response: (response: String) -> Unit) {
        paymentsApi.initWebpayTransaction(
                ServicesTestHelperConstants.WEBPAY_URL_DT,
                {
                    // Only the data property is forwarded; a null data arrives as "null".
                    response.invoke("${it.data}")
                },
                { _, _, _ -> }
        )
    }

    private suspend fun requestFinishWebPayOneClick(): String? {
        // Passes a fixed literal as the first argument, along with the constant user id and name,
        // and returns the String? unchanged.
        val webpayModel: String? =
            paymentProvidersApi.finishWebPayOneClick("234567892345678", ServicesTestHelperConstants.USER_ID, ServicesTestHelperConstants.USER_NAME)
        return webpayModel
    }

    /**
     * Must run inside a coroutine; here that is the IO coroutine launched by
     * callInitWebPayOneClick.
     */
    private suspend fun requestInitWebPayOneClick(): WebpayData? {
        val webpayModel: WebpayData? =
            paymentProvidersApi.initWebPayOneClick(ServicesTestHelperConstants.USER_ID, "")
        return webpayModel
    }

    /**
     * Matching uses each constant's name, which is its Kotlin identifier, so GET_PAYMENT_SCHEMES
     * is selected by the string "GET_PAYMENT_SCHEMES". Comparison is exact and case-sensitive. A
     * string with no branch, including an empty one, gets "service not found" at once, on the
     * caller's thread.
     */
    fun callService(serviceName: String, listener: (String) -> Unit) {
        when (serviceName) {
            ServiceApi.TOKENIZE_INFO.name -> {
                callTokenizeInfo(listener)
            }
            ServiceApi.DISCOUNT_CAMPAIGNS.name -> {
                callDiscountCampaigs(listener)
            }
            ServiceApi.WEBPAY_INIT.name -> {
                callWebPayInit(listener)
            }
            ServiceApi.GET_PAYMENT_SCHEMES.name -> {
                callGetPaymentSchemes(listener)
            }
            ServiceApi.GET_PAYMENT_OPTIONS.name -> {
                callGetPaymentOptions(listener)
            }
            ServiceApi.SET_PAYMENT_INSTRUMENT.name -> {
                callSetPaymentInstrument(listener)
            }
            ServiceApi.GET_DISCOUNT_CAMPAIGN.name -> {
                callGetBinDiscountCampaign(listener)
            }
            ServiceApi.INIT_WEB_PAY_ONE_CLICK.name -> {
                callInitWebPayOneClick(listener)
            }
            ServiceApi.FINISH_WEB_PAY_ONE_CLICK.name -> {
                callFinishWebPayOneClick(listener)
            }
            else -> { listener.invoke("service not found") }
        }
    }

    /**
     * The constant names are the keys that callService compares against and that ServicesList
     * exposes.
     */
    enum class ServiceApi(name: String) {
        TOKENIZE_INFO("TOKENIZE_INFO"),
        WEBPAY_INIT("WEBPAY_INIT"),
        DISCOUNT_CAMPAIGNS("DISCOUNT_CAMPAIGNS"),
        GET_PAYMENT_SCHEMES("GET_SCHEMES"),
        GET_PAYMENT_OPTIONS("GET_PAYMENT_OPTIONS"),
        SET_PAYMENT_INSTRUMENT("SET_PAYMENT_INSTRUMENT"),
        GET_DISCOUNT_CAMPAIGN("GET_DISCOUNT_CAMPAIGN"),
        INIT_INGENICO_FLOW("INIT_INGENICO_FLOW"),
        INIT_WEB_PAY_ONE_CLICK("INIT_WEB_PAY_ONE_CLICK"),
        FINISH_WEB_PAY_ONE_CLICK("FINISH_WEB_PAY_ONE_CLICK")
    }

    companion object {
        /**
         * A global mutable list shared by all instances and filled once when the companion is
         * initialized. Its order differs from the enum's declaration order, for example
         * DISCOUNT_CAMPAIGNS comes before WEBPAY_INIT, and callers can modify it.
         */
        val ServicesList = mutableListOf<String>()
        init {
            ServicesList.add(ServiceApi.TOKENIZE_INFO.name)
            ServicesList.add(ServiceApi.DISCOUNT_CAMPAIGNS.name)
            ServicesList.add(ServiceApi.GET_PAYMENT_SCHEMES.name)
            ServicesList.add(ServiceApi.WEBPAY_INIT.name)
            ServicesList.add(ServiceApi.GET_PAYMENT_OPTIONS.name)
            ServicesList.add(ServiceApi.SET_PAYMENT_INSTRUMENT.name)
            ServicesList.add(ServiceApi.GET_DISCOUNT_CAMPAIGN.name)
            ServicesList.add(ServiceApi.INIT_INGENICO_FLOW.name)
            ServicesList.add(ServiceApi.INIT_WEB_PAY_ONE_CLICK.name)
            ServicesList.add(ServiceApi.FINISH_WEB_PAY_ONE_CLICK.name)
        }
    }
}
