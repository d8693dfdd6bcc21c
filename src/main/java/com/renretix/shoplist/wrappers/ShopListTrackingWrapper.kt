/*
 * Declares the tracking calls the shop list reports to, covering location, error views, launcher
 * loading, clicks on shops, banners, categories and swimlanes, search and paging events, modals,
 * tooltips and address validation. Implementations receive ready-built collections, event and page
 * data models, the session or domain objects as parameters. Only one member has a body: the
 * five-argument swimlane click forwards to the six-argument overload with ON_ACTION_ITEM, so
 * implementers supply only the latter.
 */
package com.renretix.shoplist.wrappers

import com.renretix.gtmtracking.shoplist.UpdateActions
import com.renretix.gtmtracking.shoplist.datamodels.ShopListCollectionsData
import com.renretix.gtmtracking.shoplist.datamodels.ShopListEventData
import com.renretix.gtmtracking.shoplist.datamodels.ShopListPageData
import com.renretix.home.enums.HomeTypeUI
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

/**
 * Kotlin reports a warning with this message wherever the interface is referenced; the level is
 * the default WARNING, so code that uses it still builds.
 */
@Deprecated(message = "migrate to home module")
interface ShopListTrackingWrapper {
    fun trackLastKnowLocation(session: Session, latitude: String, longitude: String)
    fun trackZrpErrorView(session: Session)
    fun trackConnectionErrorView(session: Session)
    fun trackFiltersErrorView(session: Session)
    fun trackLauncherLoaded(
        verticals: List<Vertical>,
        ordersInProgress: List<OrderInProgress>,
        swimlanes: List<Swimlane>,
        shopFiltersManager: ShopFiltersManager
    )

    /**
     * Shop clicks and search updates carry swimlane data alongside the collection and event data,
     * while trackSearchResult takes the filters manager instead.
     */
    fun trackShopClicked(collectionsData: ShopListCollectionsData, eventData: ShopListEventData, swimlaneData: TrackingSwimlane)
    fun trackSearchUpdate(collectionsData: ShopListCollectionsData, eventData: ShopListEventData, swimlaneData: TrackingSwimlane)
    fun trackSearchResult(shopFiltersManager: ShopFiltersManager, collectionsData: ShopListCollectionsData, eventData: ShopListEventData)
    fun trackBannerPromoClicked(banner: BannerPromo, session: Session)
    fun trackBannerPromoLoaded(banner: BannerPromo, session: Session)
    fun trackFeaturedProductClicked(clickedFeaturedProduct: FeaturedProduct, eventData: ShopListEventData)
    fun trackPaging(pageData: ShopListPageData)

    // Tracks a swimlane click with the default item action
    fun trackingSwimlaneClicked(swimlane: TrackingSwimlane, productId: Long?, itemPosition: Int, homeTypeUI: HomeTypeUI, shopId: Long?) {
        // Callers that omit action get ON_ACTION_ITEM; any other action string arrives only
        // through the six-argument overload.
        trackingSwimlaneClicked(swimlane, productId, itemPosition, homeTypeUI, shopId, ON_ACTION_ITEM)
    }

    fun trackingSwimlaneClicked(swimlane: TrackingSwimlane, productId: Long?, itemPosition: Int, homeTypeUI: HomeTypeUI, shopId: Long?, action: String)
    fun trackCategoryClicked(category: FoodCategoryViewModel, eventData: ShopListEventData, swimlane: TrackingSwimlane)
    fun trackModalLoadedQualtrics()
    fun trackModalCloseQualtricsContinue()
    fun trackModalCloseQualtricsClose()
    fun trackFwfEvent(feature: FwfResult?)
    fun trackTooltipOpened()
    fun trackTooltipDismissed(pressedCross: Boolean)
    fun trackDelayModalOpen()
    fun trackDelayModalClose()
    fun trackSearchExpandedDeleted(vertical: Vertical?, searchValue: String)
    fun trackSearchExpandedLoaded(vertical: Vertical?, recentliesSearch: Int, channelName: String, deepLink: String?)
    fun trackAddressValidation(address: Address, area: Area, country: Country, city: City)
    /**
     * Unlike the track calls, these three setters are named to record a value: the update action,
     * and the available and selected price ranges. The interface defines no order between them and
     * the track calls.
     */
    fun setUpdateAction(action: UpdateActions)
    fun setPriceRangeAvailableOnShopListUpdated(value: String)
    fun setPriceRangeSelectedOnShopListUpdated(minimumPrice: Int, maximumPrice: Int)
    fun trackRestaurantClicked(clickedShop: Shop)
    fun trackServerFlags(serverFlags: List<InfoFlag>?)

    companion object {
        const val ON_ACTION_ITEM = "item"
    }
}
