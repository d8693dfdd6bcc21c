/*
 * Reports shop-list events through TrackingManager in two ways. Category clicks are created fresh
 * and sent at once. Update and dark-store events add their properties to a stored named event,
 * which send passes on only when it holds data, recording the event's name. clean then removes
 * every recorded event from TrackingManager and empties the record.
 */
package com.renretix.home.tracking

import com.renretix.home.tracking.attribute.EventName
import com.renretix.home.tracking.CategoryClickedEvent
import com.renretix.home.tracking.DarkStoreShownEvent
import com.renretix.home.tracking.ShopListUpdatedEvent
import com.renretix.tracking.TrackingManager

object ShopListTrackingManager {

    /**
     * Names may repeat, with one entry for each cached send.
     */
    private val eventCached: MutableList<EventName> = mutableListOf()

    private fun createEvent(event: EventName) = TrackingManager.createEvent(event.nameOfEvent)
    private fun getEvent(event: EventName) = TrackingManager.getEvent(event.nameOfEvent)

    private fun send(event: EventName, cached: Boolean) {
        val currentEvent = getEvent(event)
        if (currentEvent.data.isNotEmpty()) {
            if (cached){
                eventCached.add(event)
            }
            // With cached true the event is sent with false and its name is kept for clean.
            currentEvent.send(!cached)
        }
    }

    @JvmStatic
    fun trackCategoryClicked(eventData: CategoryClickedEvent) {
        createEvent(eventData.event)
                .addProperties(eventData.properties)
                .send()
    }

    /**
     * support old shop list
     */
    @JvmStatic
    @Deprecated(message = "support old shop list updated")
    fun trackShopListUpdated(properties: Map<String, Any>) {
        val shopListUpdated = ShopListUpdatedEvent(properties.toMutableMap())
        val getEvent = getEvent(shopListUpdated.event)
        // Clearing first means this map replaces the earlier properties, whereas the overload
        // below merges into them.
        getEvent.data.clear()
        getEvent.addProperties(shopListUpdated.properties)
        send(shopListUpdated.event, true)
    }

    @JvmStatic
    fun trackShopListUpdated(eventData: ShopListUpdatedEvent) {
        getEvent(eventData.event).addProperties(eventData.properties)
        send(eventData.event, true)
    }

    @JvmStatic
    fun trackDarkStoreShown(eventData: DarkStoreShownEvent) {
        getEvent(eventData.event).addProperties(eventData.properties)
        send(eventData.event, true)
    }

    fun clean(){
        eventCached.forEach {
            getEvent(it).remove()
        }
        eventCached.clear()
    }
}
