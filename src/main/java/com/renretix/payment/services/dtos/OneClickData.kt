/*
 * Pairs a status and raw response string with nullable card info, read from JSON key result.
 */
package com.renretix.payment.services.dtos

import com.google.gson.annotations.SerializedName

data class OneClickData(
    @SerializedName("result")
    val oneClickCardInfo: OneClickCardInfo?,
    val rawResponse: String?,
    val status: Int,
)
