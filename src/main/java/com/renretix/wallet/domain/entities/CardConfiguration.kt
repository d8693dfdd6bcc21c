/*
 * Describes one card type's display settings (icon, name, optional promo text) and its Validation.
 */
package com.renretix.wallet.domain.entities

data class CardConfiguration(
    val type: String,
    val icon: String,
    val cardName: String,
    val promoText: String?,
    val validation: Validation,
)
