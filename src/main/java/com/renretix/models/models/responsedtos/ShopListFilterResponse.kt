/*
 * Immutable response with a nullable shop list, nullable restaurant search filters and a Long info
 * value that defaults to 0.
 */
package com.renretix.models.models.responsedtos

import com.renretix.models.models.filter.shops.RestaurantAvailableSearchFilters
import com.renretix.models.models.shopping.Shop

data class ShopListFilterResponse(
    val shops: List<Shop>?,
    val info: Long = 0L,
    val restaurantAvailableSearchFilters: RestaurantAvailableSearchFilters?
)
