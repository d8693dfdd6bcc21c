/*
 * Builds one key/value map per joker-flow event, keyed by JokerTrackingEnum strings, and hands it
 * to the inherited pushData together with the matching Events constant. Each send method reads the
 * Session passed in. Shop, cuisine, position and tier values come from matching
 * session.jokerFlow.offerCode against the offers and tiers in session.jokerOffersResult. Time left
 * comes from jokerFlow.finishTime measured against the device clock. Each send method catches any
 * exception thrown while building or pushing and passes it to logException with the same event, so
 * a failing lookup drops that one event instead of reaching the caller. The class keeps no state
 * of its own, so its methods can be called in any order.
 */
package com.renretix.ncr.joker.tracking

import android.util.ArrayMap
import com.renretix.handlers.gtmtracking.gtmhandlers.BaseGTMHandler
import com.renretix.handlers.gtmtracking.gtmhandlers.GenericEventsGTMHandler
import com.renretix.models.extensions.notNull
import com.renretix.models.fwf.FwfResult
import com.renretix.models.models.Session
import com.renretix.models.models.joker.JokerFlow
import com.renretix.models.models.joker.JokerOffer
import com.renretix.models.models.shopping.Shop
import com.renretix.tracking.core.Events
import java.util.Calendar
import javax.inject.Inject

/**
 * Placeholder written into a payload when a shop, shop id, cuisine or address cannot be resolved;
 * it is internal, so other code in the module can use it too.
 */
internal const val DEFAULT_VALUE = "(not set)"

/**
 * Injected with no dependencies; every value it sends is read from the Session argument or from
 * JokerFlow.
 */
class JokerGTMHandler @Inject constructor() : BaseGTMHandler() {

    /**
     * fromBack is sent as the abandon type, 1 when true and 0 otherwise; the shop id is read from
     * JokerFlow itself rather than from the selected offer in the session.
     */
    fun sendAbandonCompleted(session: Session, fromBack: Boolean = false) {
        try {
            val tracks: MutableMap<String, Any> = ArrayMap()
            tracks[JokerTrackingEnum.TIME_LEFT.value] = getTimeLeft(session)
            tracks[JokerTrackingEnum.SHOP_ID.value] = JokerFlow.shopId ?: DEFAULT_VALUE
            tracks[JokerTrackingEnum.ABANDON_TYPE.value] = if (fromBack) 1 else 0
            pushData(tracks, Events.JOKER_ABANDON_COMPLETED)
        } catch (e: Exception) {
            logException(e, Events.JOKER_ABANDON_COMPLETED)
        }
    }

    fun sendAbandonStarted(session: Session) {
        try {
            val tracks: MutableMap<String, Any> = ArrayMap()
            tracks[JokerTrackingEnum.LOCATION_AREA.value] = session.areaId
            tracks[JokerTrackingEnum.SHOP_ID.value] = getShopId(session)
            tracks[JokerTrackingEnum.SHOP_QUANTITY_TOTAL.value] = session.jokerOffersResult.offers.size
            tracks[JokerTrackingEnum.SHOP_MAIN_CUISINE.value] = getShopCuisine(session)
            tracks[JokerTrackingEnum.TIME_LEFT.value] = getTimeLeft(session)
            pushData(tracks, Events.JOKER_ABANDON_STARTED)
        } catch (e: Exception) {
            logException(e, Events.JOKER_ABANDON_STARTED)
        }
    }

    /**
     * The caller supplies the shop id instead of it being looked up from the session; a null id is
     * recorded as DEFAULT_VALUE.
     */
    fun sendCheckOutLoaded(session: Session, shopId: Long?) {
        try {
            val tracks: MutableMap<String, Any> = ArrayMap()
            tracks[JokerTrackingEnum.TIME_LEFT.value] = getTimeLeft(session)
            tracks[JokerTrackingEnum.SHOP_ID.value] = shopId ?: DEFAULT_VALUE
            pushData(tracks, Events.JOKER_CHECKOUT_LOADED)
        } catch (e: Exception) {
            logException(e, Events.JOKER_CHECKOUT_LOADED)
        }
    }

