/*
 * Forwards shop-list screen tracking calls to several sinks: the injected ShopListDispatcher for
 * search, click and paging events, the banner-promo and swimlane handlers, the
 * GenericEventsGTMHandler singleton, AppboyEventHandler and a Koin-resolved MapTrackingManager.
 * Most methods are one-line delegations. The search and launcher paths share state:
 * setUpdateAction and the loaded/update methods set updateActions, userDidSearch and
 * enteredVertical, and together these decide whether a result is reported as a first load or as an
 * update. The price-range values live in the companion object, so they must be set before
 * trackSearchUpdate runs to be part of that event.
 */
package com.renretix.shoplist.wrappers

import android.content.Context

import com.renretix.gtmtracking.shoplist.ShopListDispatcher
import com.renretix.gtmtracking.shoplist.UpdateActions
import com.renretix.gtmtracking.shoplist.datamodels.ShopListCollectionsData
import com.renretix.gtmtracking.shoplist.datamodels.ShopListEventData
import com.renretix.gtmtracking.shoplist.datamodels.ShopListPageData
import com.renretix.handlers.AppboyEventHandler
import com.renretix.handlers.gtmtracking.bannerpromo.BannerPromoGTMHandler
import com.renretix.handlers.gtmtracking.bannerpromo.BannerPromoTrackingEnum
import com.renretix.handlers.gtmtracking.gtmhandlers.GenericEventsGTMHandler
import com.renretix.home.enums.HomeTypeUI
import com.renretix.location.MapTrackingManager
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.orNoSet
import com.renretix.models.fwf.FwfResult
import com.renretix.models.models.Session
import com.renretix.models.models.banner.BannerPromo
import com.renretix.models.models.banner.FeaturedProduct
import com.renretix.models.models.filter.shops.FoodCategoryViewModel
import com.renretix.models.models.filter.shops.Vertical
import com.renretix.models.models.location.Address
import com.renretix.models.models.location.Area
import com.renretix.models.models.location.City
import com.renretix.models.models.location.Country
import com.renretix.models.models.orderstatus.OrderInProgress
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.shopping.shop.InfoFlag
import com.renretix.models.models.shopping.shop.Swimlane
import com.renretix.models.tracking.TrackingSwimlane
import com.renretix.services.restaurantmanager.interfaces.ShopFiltersManager
import com.renretix.shoplist.ui.presenter.tracking.SwimLaneTrackingHandler
import com.renretix.utils.Preferences

import javax.inject.Inject

import org.koin.core.KoinComponent
import org.koin.core.inject

