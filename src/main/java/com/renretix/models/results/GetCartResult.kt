/*
 * Holds the shopping cart status read from JSON, with each constructor property bound to its JSON
 * key through Gson's SerializedName and the class built on the shared WSResult base. It is
 * deprecated at warning level, so existing uses still compile but get a warning pointing to the
 * cart-service model.
 */
package com.renretix.models.results

import com.google.gson.annotations.SerializedName

/**
 * The result schema for the shopping cart status
 */
@Deprecated(
    message = "use model from cart-service module",
    level = DeprecationLevel.WARNING
)
/**
 * Of the constructor properties, only items, discounts, productWarning and rewards are declared
 * nullable. The Kotlin name orderSubtotal maps to the JSON key subtotal, so code matching on JSON
 * names must use subtotal. Defaults such as pickUp = true take effect when this constructor is
 * called from Kotlin code.
 */
data class GetCartResult constructor(
    @SerializedName("guid") val guid: String,
    @SerializedName("address") val address: Int = 0,
    @SerializedName("restaurant") val restaurant: Int = 0,
    @SerializedName("deliveryZone") val deliveryZone: Int = 0,
    @SerializedName("needsToAdd") val needsToAdd: Double,
    @SerializedName("items") val items: ArrayList<CartItemsResult>? = null,
    @SerializedName("discounts") val discounts: ArrayList<DiscountsResult>? = null,
    @SerializedName("lat") val lat: Double,
    @SerializedName("lng") val lng: Double,
    @SerializedName("minDeliveryAmount") val minDeliveryAmount: Double,
    @SerializedName("menu") val menu: Double,
    @SerializedName("ttl") val ttl: Double,
    @SerializedName("discount") val discount: Double,
    @SerializedName("pickUp") val pickUp: Boolean = true,
    @SerializedName("paymentMethod") val paymentMethod: PaymentMethodResult,
    @SerializedName("notes") val notes: String,
    @SerializedName("tags") val tags: Map<String, Int>,
    @SerializedName("foodAmountNoDiscount") val foodAmountNoDiscount: Double,
    @SerializedName("foodItemsAmount") val foodItemsAmount: Double,
    @SerializedName("foodTaxAmount") val foodTaxAmount: Double,
    @SerializedName("foodAmount") val foodAmount: Double,
    @SerializedName("shippingAmountNoDiscount") val shippingAmountNoDiscount: Double,
    @SerializedName("shippingTaxAmount") val shippingTaxAmount: Double,
    @SerializedName("shippingAmount") val shippingAmount: Double,
    @SerializedName("total") val total: Double,
    @SerializedName("taxes") val taxes: Double,
    @SerializedName("voucher") val voucher: String,
    @SerializedName("deliveryTime") val deliveryTime: DeliveryTimeResult,
    @SerializedName("addressPhone") val addressPhone: String,
    @SerializedName("useWalletBalance") val useWalletBalance: Boolean,
    @SerializedName("walletBalanceToUse") val walletBalanceToUse: Double,
    @SerializedName("walletBalanceRemaining") val walletBalanceRemaining: Double,
    @SerializedName("registeredDate") val registeredDate: String,
    @SerializedName("businessType") val businessType: String,
    @SerializedName("subtotal") val orderSubtotal: Double,
    @SerializedName("productWarning") val productWarning: String?,
    @SerializedName("rewards") val rewards: ArrayList<Reward>? = null
) : WSResult() {
    // Declared in the body rather than the constructor, so it can be set after creation and is
    // left out of the generated equals, hashCode, toString, copy and component functions. Two
    // results differing only here therefore compare equal.
    var brandCampaignInformation: BrandCampaignInformation? = null
}
