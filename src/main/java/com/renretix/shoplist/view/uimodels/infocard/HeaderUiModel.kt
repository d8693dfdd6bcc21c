package com.renretix.shoplist.view.uimodels.infocard

import com.renretix.models.models.utils.BusinessType

/**
 * Model for the header section of the shop info card, containing
 * core information about the shop.
 *
 * @property name Display name of the shop
 * @property topCategories Top categories for the shop
 * @property imageUrl URL for the shop's image
 * @property nextHourOpen Next opening times
 * @property restaurantStatus Current status indicator
 * @property ratingQty Number of ratings
 * @property ratingAvg Average rating
 * @property id Shop identifier
 * @property isGoldenVip Whether the shop is a golden VIP
 * @property isNew Whether the shop is new
 * @property isFavorite Whether the shop is marked as favorite
 * @property isLogged Whether the user is logged in
 * @property businessType Type of business
 */
class HeaderUiModel(
    val name: String,
    val topCategories: List<String>,
    val imageUrl: String,
    val nextHourOpen: Array<String>,
    val restaurantStatus: Int,
    val ratingQty: Int,
    val ratingAvg: Double,
    val id: Long,
    val isGoldenVip: Boolean,
    val isNew: Boolean,
    var isFavorite: Boolean,
    val isLogged: Boolean,
    val businessType: BusinessType
)
