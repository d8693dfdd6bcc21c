/*
 * Implements the WebPay one-click wrapper by passing init and finish calls straight to the payment
 * providers API, with nullable arguments and results passed through unchanged.
 */
package com.renretix.payment.businesslogic.managers.paymentproviders.webpay

import com.renretix.models.models.payment.WebpayData
import com.renretix.models.payments.repositories.WebPayOneClickWrapper
import com.renretix.payment.services.apiclient.PaymentProvidersApi

class WebPayOneClickWrapperImpl(
    private val paymentProvidersApi: PaymentProvidersApi,
) : WebPayOneClickWrapper {

    override suspend fun finishWebPayOneClick(token: String?, userName: String?, userId: Long?): String? {
        // The API takes userId before userName, the reverse of this method's own parameter order.
        return paymentProvidersApi.finishWebPayOneClick(token, userId, userName)
    }

    override suspend fun initWebPayOneClick(userId: Long?): WebpayData? {
        return paymentProvidersApi.initWebPayOneClick(userId)
    }
}
