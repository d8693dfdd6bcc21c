/*
 * Decides from a business type string whether the groceries layout applies.
 */
package com.renretix.shoplist.utils

object ShopListGroceriesLayout {

    private val businessTypesAllowed = listOf("GROCERIES", "SHOP", "COFFEE")

    @JvmStatic
    fun haveToShowGroceriesLayout(businessType: String): Boolean {
        // Matching is exact and case-sensitive, so "groceries" returns false.
        return businessTypesAllowed.contains(businessType)
    }
}
