/*
 * Turns pickup map interactions into tracking events and hands each one to PickUpTrackingManager.
 * Map closed and map shop clicked events come from constructor defaults, while map loaded and shop
 * clicked events come from extension conversions on the UI models, stamped with the pickup map
 * type or origin.
 */
package com.renretix.shoplist.businesslogic.handlers

import com.renretix.shoplist.businesslogic.entities.domain.Coordinate
import com.renretix.shoplist.businesslogic.tracking.PickUpTrackingManager
import com.renretix.shoplist.businesslogic.tracking.events.MapClosedEvent
import com.renretix.shoplist.businesslogic.tracking.events.MapShopClicked
import com.renretix.shoplist.extensions.asMapLoadedEvent
import com.renretix.shoplist.extensions.asShopClickedEvent
import com.renretix.shoplist.view.uimodels.PickUpShopUiModel

class PickUpTrackingHandler(
    private val pickUpTrackingManager: PickUpTrackingManager
) {

    fun trackMapClosed(
        event: MapClosedEvent = MapClosedEvent(MAP_TYPE_PICKUP)
    ) {
        pickUpTrackingManager.sendMapClosed(event)
    }

    fun trackMapLoaded(
        currentPoint: Coordinate,
        pickUpShopsUiModel: List<PickUpShopUiModel>
    ) {
        val mapLoadedEvent = pickUpShopsUiModel.asMapLoadedEvent(
            mapType = MAP_TYPE_PICKUP,
            coordinate = currentPoint
        )

        pickUpTrackingManager.sendMapLoaded(mapLoadedEvent)
    }

    /**
     * The event default is built at call time from shopId and isOpen, so passing event explicitly
     * leaves those two arguments unused.
     */
    fun trackMapShopClicked(
        shopId: Long,
        isOpen: Boolean,
        event: MapShopClicked = MapShopClicked(
            shopId,
            isOpen
        )
    ) {
        pickUpTrackingManager.sendMapShopClicked(event)
    }

    fun trackShopClicked(
        pickUpShopUiModel: PickUpShopUiModel
    ) {
        val clickedEvent = pickUpShopUiModel.asShopClickedEvent(origin = PICKUP_MAP_ORIGIN)

        pickUpTrackingManager.sendShopClicked(clickedEvent)
    }

    companion object {
        private const val MAP_TYPE_PICKUP = "pickup"
        /**
         * Resolves to "pickup_map", so the origin follows any change to MAP_TYPE_PICKUP.
         */
        private const val PICKUP_MAP_ORIGIN = "${MAP_TYPE_PICKUP}_map"
    }
}
