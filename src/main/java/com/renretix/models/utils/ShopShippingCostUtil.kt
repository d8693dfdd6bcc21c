package com.renretix.models.utils

interface ShopShippingCostUtil {
    /**
     * Whether the shipping cost of the shop is shown.
     */
    fun validateShowShippingCost(variableShippingFee: Boolean?, shopId: Long): Boolean
}
