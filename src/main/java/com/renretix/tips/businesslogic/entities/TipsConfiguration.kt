/*
 * Holds a tip configuration: its id, maximum amount, currency symbol and preset values.
 */
package com.renretix.tips.businesslogic.entities

data class TipsConfiguration(
    val id: String,
    val maxAmount: Int,
    val currencySymbol: String,
    val values: List<Int>
)