    fun sendJokerInfoLoaded(session: Session) {
        try {
            val tracks: MutableMap<String, Any> = ArrayMap()
            // A null offers result or a null offer list is counted as 0 offers.
            tracks[JokerTrackingEnum.SHOP_QUANTITY_TOTAL.value] = session.jokerOffersResult?.offers?.size ?: 0
            tracks[JokerTrackingEnum.LOCATION_ADDRESS.value] = getAddress(session)
            tracks[JokerTrackingEnum.LOCATION_AREA.value] = session.areaId
            tracks[JokerTrackingEnum.TIME_LEFT.value] = getTimeLeft(session)
            // The flow's book flag is sent as 1 when set and 0 otherwise; sendListLoaded encodes
            // it the same way.
            tracks[JokerTrackingEnum.ALREADY_ACCEPTED.value] = if (session.jokerFlow.book) 1 else 0
            pushData(tracks, Events.JOKER_INFO_LOADED)
        } catch (e: Exception) {
            logException(e, Events.JOKER_INFO_LOADED)
        }
    }

    fun sendListLoaded(session: Session) {
        try {
            val tracks: MutableMap<String, Any> = ArrayMap()
            tracks[JokerTrackingEnum.LOCATION_COUNTRY.value] = session.selectedCountry.name
            tracks[JokerTrackingEnum.LOCATION_CITY.value] = session.selectedCity.name
            tracks[JokerTrackingEnum.LOCATION_AREA.value] = session.areaId
            tracks[JokerTrackingEnum.LOCATION_ADDRESS.value] = getAddress(session)
            tracks[JokerTrackingEnum.SHOP_QUANTITY_TOTAL.value] = session.jokerOffersResult.offers.size
            tracks[JokerTrackingEnum.ALREADY_ACCEPTED.value] = if (session.jokerFlow.book) 1 else 0
            tracks[JokerTrackingEnum.TIME_LEFT.value] = getTimeLeft(session)
            // All offered shop ids are sent as one bracketed string built by getShopsOffers.
            tracks[JokerTrackingEnum.SHOPS_ID.value] = getShopsOffers(session.jokerOffersResult.offers)
            pushData(tracks, Events.JOKER_LIST_LOADED)
        } catch (e: Exception) {
            logException(e, Events.JOKER_LIST_LOADED)
        }
    }

    fun sendOrderComplete(session: Session, orderId: Long, amountTotal: Double) {
        try {
            val tracks: MutableMap<String, Any> = ArrayMap()
            tracks[JokerTrackingEnum.SHOP_ID.value] = getShopId(session)
            tracks[JokerTrackingEnum.SHOP_MAIN_CUISINE.value] = getShopCuisine(session)
            // The tier is computed from the order total passed in, not from any value stored in
            // the session.
            tracks[JokerTrackingEnum.TIER_NUMBER.value] = getTierNumber(session, amountTotal)
            tracks[JokerTrackingEnum.ORDER_ID.value] = orderId
            tracks[JokerTrackingEnum.TIME_LEFT.value] = getTimeLeft(session)
            pushData(tracks, Events.JOKER_ORDER_COMPLETE)
        } catch (e: Exception) {
            logException(e, Events.JOKER_ORDER_COMPLETE)
        }
    }

    fun sendShopClicked(session: Session) {
        try {
            val tracks: MutableMap<String, Any> = ArrayMap()
            tracks[JokerTrackingEnum.LOCATION_AREA.value] = session.areaId
            tracks[JokerTrackingEnum.SHOP_ID.value] = getShopId(session)
            tracks[JokerTrackingEnum.SHOP_MAIN_CUISINE.value] = getShopCuisine(session)
            // Sent as -1 when the flow's offer code matches none of the offers.
            tracks[JokerTrackingEnum.POSITION.value] = getOfferPosition(session)
            tracks[JokerTrackingEnum.TIME_LEFT.value] = getTimeLeft(session)
            pushData(tracks, Events.JOKER_SHOP_CLICKED)
        } catch (e: Exception) {
            logException(e, Events.JOKER_SHOP_CLICKED)
        }
    }

    fun sendShopLoaded(session: Session) {
        try {
            val tracks: MutableMap<String, Any> = ArrayMap()
            tracks[JokerTrackingEnum.SHOP_ID.value] = getShopId(session)
            tracks[JokerTrackingEnum.SHOP_MAIN_CUISINE.value] = getShopCuisine(session)
            tracks[JokerTrackingEnum.TIME_LEFT.value] = getTimeLeft(session)
            pushData(tracks, Events.JOKER_SHOP_LOADED)
        } catch (e: Exception) {
            logException(e, Events.JOKER_SHOP_LOADED)
        }
    }

