/*
 * Turns launcher and swimlane interactions into tracking events sent through TrackingManager.
 * Launcher loads flatten verticals, in-progress orders and swimlanes into pipe-separated strings,
 * while clicks build a fixed set of swimlane properties. Both paths collect properties into an
 * insertion-ordered map, then create, fill and send the event in one chain. Missing values are
 * written as "(not set)" rather than left out, so each key is always present.
 */
package com.renretix.shoplist.ui.presenter.tracking

import com.renretix.home.enums.HomeTypeUI
import com.renretix.models.extensions.orNoSet
import com.renretix.models.models.banner.FeaturedProduct
import com.renretix.models.models.filter.shops.FoodCategoryViewModel
import com.renretix.models.models.filter.shops.Vertical
import com.renretix.models.models.orderstatus.OrderInProgress
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.shopping.shop.Swimlane
import com.renretix.models.tracking.TrackingSwimlane
import com.renretix.tracking.TrackingManager

class SwimLaneTrackingHandler {

    fun sendLauncherLoadedEvent(
            verticals: List<Vertical>,
            ordersInProgress: List<OrderInProgress>?,
            swimlanes: List<Swimlane>,
            isUpdate: Boolean
    ) {
        // The same properties go out under either name; isUpdate only chooses between the loaded
        // and updated events.
        var event = LauncherTrackingEvents.LAUNCHER_LOADED
        if (isUpdate) {
            event = LauncherTrackingEvents.LAUNCHER_UPDATE
        }

        val properties= getLauncherProperties(verticals, ordersInProgress, swimlanes)
        TrackingManager.createEvent(event.event)
                .addProperties(properties)
                .send()
    }

    /**
     * Unpacks code, position and type from the TrackingSwimlane and, unlike the other overload,
     * also adds an action property after the shared ones. Any exception while building or sending
     * is passed to TrackingManager.logException with the event name instead of being thrown.
     */
    fun sendSwimLaneClicked(swimlane: TrackingSwimlane,
                            productId: Long?,
                            itemPosition: Int,
                            homeTypeUI: HomeTypeUI?,
                            shopId: Long? = null,
                            action: String) {
        try {
            val swimlaneCode = swimlane.code
            val swimlanePosition = swimlane.position
            val swimlaneType = swimlane.type
            val properties = getSwimlaneClickedProperties( productId,
                    itemPosition, shopId, homeTypeUI,
                    swimlaneCode,
                    swimlanePosition,
                    swimlaneType)
            TrackingManager.createEvent(LauncherTrackingEvents.SWIMLANE_CLICKED.event)
                    .addProperties(properties)
                    .addProperty(TrackingLauncherProperties.ACTION.value, action.orNoSet())
                    .send()
        } catch (e: Exception){
            TrackingManager.logException(e, LauncherTrackingEvents.SWIMLANE_CLICKED.event)
        }

    }

    /**
     * Takes the swimlane fields directly; shopId and homeTypeUI default to null, which end up as
     * "(not set)".
     */
    fun sendSwimLaneClicked(
        productId: Long?,
        itemPosition: Int,
        shopId: Long? = null,
        homeTypeUI: HomeTypeUI? = null,
        swimlaneCode: String,
        swimlanePosition: Int,
        swimlaneType: String) {
        try {
            val properties = getSwimlaneClickedProperties(productId, itemPosition, shopId, homeTypeUI, swimlaneCode, swimlanePosition, swimlaneType)
            TrackingManager.createEvent(LauncherTrackingEvents.SWIMLANE_CLICKED.event)
                    .addProperties(properties)
                    .send()
        } catch (e: Exception){
            TrackingManager.logException(e, LauncherTrackingEvents.SWIMLANE_CLICKED.event)

        }
    }

    private fun getLauncherProperties(
            verticals: List<Vertical>,
            ordersInProgress: List<OrderInProgress>?,
            swimlanes: List<Swimlane>
    ): Map<String, Any> {
        // LinkedHashMap keeps the properties in the order they are put below.
        val events: MutableMap<String, Any> = LinkedHashMap()
        val eventValue = getBusinessTypeShown(verticals)
        events[TrackingLauncherProperties.BUSINESS_TYPE_SHOWN.value] = eventValue
        events[TrackingLauncherProperties.ORDER_STATUS_SHOWN.value] = getOrderStatusShown(ordersInProgress)
        events[TrackingLauncherProperties.SWIMLANES_SHOWN.value] = getSwimlanesShown(swimlanes)
        return events
    }

