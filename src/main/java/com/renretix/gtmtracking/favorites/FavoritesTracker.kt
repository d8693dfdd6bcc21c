/*
 * Builds analytics events through TrackingManager for a favorite being toggled and for a loaded
 * favorites list. Each method chains properties onto one event and sends it, and any exception is
 * caught and passed to logException with the event type, so a tracking failure never reaches the
 * caller. Origin and action values come from the companion constants.
 */
package com.renretix.gtmtracking.favorites

import com.renretix.handlers.gtmtracking.gtmhandlers.BaseGTMHandler
import com.renretix.models.models.shopping.Shop
import com.renretix.tracking.TrackingManager
import com.renretix.tracking.core.Events

import javax.inject.Inject

class FavoritesTracker @Inject constructor() : BaseGTMHandler() {

    /**
     * Because added follows the defaulted origin, a caller that omits origin must pass added by
     * name.
     */
    fun added(
        shopId: Long,
        origin: String = MY_FAVORITE,
        added: Boolean
    ) {
        try {
            TrackingManager.createEvent(Events.FAVORITES.value)
                .addProperty("shopId", "${shopId}")
                .addProperty(
                    FavoritesValues.ORIGIN.value,
                    origin
                )
                .addProperty(
                    FavoritesValues.ACTION.value,
                    if (added) ADD else DELETE
                )
                .send()
        } catch (e: Exception) {
            logException(e, Events.FAVORITES)
        }
    }

    fun loaded(shops: List<Shop>, origin: String, hasCoordinates: Boolean) {
        try {
            // Each count is a separate pass over shops. For example, 5 shops with 3 open give
            // quantity "5" and open quantity "3". The delivery count is sent as null when
            // hasCoordinates is false.
            TrackingManager.createEvent(Events.FAVORITES_LOADED.value)
                .addProperty(FavoritesValues.QUANTITY.value, "${shops.size}")
                .addProperty(
                    FavoritesValues.OPEN_QUANTITY.value,
                    "${shops.filter { it.isOpen }.size}"
                )
                .addProperty(
                    FavoritesValues.CLOSED_NOW_QUANTITY.value,
                    "${shops.filter { it.willOpenLater() }.size}"
                )
                .addProperty(
                    FavoritesValues.CLOSED_TODAY_QUANTITY.value,
                    "${shops.filter { it.isClosed }.size}"
                )
                .addProperty(
                    FavoritesValues.DELIVER_TO_LOCATION_QUANTITY.value,
                    if (hasCoordinates) "${shops.filter { it.isDeliversToCoordinates }.size}" else null
                )
                .addProperty(FavoritesValues.ORIGIN.value, origin)
                .send()
        } catch (e: Exception) {
            logException(e, Events.FAVORITES_LOADED)
        }
    }

    /**
     * Origin values tell where the favorite action happened, and ADD or DELETE fill the action
     * property.
     */
    companion object {
        const val SWIMLANE_LIST = "swimlane_list"
        const val MY_FAVORITE = "my_favorite"
        const val SHOP_LIST = "shop_list"
        const val SHOP_DETAILS = "shop_details"
        const val ADD = "add"
        const val DELETE = "delete"
    }

}
