/*
 * Builds a map of tracking keys to values for each Oferton or banner event and hands it to the
 * base pushData with the event name. Every method wraps building and pushing in a try block, so an
 * exception goes to logException with the same event instead of reaching the caller. A null shop
 * id is recorded as the text "(not set)".
 */
package com.renretix.ncr.oferton.tracking

import android.content.Context
import com.renretix.handlers.gtmtracking.gtmhandlers.BaseGTMHandler
import com.renretix.models.models.Session
import com.renretix.models.models.oferton.OfertonCampaign
import com.renretix.tracking.core.Events
import javax.inject.Inject

class OfertonGTMHandler @Inject constructor(val context: Context) : BaseGTMHandler() {

    /**
     * The click and load banner events send the same five fields and differ only in the event
     * name; deeplink is the fixed "(not set)" text and the area comes from the session.
     */
    fun sendEventClickBanner(shopId: Long?, origin: String, session: Session) {
        try {
            val dataLayer = mutableMapOf<String, Any>()

            dataLayer[KEY_SHOP_ID] = shopId ?: "(not set)"
            dataLayer[KEY_TYPE] = BANNER_TYPE
            dataLayer[KEY_ORIGIN] = origin
            dataLayer[KEY_DEEPLINK] = "(not set)"
            dataLayer[KEY_LOCATION_AREA] = session.areaId

            pushData(dataLayer, Events.BANNER_CLICKED)
        } catch (e: Exception) {
            logException(e, Events.BANNER_CLICKED)
        }
    }

    fun sendEventLoadBanner(shopId: Long?, origin: String, session: Session) {
        try {
            val dataLayer = mutableMapOf<String, Any>()

            dataLayer[KEY_SHOP_ID] = shopId ?: "(not set)"
            dataLayer[KEY_TYPE] = BANNER_TYPE
            dataLayer[KEY_ORIGIN] = origin
            dataLayer[KEY_DEEPLINK] = "(not set)"
            dataLayer[KEY_LOCATION_AREA] = session.areaId

            pushData(dataLayer, Events.BANNER_LOADED)
        } catch (e: Exception) {
            logException(e, Events.BANNER_LOADED)
        }
    }

    fun sendEventOfertonAdded(shopId: Long?, talonId: String, discount: String) {
        try {
            val dataLayer = mutableMapOf<String, Any>()
            // The percent sign is appended to the discount text, so "15" is sent as "15%".
            val discountValue = discount + PERCENT

            dataLayer[KEY_SHOP_ID] = shopId ?: "(not set)"
            dataLayer[KEY_CAMPAIGN_ID] = talonId
            dataLayer[KEY_DISCOUNT] = discountValue

            pushData(dataLayer, Events.OFERTON_ADDED)
        } catch (e: Exception) {
            logException(e, Events.OFERTON_ADDED)
        }
    }

    fun sendEventOfertonLoaded(shopId: Long?, campaigns: ArrayList<OfertonCampaign>) {
        try {
            val ofertonInfo = StringBuilder()

            // Each campaign adds "talonId|amount%,", so campaigns A at 10 and B at 20 give
            // "A|10%,B|20%," with a trailing comma; an empty list gives empty text and a quantity
            // of 0.
            campaigns.forEach { campaign ->
                ofertonInfo.append(campaign.talonId).append(SEP).append(campaign.amount).append(PERCENT).append(COMMA)
            }

            val dataLayer = mutableMapOf<String, Any>()

            dataLayer[KEY_SHOP_ID] = shopId ?: "(not set)"
            // The StringBuilder object itself is put in the map, not a String made from it.
            dataLayer[KEY_OFERTON_INFO] = ofertonInfo
            dataLayer[KEY_OFERTON_QTY] = campaigns.size

            pushData(dataLayer, Events.OFERTON_LOADED)
        } catch (e: Exception) {
            logException(e, Events.OFERTON_LOADED)
        }
    }

    /**
     * Keys name the data layer fields; SEP, COMMA and PERCENT format the campaign info text;
     * BANNER_TYPE is sent by both banner events.
     */
    companion object {
        const val KEY_SHOP_ID = "shopId"
        const val KEY_TYPE = "bannerType"
        const val KEY_ORIGIN = "bannerOrigin"
        const val KEY_DEEPLINK = "deeplink"
        const val KEY_LOCATION_AREA = "locationAreaAddress"
        const val KEY_OFERTON_INFO = "couponOfertonInfo"
        const val KEY_OFERTON_QTY = "couponQty"
        const val KEY_CAMPAIGN_ID = "campaignId"
        const val KEY_DISCOUNT = "ofertonDiscount"
        const val SEP = "|"
        const val COMMA = ","
        const val PERCENT = "%"
        const val BANNER_TYPE = "oferton,custom"
    }
}