    fun sendTierReached(session: Session, amountTotal: Double) {
        try {
            val tracks: MutableMap<String, Any> = ArrayMap()
            tracks[JokerTrackingEnum.SHOP_ID.value] = getShopId(session)
            tracks[JokerTrackingEnum.SHOP_MAIN_CUISINE.value] = getShopCuisine(session)
            tracks[JokerTrackingEnum.TIER_NUMBER.value] = getTierNumber(session, amountTotal)
            tracks[JokerTrackingEnum.TIME_LEFT.value] = getTimeLeft(session)
            pushData(tracks, Events.JOKER_TIER_REACHED)
        } catch (e: Exception) {
            logException(e, Events.JOKER_TIER_REACHED)
        }
    }

    fun sendTimeout(session: Session) {
        try {
            val tracks: MutableMap<String, Any> = ArrayMap()
            tracks[JokerTrackingEnum.LOCATION_AREA.value] = session.areaId
            tracks[JokerTrackingEnum.SHOP_ID.value] = getShopId(session)
            tracks[JokerTrackingEnum.TIME_LEFT.value] = getTimeLeft(session)
            pushData(tracks, Events.JOKER_TIMEOUT)
        } catch (e: Exception) {
            logException(e, Events.JOKER_TIMEOUT)
        }
    }

    fun trackFwfResult(feature: FwfResult?) {
        // Forwards the result to the shared generic handler instance with an empty second
        // argument; unlike the send methods, it has no try/catch, so any exception reaches the
        // caller.
        GenericEventsGTMHandler.getInstance().fwfEvent(feature, "")
    }

    // 1-based number of the highest tier whose amount is reached, 0 if none
    fun getTierNumber(session: Session, amountTotal: Double): Int {
        // Tiers are scanned in list order, and each reached tier overwrites the result; with tier
        // amounts 10, 20, 30 and amountTotal 25, the result is 2, and an amount exactly equal to a
        // tier's amount counts as reached.
        var tierNumber = 0
        session.jokerOffersResult.tiers.forEachIndexed { index, tier ->
            if (amountTotal >= tier.amount) tierNumber = index + 1
        }
        return tierNumber
    }

    /**
     * The home address is preferred, then the entered street, each converted with toString().
     */
    private fun getAddress(session: Session): String =
        session.homeAddress?.toString() ?: session.enteredStreet?.toString() ?: DEFAULT_VALUE

    // 1-based position of the selected offer, -1 if not found
    private fun getOfferPosition(session: Session): Int {
        // Each later offer with a matching code overwrites the earlier match, so with duplicate
        // codes the last position is reported, while getShopSelected takes the first.
        var position = -1
        session.jokerOffersResult.offers.forEachIndexed { index, offer ->
            if (offer.code == session.jokerFlow.offerCode) position = index + 1
        }
        return position
    }

    private fun getShopCuisine(session: Session): String {
        val shop = getShopSelected(session)
        // Returns the main cuisine of the shop from the matching offer, or DEFAULT_VALUE when no
        // offer matches the flow's offer code.
        return if (shop.notNull()) shop!!.shopMainCuisine else DEFAULT_VALUE
    }

    /**
     * The id is turned into text so that this payload field holds a String both when a shop is
     * found and when DEFAULT_VALUE is used.
     */
    private fun getShopId(session: Session): String =
        getShopSelected(session)?.id?.toString() ?: DEFAULT_VALUE

    /**
     * Takes the first offer whose code equals jokerFlow.offerCode; a null result, a null offer
     * list or no match gives null.
     */
    private fun getShopSelected(session: Session): Shop? =
        session.jokerOffersResult?.offers?.firstOrNull { it.code == session.jokerFlow.offerCode }?.shop

    /**
     * Collects each offer's shop id in list order; List.toString turns, for example, ids 12 and 34
     * into "[12, 34]", and an empty offer list into "[]".
     */
    private fun getShopsOffers(offers: List<JokerOffer>): String {
        val items = ArrayList<String>()
        offers.forEach {
            val id: Long = it.shop.id
            items.add("$id")
        }
        return items.toString()
    }

    // Seconds remaining until the joker flow finishes
    private fun getTimeLeft(session: Session): Long {
        // Integer division truncates toward zero, so 90,500 ms remaining gives 90; once finishTime
        // has passed, the value becomes negative.
        val calendar = Calendar.getInstance()
        return (session.jokerFlow.finishTime - calendar.timeInMillis) / 1000
    }
}
