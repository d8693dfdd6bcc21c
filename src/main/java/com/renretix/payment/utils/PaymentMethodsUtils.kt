package com.renretix.payment.utils

import com.renretix.models.models.payment.PaymentMethod

object PaymentMethodsUtils {

    fun hasWebPayOneClick(paymentMethods: List<PaymentMethod>?): Boolean =
        paymentMethods?.any { it.isWebPayOneClick } ?: false

    /**
     * Null if either part is null or blank; "a?x=1" and "b" give "a?x=1&url=b".
     */
    fun buildWebPayUrl(baseUrl: String?, initUrl: String?): String? =
        if (baseUrl.isNullOrBlank() || initUrl.isNullOrBlank()) null else "$baseUrl&url=$initUrl"
}
