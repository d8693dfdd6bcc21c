/*
 * Declares one send method per event: map closed, map loaded, a shop clicked on the map, a pick-up
 * shop clicked, and the pick-up button clicked. Callers build the event object, and
 * implementations decide where it is sent.
 */
package com.renretix.shoplist.businesslogic.tracking

import com.renretix.shoplist.businesslogic.tracking.events.MapClosedEvent
import com.renretix.shoplist.businesslogic.tracking.events.MapLoadedEvent
import com.renretix.shoplist.businesslogic.tracking.events.MapShopClicked
import com.renretix.shoplist.businesslogic.tracking.events.PickUpButtonClickedEvent
import com.renretix.shoplist.businesslogic.tracking.events.PickUpShopClicked

/**
 * The tracking events of the pick-up map.
 */
interface PickUpTrackingManager {
    fun sendMapClosed(event: MapClosedEvent)
    fun sendMapLoaded(event: MapLoadedEvent)
    fun sendMapShopClicked(event: MapShopClicked)
    fun sendPickUpButtonClicked(event: PickUpButtonClickedEvent)
    fun sendShopClicked(event: PickUpShopClicked)
}
