/*
 * Pairs a type string with a country id; both are required.
 */
package com.renretix.home.network

data class ShopperMessageRequest (
    val type: String,
    val countryId: Long
)
