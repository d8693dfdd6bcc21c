/*
 * Describes one cart line as a web service returns it. Gson maps the JSON keys named in the
 * SerializedName annotations onto these fields, and the class extends WSResult.
 */
package com.renretix.cart.service.repository.models

import com.google.gson.annotations.SerializedName
import com.renretix.models.results.OptionGroupsResult
import com.renretix.models.results.WSResult

/**
 * Gson fills fields by reflection without calling this constructor. Missing keys can therefore
 * leave numbers at zero or false, and can leave the non-null strings and optionGroups as null.
 */
data class CartItemsResult(
    @SerializedName("guid")
    val guid: String,
    @SerializedName("product")
    val product: Long = 0L,
    @SerializedName("name")
    val name: String,
    @SerializedName("quantity")
    val quantity: Int = 0,
    @SerializedName("subtotal")
    val subtotal: Double = 0.0,
    @SerializedName("optionGroups")
    val optionGroups: List<OptionGroupsResult>,
    @SerializedName("subtotalNoDiscount")
    val subtotalNoDiscount: Double = 0.0,
    @SerializedName("notes")
    val notes: String,
    @SerializedName("availability")
    val availability: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("donationProduct")
    val isDonationProduct: Boolean = false
) : WSResult()
