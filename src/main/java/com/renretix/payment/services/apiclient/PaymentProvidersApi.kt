/*
 * Wraps payment-provider endpoints in suspend functions: an Ingenico token session, plus starting
 * and finishing a WebPay one-click inscription. Each call goes through its own
 * PaymentProvidersData instance made by apiClient.create. Nullable responses are flattened into
 * strings or a WebpayData.
 */
package com.renretix.payment.services.apiclient

import com.renretix.models.models.payment.WebpayData
import com.renretix.payment.businesslogic.managers.paymentproviders.ingenico.IngenicoTokenize
import com.renretix.payment.services.dtos.FinishOneClickRequest
import com.renretix.payment.services.dtos.InitOneClickRequest
import com.renretix.servicecore.internal.core.ApiClient

class PaymentProvidersApi(apiClient: ApiClient) : IngenicoTokenize {
    private val ingenicoTokenSession: PaymentProvidersData = apiClient.create(
            PaymentProvidersData::class, PaymentProvidersData::getIngenicoTokenSession
    )
    private val webPayOneClickInit: PaymentProvidersData = apiClient.create(
            PaymentProvidersData::class, PaymentProvidersData::initInscriptionOneClick
    )
    private val webPayOneClickFinish: PaymentProvidersData = apiClient.create(
            PaymentProvidersData::class, PaymentProvidersData::finishInscriptionOneClick
    )

    @Suppress("INACCESSIBLE_TYPE")
    suspend fun finishWebPayOneClick(token: String?, userId: Long?, userName: String?): String {
        val request = FinishOneClickRequest(token, userId, userName)
        val response = webPayOneClickFinish.finishInscriptionOneClick(request)
        // Kotlin's nullable toString gives the text "null" if the response, its oneClickData or
        // its status is missing, not an empty string.
        return response?.oneClickData?.status.toString()
    }

    @Suppress("INACCESSIBLE_TYPE")
    override suspend fun getTokenSession(country: String?): String {
        val result = ingenicoTokenSession.getIngenicoTokenSession(country)
        // A missing result or token gives "", so callers must read "" as no session.
        return result?.token ?: ""
    }

    @Suppress("INACCESSIBLE_TYPE")
    suspend fun initWebPayOneClick(userId: Long?, email: String? = null): WebpayData {
        val request =
                InitOneClickRequest(userId, email)
        val data = webPayOneClickInit.initInscriptionOneClick(request).data
        val result = data?.result

        // The arguments are positional, so this order must match the WebpayData constructor. A
        // null result gives five empty strings.
        return WebpayData(
                result?.initCallback ?: "",
                result?.initUrl ?: "",
                result?.baseInitUrl ?: "",
                result?.token ?: "",
                result?.userName ?: ""
        )
    }
}