    /**
     * Each vertical name is upper-cased and joined with "|", e.g. "food" and "market" give
     * "FOOD|MARKET"; no verticals give "".
     */
    private fun getBusinessTypeShown(verticals: List<Vertical>) =
            verticals.joinToString("|") { vertical ->  vertical.name.toUpperCase()}

    private fun getOrderStatusShown(ordersInProgress: List<OrderInProgress>?) =
        if (ordersInProgress.isNullOrEmpty())
            "(not set)"
        else ordersInProgress.joinToString("|") { order ->  order.id.toString()}

    /**
     * Each swimlane becomes "code, name, ids" and lanes are joined with "|", so a lane "c1" named
     * "Top" holding items 4 and 7 gives "c1, Top, 4, 7"; a lane without items gives "c1, Top, (not
     * set)".
     */
    private fun getSwimlanesShown(swimlanes: List<Swimlane>?) =
        if (swimlanes.isNullOrEmpty())
            "(not set)"
        else swimlanes.joinToString("|") { swimlane ->  "${swimlane.code}, ${swimlane.name}, ${getSwimlaneItemsId(swimlane.items)}"}

    private fun getSwimlaneItemsId(items: List<*>?): String {
        return if (items.isNullOrEmpty())
            "(not set)"
        else items.joinToString(", ") { swimlaneItem ->  getItemId(swimlaneItem) }
    }

    /**
     * Only category, featured product and shop items yield an id; any other type, or null, gives
     * "(not set)".
     */
    private fun getItemId(item: Any?): String {
        if (item is FoodCategoryViewModel) {
            return item.id.toString()
        } else if (item is FeaturedProduct) {
            return item.productId.toString()
        } else if (item is Shop) {
            return item.id.toLong().toString()
        }

        return "(not set)"
    }

    /**
     * Both click overloads share this builder; the item id is stored under the product SKU key and
     * functionalId under the shop id key.
     */
    private fun getSwimlaneClickedProperties(
            selectedItemId: Long?,
            selectedItemPosition: Int,
            functionalId: Long? = null,
            homeTypeUI: HomeTypeUI? = null,
            swimlaneCode: String,
            swimlanePosition: Int,
            swimlaneType: String
    ): Map<String, Any> {
        val events: MutableMap<String, Any> = LinkedHashMap()
        events[TrackingLauncherProperties.SHOP_ID.value] = functionalId ?: "(not set)"
        events[TrackingLauncherProperties.PRODUCT_SKU.value] = selectedItemId ?: "(not set)"
        events[TrackingLauncherProperties.SWIMLANE_TITLE.value] = swimlaneCode
        events[TrackingLauncherProperties.SWIMLANE_POSITION.value] = swimlanePosition
        events[TrackingLauncherProperties.POSITION_ITEM.value] = selectedItemPosition
        // The raw type is translated through EnumSwimlaneType; an unknown type becomes "(not
        // set)".
        events[TrackingLauncherProperties.SWIMLANE_TYPE.value] = EnumSwimlaneType.getSwimlaneTrackingType(swimlaneType) ?: "(not set)"
        events[TrackingLauncherProperties.SCREEN_TYPE.value] = homeTypeUI?.name ?: "(not set)"
        return events
    }

    /**
     * Translates swimlane type strings into tracking types; two source types, "products" and
     * "any_product", both map to "PRODUCT".
     */
    private enum class EnumSwimlaneType(val swimlaneType: String, val trackinSwimlaneType: String) {
        PRODUCT("products", "PRODUCT"),
        PARTNER("partners", "PARTNER"),
        ANY_PRODUCT("any_product", "PRODUCT");

        companion object {
            fun getSwimlaneTrackingType(swimlaneType: String): String? {
                return when (swimlaneType) {
                    PRODUCT.swimlaneType -> PRODUCT.trackinSwimlaneType
                    PARTNER.swimlaneType -> PARTNER.trackinSwimlaneType
                    ANY_PRODUCT.swimlaneType -> ANY_PRODUCT.trackinSwimlaneType
                    else -> null
                }
            }
        }
    }
}
