/*
 * Carries the payment details for an order (card, RavelinData, device fingerprint, payment token,
 * IP address and QR payment), each under a matching JSON key.
 */
package com.renretix.cart.service.repository.models

import com.google.gson.annotations.SerializedName
import com.renretix.models.apidata.RavelinData
import com.renretix.models.models.payment.CardDT

/**
 * Every field is nullable, so readers must handle any of them being absent.
 */
data class PaymentInfo(
    @SerializedName("card") val card: CardDT?,
    @SerializedName("ravelinData") val ravelinData: RavelinData?,
    @SerializedName("deviceFingerprint") val deviceFingerprint: String?,
    @SerializedName("paymentToken") val paymentToken: String?,
    @SerializedName("ipAddress") val ipAddress: String?,
    @SerializedName("qrPayment") val qrPayment: String?
)
