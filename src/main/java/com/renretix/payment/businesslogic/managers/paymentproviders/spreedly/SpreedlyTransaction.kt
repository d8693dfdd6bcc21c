/*
 * Gson-mapped transaction with a success flag that defaults to false and the payment method that
 * carries the token.
 */
package com.renretix.payment.businesslogic.managers.paymentproviders.spreedly

import com.google.gson.annotations.SerializedName

data class SpreedlyTransaction(
    @SerializedName("succeeded")
    val succeeded: Boolean = false,
    @SerializedName("payment_method")
    val paymentMethod: SpreedlyPaymentMethod)
