/*
 * Holds swim lanes, locale details, channels and layout flags as one value. Only the new-vertical
 * flag below can change after construction.
 */
package com.renretix.shoplist.converter

import com.renretix.models.models.filter.shops.Vertical
import com.renretix.models.models.shopping.Channel
import com.renretix.models.models.shopping.shop.Swimlane

@Deprecated("move to home module")
data class SwimLaneSetting(
    val swimLanes: List<Swimlane>,
    val countryCode: String,
    val vertical: Vertical?,
    val currencySymbol: String,
    val channels: List<Channel>,
    val hasNotCategorySelected: Boolean,
    val swimLanesWhitelabel: Boolean,
    val featuredProductsWhitelabel: Boolean,
    val featureProductNewLayout: Boolean,
    val fwfLastPartners: Boolean,
    val showCategorizedLayout: Boolean,
) {
    /**
     * Declared in the class body, so it starts false and is left out of equals, hashCode, copy and
     * toString.
     */
    var featureProductNewVertical: Boolean = false
}
