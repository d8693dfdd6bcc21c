/*
 * Pair of subtitle and tooltip texts describing a maximum shop quantity.
 */
package com.renretix.detail.entities.ui.header.groceries

data class MaxShopQuantity(
    var subtitleText: String,
    var tooltipText: String
)
