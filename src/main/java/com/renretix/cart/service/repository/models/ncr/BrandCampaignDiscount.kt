/*
 * Brand campaign discount data read from JSON by Gson, with whole-number amounts and an optional
 * Message.
 */
package com.renretix.cart.service.repository.models.ncr

import com.google.gson.annotations.SerializedName

/**
 * Defaults only apply when Kotlin code builds the object, because Gson can skip the constructor
 * and leave missing fields null or zero.
 */
data class BrandCampaignDiscount(
    @SerializedName("amount")
    val amount: Int = 0,
    @SerializedName("campaignId")
    val campaignId: String = "",
    @SerializedName("amountNoDiscount")
    val amountNoDiscount: Int = 0,
    @SerializedName("message")
    val message: Message? = null,
    @SerializedName("taxAmount")
    val taxAmount: Int = 0,
    @SerializedName("products")
    val products: Map<String, String>? = emptyMap()
)
