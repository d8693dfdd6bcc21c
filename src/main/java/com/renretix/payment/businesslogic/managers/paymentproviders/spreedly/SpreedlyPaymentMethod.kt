/*
 * Gson-mapped payment method holding the token and fingerprint read from a transaction's
 * payment_method object.
 */
package com.renretix.payment.businesslogic.managers.paymentproviders.spreedly

import com.google.gson.annotations.SerializedName

data class SpreedlyPaymentMethod(
    @SerializedName("token")
    val token: String,
    @SerializedName("fingerprint")
    val fingerprint: String)
