/*
 * Bundles the shop-level settings that shape a product list, such as the discount, price hiding,
 * one-click and currency.
 */
package com.renretix.shopdetail.viewmodel

import com.renretix.models.extensions.empty
import com.renretix.models.models.utils.BusinessType
import com.renretix.shopdetail.cells.persuasion.PersuasionSectionViewModel

class ProductListData(
        val isJokerAvailable: Boolean,
        val shopId: Long,
        val discount: Int,
        val businessType: BusinessType,
        val hidePrices: Boolean,
        val excludeProductsDishes: Boolean,
        val showTagRealPics: Boolean,
        val enableOneClick: Boolean,
        var currency: String = String.empty()
) {
    /**
     * Null until a caller assigns it after construction; as this is a plain class, equality is by
     * identity.
     */
    var persuasionSectionViewModel: PersuasionSectionViewModel? = null
}
