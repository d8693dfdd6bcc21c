package com.renretix.models.payments.repositories

import com.renretix.models.models.payment.WebpayData

/**
 * Enrolls a card in WebPay One Click: init gives the enrollment page's data, finish reports its
 * status.
 */
interface WebPayOneClickWrapper {
    suspend fun finishWebPayOneClick(token: String?, userName: String?, userId: Long?): String?

    suspend fun initWebPayOneClick(userId: Long?): WebpayData?
}
