/*
 * Carries the details of a tap on a featured product; the tracking swimlane is left null at
 * construction and assigned afterwards.
 */
package com.renretix.listadapters.homerestaurantlistadapter.viewholders.featureproduct

import com.renretix.models.models.banner.FeaturedProduct
import com.renretix.models.tracking.TrackingSwimlane

class ClickAnyProductEvent(
    val featuredProduct: FeaturedProduct,
    val count: Int,
    val position: Int,
    val touchedZone: String,
    val discountTrack: String?
) {
    var trackingSwimlane : TrackingSwimlane? = null

}
