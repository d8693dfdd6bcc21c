/*
 * Carries the currency symbol, on/off flag and amount used for free delivery.
 */
package com.renretix.detail.entities.vo

class FreeDeliveryVo(
    val currencySymbol: String,
    val enableFreeDelivery: Boolean,
    val amountFreeDelivery: Double,
)
