/*
 * Builds analytics payloads for the subscription program detail screen and hands them to pushData
 * or to the injected shop list tracker. Pending-reward clicks and screen loads become key-value
 * maps keyed by the companion constants. Shop clicks are routed through ShopListTracker with a
 * fixed subscription-program origin. The load event combines the search result, the shared
 * CurrentState and shop counts computed by the tracker, while private helpers flatten lists into
 * delimited strings and fall back to "not_set" when data is absent. shopListTracker is
 * field-injected, so it must be set before trackShopClicked or trackSubscriptionDetailLoaded runs.
 */
package com.renretix.loyalties.tracking.handlers

import android.content.Context
import android.text.TextUtils

import com.renretix.gtmtracking.shoplist.ShopListTracker
import com.renretix.gtmtracking.shoplist.datamodels.ShopListCollectionsData
import com.renretix.gtmtracking.shoplist.datamodels.ShopListEventData
import com.renretix.handlers.gtmtracking.GtmPusher
import com.renretix.loyalties.tracking.wrappers.AllianceDetailTrackingWrapper
import com.renretix.models.enums.Origin
import com.renretix.models.enums.SearchType
import com.renretix.models.enums.ShopDetailEnumOrigin
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.isNull
import com.renretix.models.extensions.orNoSet
import com.renretix.models.models.filter.shops.SimpleVertical
import com.renretix.models.models.loyalty.LoyaltyBenefit
import com.renretix.models.models.shopping.CurrentState
import com.renretix.models.models.shopping.Shop
import com.renretix.models.results.SearchRestaurantsResult
import com.renretix.models.tracking.TrackingSwimlane
import com.renretix.tracking.core.Events

import javax.inject.Inject

