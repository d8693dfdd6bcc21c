/*
 * Payment start data: callback, URLs and token are non-null, while userName may be null.
 */
package com.renretix.models.models.payment

data class WebpayData(
        val initCallback: String,
        val initUrl: String,
        val baseInitUrl: String,
        val token: String,
        val userName: String?)
