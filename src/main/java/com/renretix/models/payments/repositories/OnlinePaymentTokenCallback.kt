package com.renretix.models.payments.repositories

import com.renretix.models.models.payment.WebpayData

/**
 * What OnlinePaymentTokenRepository reports back: the card token, the anti-fraud device id, or the
 * WebPay url and its resume token.
 */
interface OnlinePaymentTokenCallback {
    fun onSuccess(token: String?, fingerprint: String?)

    fun onError(message: String?)

    fun onRavelinSuccess(deviceId: String?)

    fun onResumeWebPayFlow(webPayToken: String?)

    fun onWebPayUrlError()

    fun onWebPayUrlSuccess(webpayData: WebpayData?)
}
