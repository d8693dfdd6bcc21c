/*
 * Model of a simple featured product card with click tracking: event() exposes the shared
 * FeatureProductEventClick, and updateEvent chains a touch zone, count and swimlane onto it.
 */
package com.renretix.home.ui.component.featureproduct.item.simple

import com.renretix.home.model.tracking.featureproduct.FeatureProductEventClick
import com.renretix.home.ui.component.base.BaseFeatureProductUiModel
import com.renretix.models.models.banner.FeaturedProduct
import com.renretix.models.tracking.TrackingSwimlane

class SimpleFeatureProductItemUiModel : BaseFeatureProductUiModel<FeaturedProduct>() {

    /**
     * Built once, on first use; every later update goes to this same instance.
     */
    private val event by lazy {
        // The base's data, position and discount are read at first access, so they must be set
        // before event() or updateEvent is first used.
        FeatureProductEventClick(
            super.originalData,
            super.position,
            super.trackingDiscount
        )
    }

    override val type: String
        get() = this.javaClass.simpleName

    override fun event(): FeatureProductEventClick = event

    override fun updateEvent(touchZone: String, count: Int, trackingSwimLane: TrackingSwimlane) =
        event
            .addTouchZone(touchZone)
            .addCount(count)
            .addTracking(trackingSwimLane)
}
