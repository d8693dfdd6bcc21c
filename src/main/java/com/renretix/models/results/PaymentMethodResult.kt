/*
 * Holds one payment method that Gson decodes from JSON, with the paymentInfo object read as string
 * key/value pairs.
 */
package com.renretix.models.results

import com.google.gson.annotations.SerializedName

data class PaymentMethodResult(
    @SerializedName(value = "id") val id: Int = 0,
    @SerializedName(value = "name") val name: String,
    @SerializedName(value = "paymentInfo") val paymentInfo: Map<String, String>,
    @SerializedName(value = "notes") val notes: String,
    @SerializedName(value = "amount") val amount: Int = 0
) : WSResult()
