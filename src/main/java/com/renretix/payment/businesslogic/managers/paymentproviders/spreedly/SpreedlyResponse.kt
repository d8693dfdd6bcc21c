/*
 * Gson-mapped reply pairing the transaction with the integer status that the token manager
 * branches on.
 */
package com.renretix.payment.businesslogic.managers.paymentproviders.spreedly

import com.google.gson.annotations.SerializedName

data class SpreedlyResponse(
    @SerializedName("transaction")
    val transaction: SpreedlyTransaction,
    @SerializedName("status")
    val status: Int)
