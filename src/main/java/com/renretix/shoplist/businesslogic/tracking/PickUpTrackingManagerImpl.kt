/*
 * Turns each pick-up and map event object into a tracking call. Every method follows the same
 * order: TrackingManager.createEvent with an event name from TrackingProperties, then one
 * addProperty per event field under a matching key, then send to close the chain. Text fields and
 * ids pass through orNoSet, and the two shop id lists pass through trackValue.
 */
package com.renretix.shoplist.businesslogic.tracking

import com.renretix.models.extensions.orNoSet
import com.renretix.shoplist.businesslogic.tracking.events.MapClosedEvent
import com.renretix.shoplist.businesslogic.tracking.events.MapLoadedEvent
import com.renretix.shoplist.businesslogic.tracking.events.MapShopClicked
import com.renretix.shoplist.businesslogic.tracking.events.PickUpButtonClickedEvent
import com.renretix.shoplist.businesslogic.tracking.events.PickUpShopClicked
import com.renretix.shoplist.extensions.trackValue
import com.renretix.tracking.TrackingManager

class PickUpTrackingManagerImpl : PickUpTrackingManager {

    override fun sendMapClosed(event: MapClosedEvent) {
        TrackingManager.createEvent(EVENT_MAP_CLOSED)
            .addProperty(PROP_MAP_TYPE, event.mapType.orNoSet())
            .send()
    }

    override fun sendMapLoaded(event: MapLoadedEvent) {
        // Latitude and longitude go in as raw Double values. The open and closed shop id lists
        // each become a single property through trackValue, under separate keys.
        TrackingManager.createEvent(EVENT_MAP_LOADED)
            .addProperty(PROP_MAP_TYPE, event.mapType.orNoSet())
            .addProperty(PROP_MAP_LATITUDE, event.mapLatitude)
            .addProperty(PROP_MAP_LONGITUDE, event.mapLongitude)
            .addProperty(PROP_SHOP_LIST_OPEN, event.shopListOpen.trackValue())
            .addProperty(PROP_SHOP_LIST_CLOSED, event.shopListClosed.trackValue())
            .send()
    }

    override fun sendMapShopClicked(event: MapShopClicked) {
        // isOpen is added as a plain Boolean, unlike the shop id.
        TrackingManager.createEvent(EVENT_MAP_SHOP_CLICKED)
            .addProperty(PROP_SHOP_ID, event.shopId.orNoSet())
            .addProperty(PROP_IS_OPEN, event.isOpen)
            .send()
    }

    override fun sendPickUpButtonClicked(event: PickUpButtonClickedEvent) {
        TrackingManager.createEvent(EVENT_PICKUP_BUTTON_CLICKED)
            .addProperty(PROP_ORIGIN, event.origin.orNoSet())
            .send()
    }

    override fun sendShopClicked(event: PickUpShopClicked) {
        // shopClickOrigin is a var that defaults to String.empty(), so callers may set it after
        // building the event. Whatever it holds when this method runs is what gets sent.
        TrackingManager.createEvent(EVENT_SHOP_CLICKED)
            .addProperty(PROP_SHOP_ID, event.shopId.orNoSet())
            .addProperty(PROP_SHOP_NAME, event.shopName.orNoSet())
            .addProperty(PROP_SHOP_STATUS, event.shopStatus.orNoSet())
            .addProperty(PROP_SHOP_LIST_BUSINESS_TYPE, event.shopListBusinessType.orNoSet())
            .addProperty(PROP_SHOP_CLICK_ORIGIN, event.shopClickOrigin.orNoSet())
            .send()
    }
}
