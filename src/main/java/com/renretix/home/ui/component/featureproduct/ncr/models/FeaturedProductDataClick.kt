package com.renretix.home.ui.component.featureproduct.ncr.models

import com.renretix.models.models.banner.FeaturedProduct
import com.renretix.models.tracking.TrackingSwimlane

/**
 * A click on a featured product card: the product, how many the swimlane shows, the card's
 * position and the zone touched.
 */
data class FeaturedProductDataClick(
    val model: FeaturedProduct,
    val quantityItems: Int,
    val position: Int,
    val touchZone: String,
    val trackingSwimlane: TrackingSwimlane,
    val channel: String? = null
)