class AllianceDetailTrackingHandler @Inject constructor(
    private val context: Context,
    private val currentState: CurrentState
) :
    GtmPusher(), AllianceDetailTrackingWrapper {

    /**
     * Reading this before injection has populated it throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var shopListTracker: ShopListTracker

    override fun trackPendingRewardClicked(loyaltyMiles: LoyaltyBenefit, position: Int) {
        val eventData = HashMap<String, Any?>().apply {
            put(SHOP_ID, loyaltyMiles.partnerId)
            put(SHOP_NAME, loyaltyMiles.partnerName)
            // A loyalty benefit carries no business type, so this key is reported as not_set.
            put(SHOP_BUSINESS_TYPE, NOT_SET)
            put(PENDING_REWARD, loyaltyMiles.benefit)
            put(PENDING_REWARD_POSITION, position)
        }
        pushData(eventData, Events.SUBSCRIPTION_PENDING_BENEFITS_CLICKED)
    }

    override fun trackShopClicked(shop: Shop, position: Int, coordinates: String) {
        // Only position, coordinates and origin come from the call; the remaining fields are fixed
        // empty strings, null, or the current-location search type.
        val shopListEventData = ShopListEventData(
            null,
            String.empty(),
            SearchType.CURRENT_LOCATION,
            position,
            String.empty(),
            coordinates,
            String.empty(),
            ShopDetailEnumOrigin.SUBSCRIPTION_PROGRAM.value
        )
        // The shop is wrapped with an empty collection list and a new TrackingSwimlane.
        shopListTracker.shopClickedEvent(
            ShopListCollectionsData(
                shop,
                emptyList()
            ), shopListEventData, TrackingSwimlane()
        )
    }

    override fun trackSubscriptionDetailLoaded(
        searchInfo: SearchRestaurantsResult,
        programId: String?,
        pendingOrders: List<LoyaltyBenefit>,
        origin: Origin
    ) {
        val shops = searchInfo.shops
        val vertical = searchInfo.restaurantAvailableSearchFilters
        // Open, closed, gold VIP and id figures for the payload below come from this model,
        // computed over the result's shops with an empty second list.
        val restaurantQuantityModel =
            shopListTracker.loadRestaurantQuantity(shops, arrayListOf())

        val event = HashMap<String, Any?>().apply {
            // The program id is reported under the program-name key; a null id becomes not_set.
            put(PROGRAM_NAME, programId ?: NOT_SET)
            put(ORDERS_PENDING_REWARD, getPendingOrdersInfo(pendingOrders))
            put(SHOP_LIST_STATE, getListState(searchInfo))
            put(
                SHOP_LIST_BUSINESS_INDEX,
                if (vertical.isNull()) NOT_SET else getVerticalKeys(vertical!!.verticals)
            )
            // Location area comes from the shared CurrentState and is not_set when that state has
            // no search info or no area id. Sales area below comes from the search result instead.
            put(LOCATION_AREA, if (currentState.searchInfo.isNull()) NOT_SET else currentState.searchInfo?.areaId?.orNoSet() ?: NOT_SET)
            put(SHOPS_QUANTITY_SHOW, shops.size)
            put(SHOPS_QUANTITY_TOTAL, searchInfo.numberOfRestaurantsInvolvedInQuery)
            put(SHOP_OPEN_QUANTITY, restaurantQuantityModel.shopOpenQuantity)
            put(SHOP_CLOSED_TODAY_QUANTITY, restaurantQuantityModel.shopClosedTodayQuantity)
            put(SHOP_CLOSED_PREORDER_QUANTITY, restaurantQuantityModel.shopClosedPreOrderQuantity)
            put(
                SHOP_CLOSED_NO_PREORDER_QUANTITY,
                restaurantQuantityModel.shopClosedNoPreOrderQuantity
            )
            put(
                CONTENT_IDS,
                restaurantQuantityModel.shopIds.take(10).joinToString(", ")
            )
            put(SHOPS_VISIBLE, NOT_SET)
            put(SHOPS_GOLD_VIP, restaurantQuantityModel.shopGoldVip)
            put(SALES_AREA, searchInfo.areaId)
            put(ORIGIN, origin.value)
        }
        pushData(event, Events.SUBSCRIPTION_PROGRAM_LOADED)

    }

    /**
     * A missing filter object means no_location whatever the shop count. With filters present, an
     * empty shop list gives no_rewards and any shops give shop_list_shown.
     */
    private fun getListState(searchInfo: SearchRestaurantsResult): String {
        return when {
            !searchInfo.restaurantAvailableSearchFilters.isNull() -> if (searchInfo.shops.isEmpty()) LIST_STATE_NO_REWARDS else LIST_STATE_SHOP_LIST
            else -> LIST_STATE_NO_LOCATION
        }
    }

    /**
     * Emits zero-based index, partner name and benefit for each entry, joined by "|". For example,
     * benefits (A, 10) and (B, 5) give "0,A,10|1,B,5". An empty list gives not_set.
     */
    private fun getPendingOrdersInfo(pendingOrders: List<LoyaltyBenefit>): String {
        var index = 0
        val pendingList = arrayListOf<String>()
        pendingOrders.forEach {
            pendingList.add("${index++},${it.partnerName},${it.benefit}")
        }
        return if (pendingList.isNotEmpty()) TextUtils.join("|", pendingList) else NOT_SET
    }

    /**
     * Joins vertical ids with a bare comma, for example "3,8". An empty list gives not_set.
     */
    private fun getVerticalKeys(verticals: List<SimpleVertical>): String {
        val list = arrayListOf<String>()
        verticals.forEach { list.add(it.id) }
        return if (list.size == 0) NOT_SET else TextUtils.join(",", list)
    }

    /**
     * Event payload keys, plus the fixed values not_set and the three shop list states.
     */
    companion object {
        const val PROGRAM_NAME = "subscriptionProgramName"
        const val NOT_SET = "not_set"
        const val SHOP_LIST_STATE = "shopListState"
        const val LIST_STATE_SHOP_LIST = "shop_list_shown"
        const val LIST_STATE_NO_REWARDS = "no_rewards"
        const val LIST_STATE_NO_LOCATION = "no_location"
        const val CONTENT_IDS = "content_ids"
        const val SHOP_LIST_BUSINESS_INDEX = "shopListBusinessIndex"
        const val LOCATION_AREA = "locationArea"
        const val SHOPS_QUANTITY_SHOW = "shopQuantityShown"
        const val SHOPS_QUANTITY_TOTAL = "shopQuantityTotal"
        const val SHOP_OPEN_QUANTITY = "shopOpenQuantity"
        const val SHOP_CLOSED_TODAY_QUANTITY = "shopClosedTodayQuantity"
        const val SHOP_CLOSED_PREORDER_QUANTITY = "shopClosedPreorderQuantity"
        const val SHOP_CLOSED_NO_PREORDER_QUANTITY = "shopClosedNoPreorderQuantity"
        const val SHOPS_VISIBLE = "shopVisible"
        const val SHOPS_GOLD_VIP = "shopGoldVip"
        const val SALES_AREA = "salesArea"
        const val PENDING_REWARD_POSITION = "pendingRewardsPosition"
        const val PENDING_REWARD = "pendingRewards"
        const val SHOP_ID = "shopId"
        const val SHOP_NAME = "shopName"
        const val SHOP_BUSINESS_TYPE = "shopBusinessType"
        const val ORDERS_PENDING_REWARD = "ordersWithPendingRewardsInfo"
        const val ORIGIN = "subscriptionOrigin"
    }
}
