/*
 * Holds a shopping cart as read from a JSON response, with each property bound to its JSON key
 * through Gson's SerializedName annotation and the class extending WSResult. It carries the cart's
 * location and restaurant ids, its line items and discounts, the food, shipping, tax and total
 * amounts, payment and wallet choices, delivery time, and optional rewards and brand campaign
 * discount.
 */
package com.renretix.cart.service.repository.models

import com.google.gson.annotations.SerializedName
import com.renretix.cart.service.repository.models.ncr.BrandCampaignDiscount
import com.renretix.models.results.DiscountsResult
import com.renretix.models.results.PaymentMethodResult
import com.renretix.models.results.WSResult

/**
 * The JSON key "subtotal" maps to orderSubtotal, so the Kotlin name and the wire name differ. Only
 * items, discounts, productWarning, rewards and brandCampaignDiscount are typed nullable, and of
 * these only productWarning has no default. Because several parameters lack defaults, the class
 * has no no-argument constructor, and Gson then fills fields without running this constructor. In
 * that case the defaults here (pickUp = true, zero ids, null lists) apply only when the object is
 * built in Kotlin, and a missing key can leave a non-null property holding null.
 */
data class GetCartResult(
        @SerializedName(value = "guid") val guid: String,
        @SerializedName(value = "address") val address: Int = 0,
        @SerializedName(value = "restaurant") val restaurant: Int = 0,
        @SerializedName(value = "deliveryZone") val deliveryZone: Int = 0,
        @SerializedName(value = "needsToAdd") val needsToAdd: Double,
        @SerializedName(value = "items") val items: java.util.ArrayList<CartItemsResult>? = null,
        @SerializedName(value = "discounts") val discounts: java.util.ArrayList<DiscountsResult>? = null,
        @SerializedName(value = "lat") val lat: Double,
        @SerializedName(value = "lng") val lng: Double,
        @SerializedName(value = "minDeliveryAmount") val minDeliveryAmount: Double,
        @SerializedName(value = "menu") val menu: Double,
        @SerializedName(value = "ttl") val ttl: Double,
        @SerializedName(value = "discount") val discount: Double,
        @SerializedName(value = "pickUp") val pickUp: Boolean = true,
        @SerializedName(value = "paymentMethod") val paymentMethod: PaymentMethodResult,
        @SerializedName(value = "notes") val notes: String,
        @SerializedName(value = "tags") val tags: Map<String, Int>,
        @SerializedName(value = "foodAmountNoDiscount") val foodAmountNoDiscount: Double,
        @SerializedName(value = "foodItemsAmount") val foodItemsAmount: Double,
        @SerializedName(value = "foodTaxAmount") val foodTaxAmount: Double,
        @SerializedName(value = "foodAmount") val foodAmount: Double,
        @SerializedName(value = "shippingAmountNoDiscount") val shippingAmountNoDiscount: Double,
        @SerializedName(value = "shippingTaxAmount") val shippingTaxAmount: Double,
        @SerializedName(value = "shippingAmount") val shippingAmount: Double,
        @SerializedName(value = "total") val total: Double,
        @SerializedName(value = "taxes") val taxes: Double,
        @SerializedName(value = "voucher") val voucher: String,
        @SerializedName(value = "deliveryTime") val deliveryTime: DeliveryTimeResult,
        @SerializedName(value = "addressPhone") val addressPhone: String,
        @SerializedName(value = "useWalletBalance") val useWalletBalance: Boolean,
        @SerializedName(value = "walletBalanceToUse") val walletBalanceToUse: Double,
        @SerializedName(value = "walletBalanceRemaining") val walletBalanceRemaining: Double,
        @SerializedName(value = "registeredDate") val registeredDate: String,
        @SerializedName(value = "businessType") val businessType: String,
        @SerializedName(value = "subtotal") val orderSubtotal: Double,
        @SerializedName(value = "productWarning") val productWarning: String?,
        @SerializedName(value = "rewards") val rewards: ArrayList<Reward>? = null,
        @SerializedName(value = "brandCampaignDiscount") val brandCampaignDiscount: BrandCampaignDiscount? = null) : WSResult()
