/*
 * Bundles a shop list and its optional business categories with display state that callers set
 * after construction.
 */
package com.renretix.shoplist.ui.vo

import com.renretix.home.ui.component.cuisines.CuisineItemType
import com.renretix.home.ui.component.messagecard.ShopperMessageUIModel
import com.renretix.models.models.filter.shops.BusinessCategory
import com.renretix.models.models.filter.shops.Vertical
import com.renretix.models.models.shopping.Shop

/**
 * Only shops and businessCategories count in equals, hashCode and copy; the properties declared in
 * the body are ignored there.
 */
data class ShopListDataVo(val shops: List<Shop>, val businessCategories: List<BusinessCategory>?) {

    /**
     * Taken from shops.size once at construction (5 shops gives 5) and not updated after that.
     */
    var totalShops: Int = shops.size
    var shopperMessage: ShopperMessageUIModel? = null
    var enablePaymentMethodInfoCard: Boolean = false

    val cuisineType = CuisineItemType.BIG
    val cuisineLimit = LIMIT_BIG_CUISINES

    var vertical: Vertical? = null

    companion object {
        const val LIMIT_DEFAULT_CUISINES = 3
        const val LIMIT_BIG_CUISINES = 2
    }
}
