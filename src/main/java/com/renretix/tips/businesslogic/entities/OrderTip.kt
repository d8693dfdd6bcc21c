/*
 * Records whether an order has a tip and its amount as text.
 */
package com.renretix.tips.businesslogic.entities

import com.renretix.models.extensions.empty

data class OrderTip(
    val hasTip: Boolean = false,
    val amount: String = String.empty()
)
