/*
 * Values for starting a Webpay payment; only userName may be null.
 */
package com.renretix.payment.businesslogic.entities

data class WebpayData(
    val initCallback: String,
    val initUrl: String,
    val token: String,
    val baseInitUrl: String,
    val userName: String?,
)
