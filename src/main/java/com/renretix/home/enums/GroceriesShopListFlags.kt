/*
 * Pairs each groceries shop list flag with the string name that getFlagName returns.
 */
package com.renretix.home.enums

enum class GroceriesShopListFlags(private val flagName: String) {
    AND_SHOPPER_MESSAGE("and-groceries-shoplist-shopper-message");

    fun getFlagName() = flagName
}