@Deprecated("migrate to home module")
class ShopListTrackingWrapperImpl @Inject constructor (
    private val context: Context,
    private val shopListDispatcher: ShopListDispatcher,
    private val bannerPromoGTMHandler: BannerPromoGTMHandler,
    private val launcherTrackingHandler: SwimLaneTrackingHandler
) : ShopListTrackingWrapper, KoinComponent {

    private val mapTrackingManager: MapTrackingManager by inject()

    /**
     * Null until setUpdateAction is called. Both trackSearchLoaded and trackSearchUpdate copy
     * whatever value it holds at that moment into the outgoing event data, including any rewrite
     * made by removeLastFilter.
     */
    private var updateActions: UpdateActions? = null
    /**
     * Set after the first loaded event so later results take the update path. It is cleared only
     * when setUpdateAction receives VERTICAL.
     */
    private var userDidSearch = false
    /**
     * Set when setUpdateAction receives ENTER_VERTICAL. Nothing in this class sets it back to
     * false, so once set, every later search result and launcher load counts as coming from
     * search.
     */
    private var enteredVertical = false

    companion object {
        private const val ERROR_VIEW = "connection_error_vew"
        private const val FILTERS_NO_RESULT_VIEW = "filters_no_result_view"
        private const val ZRP_VIEW = "zrp_view"

        /**
         * Companion fields are shared by every instance of this class, so a value set through one
         * instance is also reported by the others.
         */
        private var priceRangeSelected = String.empty()
        private var priceRangeAvailable = String.empty()
    }

    /**
     * Downgrades the pending action once the user has no filters selected. For example, FILTER
     * with no selection becomes REMOVE_FILTER and the method returns true. If any filter is still
     * selected, or the action is neither FILTER nor SEARCH, it returns false and leaves the action
     * unchanged. A second call after the rewrite returns false, because the action is now
     * REMOVE_FILTER.
     */
    private fun removeLastFilter(shopFiltersManager: ShopFiltersManager): Boolean =
        when {
            shopFiltersManager.hasSelectedAnyFilter().not() && updateActions == UpdateActions.FILTER -> {
                updateActions = UpdateActions.REMOVE_FILTER
                true
            }

            shopFiltersManager.hasSelectedAnyFilter().not() && updateActions == UpdateActions.SEARCH -> {
                updateActions = UpdateActions.REMOVE_SEARCH
                true
            }

            else -> false
        }

    /**
     * The screenName constant is sent as the page name of a page-load event, so the three error
     * views differ only by that string.
     */
    private fun trackCustomErrorView(session: Session, screenName: String) {
        GenericEventsGTMHandler.getInstance().pageLoadEvent(session, screenName, context)
    }

    /**
     * Setting userDidSearch here sends the next trackSearchResult through trackSearchUpdate
     * instead of reporting another load.
     */
    private fun trackSearchLoaded(collectionsData: ShopListCollectionsData, eventData: ShopListEventData) {
        eventData.updateAction = updateActions
        shopListDispatcher.loadedService(collectionsData, eventData)
        userDidSearch = true
    }

    override fun setPriceRangeAvailableOnShopListUpdated(value: String) {
        priceRangeAvailable = value.orNoSet()
    }

    /**
     * Stored as "min,max". For example, 10 and 50 become "10,50".
     */
    override fun setPriceRangeSelectedOnShopListUpdated(minimumPrice: Int, maximumPrice: Int) {
        priceRangeSelected = "$minimumPrice,$maximumPrice"
    }

    /**
     * The action is stored first, and only then are the flags adjusted. Actions other than
     * VERTICAL and ENTER_VERTICAL change neither flag.
     */
    override fun setUpdateAction(action: UpdateActions) {
        updateActions = action
        when {
            updateActions == UpdateActions.VERTICAL -> userDidSearch = false
            updateActions == UpdateActions.ENTER_VERTICAL -> enteredVertical = true
        }
    }

    override fun trackAddressValidation(address: Address, area: Area, country: Country, city: City) =
        mapTrackingManager.trackAddressValidated(
            address,
            area,
            country,
            city
        )

    override fun trackBannerPromoClicked(banner: BannerPromo, session: Session) =
        bannerPromoGTMHandler.sendEventClickBanner(
            null,
            banner,
            session,
            BannerPromoTrackingEnum.VAR_SHOPLIST.value
        )

    override fun trackBannerPromoLoaded(banner: BannerPromo, session: Session) =
        bannerPromoGTMHandler.sendEventLoadBanner(
            null,
            banner,
            session,
            BannerPromoTrackingEnum.VAR_SHOPLIST.value
        )

    override fun trackCategoryClicked(
        category: FoodCategoryViewModel,
        eventData: ShopListEventData,
        swimlane: TrackingSwimlane
    ) = shopListDispatcher.categoryClicked(category, eventData, swimlane)

    override fun trackConnectionErrorView(session: Session) = trackCustomErrorView(session, ERROR_VIEW)

    override fun trackDelayModalClose() = GenericEventsGTMHandler.getInstance().trackDelayModalClose()

    override fun trackDelayModalOpen() = GenericEventsGTMHandler.getInstance().trackDelayModalOpen()

    override fun trackFeaturedProductClicked(clickedFeaturedProduct: FeaturedProduct, eventData: ShopListEventData) =
        shopListDispatcher.featuredProductClicked(clickedFeaturedProduct, eventData)

    override fun trackFiltersErrorView(session: Session) = trackCustomErrorView(session, FILTERS_NO_RESULT_VIEW)

    /**
     * A null feature sends nothing and yields Unit. Any exception from the handler is printed and
     * swallowed, so a tracking failure does not reach the caller.
     */
    override fun trackFwfEvent(feature: FwfResult?) = feature?.let {
        try {
            GenericEventsGTMHandler.getInstance().fwfEvent(it, String.empty())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } ?: Unit

    override fun trackLastKnowLocation(session: Session, latitude: String, longitude: String) =
        AppboyEventHandler.setLastKnownLocation(context, latitude.toDouble(), longitude.toDouble())

    override fun trackLauncherLoaded(
        verticals: List<Vertical>,
        ordersInProgress: List<OrderInProgress>,
        swimlanes: List<Swimlane>,
        shopFiltersManager: ShopFiltersManager
    ) {

        // Uses the same condition as trackSearchResult. Because removeLastFilter is evaluated
        // first, its rewrite of updateActions happens on every call, whatever the flags hold.
        val fromSearch = removeLastFilter(shopFiltersManager) || userDidSearch || enteredVertical

        launcherTrackingHandler.sendLauncherLoadedEvent(verticals, ordersInProgress, swimlanes, fromSearch)
    }

    override fun trackModalCloseQualtricsClose() = GenericEventsGTMHandler.getInstance().trackModalCloseQualtricsClose()

    override fun trackModalCloseQualtricsContinue() = GenericEventsGTMHandler.getInstance().trackModalCloseQualtricsContinue()

    override fun trackModalLoadedQualtrics() = GenericEventsGTMHandler.getInstance().trackModalLoadedQualtrics()

    override fun trackPaging(pageData: ShopListPageData) = shopListDispatcher.shopPageInvoked(pageData)

    /**
     * The event is sent only when Preferences.usesAppboy is true; otherwise the click is not
     * tracked here.
     */
    override fun trackRestaurantClicked(clickedShop: Shop) {
        if (Preferences.usesAppboy) {
            AppboyEventHandler.appLastViewedRestaurant(context, clickedShop)
        }
    }

    override fun trackSearchExpandedDeleted(vertical: Vertical?, searchValue: String) =
        shopListDispatcher.searchExpandedDeleted(vertical, searchValue)

    override fun trackSearchExpandedLoaded(vertical: Vertical?, recentliesSearch: Int, channelName: String, deepLink: String?) =
        shopListDispatcher.searchExpandedLoaded(vertical, recentliesSearch, channelName, deepLink)

    override fun trackSearchResult(
        shopFiltersManager: ShopFiltersManager,
        collectionsData: ShopListCollectionsData,
        eventData: ShopListEventData
    ) {
        // Example: the action is FILTER, no filters remain selected and both flags are false.
        // removeLastFilter turns the action into REMOVE_FILTER and returns true, so the update
        // event goes out carrying REMOVE_FILTER. With filters still selected and both flags false,
        // the loaded path runs instead and sets userDidSearch.
        if (removeLastFilter(shopFiltersManager) || userDidSearch || enteredVertical) {
            // The event is sent with a freshly constructed TrackingSwimlane rather than data from
            // the caller.
            trackSearchUpdate(collectionsData, eventData, TrackingSwimlane())
        } else {
            trackSearchLoaded(collectionsData, eventData)
        }
    }

    /**
     * Also called directly from outside the class. The price range is read from the shared
     * companion fields, so it reflects the most recent setter calls from any instance.
     */
    override fun trackSearchUpdate(collectionsData: ShopListCollectionsData, eventData: ShopListEventData, swimlaneData: TrackingSwimlane) {
        eventData.updateAction = updateActions
        eventData.priceRangeAvailable = priceRangeAvailable.orNoSet()
        eventData.priceRangeSelected = priceRangeSelected.orNoSet()
        shopListDispatcher.updatedService(collectionsData, eventData, swimlaneData)
    }

    /**
     * Each InfoFlag is destructured into key and value and sent as one event per flag. A null list
     * sends nothing and yields Unit.
     */
    override fun trackServerFlags(serverFlags: List<InfoFlag>?) = serverFlags?.forEach { (key, value) ->
        GenericEventsGTMHandler.getInstance().fwfABServerEvent(
            key,
            value,
            String.empty()
        )
    } ?: Unit

    override fun trackShopClicked(
        collectionsData: ShopListCollectionsData,
        eventData: ShopListEventData,
        swimlaneData: TrackingSwimlane
    ) = shopListDispatcher.shopClicked(collectionsData, eventData, swimlaneData)

    override fun trackTooltipDismissed(pressedCross: Boolean) =
        GenericEventsGTMHandler.getInstance().trackTooltipDismissed(pressedCross)

    override fun trackTooltipOpened() = GenericEventsGTMHandler.getInstance().trackTooltipOpened()

    override fun trackZrpErrorView(session: Session) = trackCustomErrorView(session, ZRP_VIEW)

    /**
     * Runs the interface's own implementation of this overload instead of calling the handler
     * directly.
     */
    override fun trackingSwimlaneClicked(
        swimlane: TrackingSwimlane,
        productId: Long?,
        itemPosition: Int,
        homeTypeUI: HomeTypeUI,
        shopId: Long?
    ) = super.trackingSwimlaneClicked(swimlane, productId, itemPosition, homeTypeUI, shopId)

    /**
     * Forwards every argument unchanged, including the action string, to the swimlane handler.
     */
    override fun trackingSwimlaneClicked(
        swimlane: TrackingSwimlane,
        productId: Long?,
        itemPosition: Int,
        homeTypeUI: HomeTypeUI,
        shopId: Long?,
        action: String
    ) {
        launcherTrackingHandler.sendSwimLaneClicked(swimlane, productId, itemPosition, homeTypeUI, shopId, action)
    }

}
