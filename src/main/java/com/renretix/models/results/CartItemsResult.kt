/*
 * Gson model of one cart line as sent by the web service, carrying product, quantity, subtotals
 * before and after discount, option groups, notes and availability; it extends WSResult like most
 * result models here.
 */
package com.renretix.models.results

import com.google.gson.annotations.SerializedName

/**
 * Deprecated at warning level only, so existing uses still compile; numeric fields default to
 * zero, while the string fields and optionGroups have no default and must be passed when built in
 * Kotlin.
 */
@Deprecated("use model from cart-service module", level = DeprecationLevel.WARNING)
data class CartItemsResult(@SerializedName("guid") val guid: String,
                           @SerializedName("product") val product: Long = 0,
                           @SerializedName("name") val name: String,
                           @SerializedName("quantity") val quantity: Int = 0,
                           @SerializedName("subtotal") val subtotal: Double = 0.0,
                           @SerializedName("description") val description: String,
                           @SerializedName("optionGroups") val optionGroups: List<OptionGroupsResult>,
                           @SerializedName("subtotalNoDiscount") val subtotalNoDiscount: Double = 0.0,
                           @SerializedName("notes") val notes: String,
                           @SerializedName("availability") val availability: String,
                           @SerializedName("donationProduct") val isDonationProduct: Boolean = false) : WSResult()
