/*
 * Holds the data for a featured-product click event; the constructor sets the product, position
 * and discount track, and each add method sets one more field and returns this same instance, so
 * the calls can be chained.
 */
package com.renretix.home.model.tracking.featureproduct

import com.renretix.models.extensions.empty
import com.renretix.models.models.banner.FeaturedProduct
import com.renretix.models.tracking.TrackingSwimlane

data class FeatureProductEventClick(
    var featuredProduct: FeaturedProduct? = null,
    var position: Int = -1,
    val discountTrack: String = String.empty(),
) {
    /**
     * Remains null until addTracking is called.
     */
    var trackingSwimLane: TrackingSwimlane? = null
        private set

    var touchedZone: String = String.empty()
        private set

    var count: Int = -1
        private set

    fun addCount(count: Int) = apply { this.count = count }

    fun addPosition(position: Int) = apply { this.position = position }

    fun addTouchZone(touchZone: String) = apply { this.touchedZone = touchZone }

    fun addTracking(trackingSwimLane: TrackingSwimlane): FeatureProductEventClick {
        this.trackingSwimLane = trackingSwimLane
        return this
    }
}
