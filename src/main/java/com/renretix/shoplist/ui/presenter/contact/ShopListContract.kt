/*
 * Pairs a View and a Presenter for the shop list screen. The Presenter's methods take lifecycle
 * calls, user taps, filter changes, permission results and forwarded activity results. The View's
 * methods take ready data to show (items, banners, headers, loading, empty and error states,
 * dialogs) or targets to navigate to. Presenter is generic over any BaseView, and
 * PresenterContract<T> adds its own members on top.
 */
package com.renretix.shoplist.ui.presenter.contact

import com.renretix.baseui.deprecated.presenter.PresenterContract
import com.renretix.baseui.deprecated.view.BaseView
import com.renretix.gtmtracking.shoplist.UpdateActions
import com.renretix.home.enums.HomeTypeUI
import com.renretix.home.ui.component.renderer.DelayMessageUIModel
import com.renretix.models.enums.OpenOrigin
import com.renretix.models.enums.ShopDetailEnumOrigin
import com.renretix.models.models.banner.BannerPromo
import com.renretix.models.models.filter.shops.FoodCategoryViewModel
import com.renretix.models.models.filter.shops.RestaurantsForFilterQueryParameters
import com.renretix.models.models.filter.shops.SortingOption
import com.renretix.models.models.filter.shops.Vertical
import com.renretix.models.models.location.Address
import com.renretix.models.models.location.Area
import com.renretix.models.models.location.Street
import com.renretix.models.models.orderstatus.OrderInProgress
import com.renretix.models.models.shopping.Channel
import com.renretix.models.models.shopping.RefineOptions
import com.renretix.models.models.shopping.RepeatableOrder
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.utils.Location
import com.renretix.models.results.GroupsResultNode
import com.renretix.models.tracking.TrackingSwimlane
import com.renretix.ncr.joker.viewmodel.JokerViewModel
import com.renretix.presenters.base.ErrorDialogConfiguration
import com.renretix.presenters.base.Retriable
import com.renretix.services.restaurantmanager.interfaces.ShopFiltersManager
import com.renretix.shoplist.cells.bannerpromo.BannerPromoViewModel
import com.renretix.shoplist.cells.launcherbanner.LauncherBannerModel
import com.renretix.shoplist.wrappers.ShopListInstanceWrapper
import com.qualtrics.digital.TargetingResult

import java.util.ArrayList

interface ShopListContract {

    /**
     * Extends BaseView, so an implementer must also provide BaseView's abstract members.
     */
    interface View : BaseView {

        fun loadDeferredDeeplink(url: String)
        /**
         * Redeclared without a body, so each View implementer must provide it even if BaseView has
         * a default; cancelProgressDialog below works the same way.
         */
        override fun showProgressDialog()
        override fun cancelProgressDialog()
        /**
         * isPickupPoint defaults to false, and categoryId and searchValue default to null.
         * featuredProductId has no default even though it is nullable. Because origin comes after
         * a defaulted parameter, a caller who skips isPickupPoint must pass origin by name.
         */
        fun gotoShopDetail(shop: Shop, featuredProductId: Long?, isPickupPoint: Boolean = false, origin: ShopDetailEnumOrigin, categoryId: Long? = null, searchValue: String? = null)
        /**
         * Overload that takes only a shop name instead of a Shop.
         */
        fun gotoShopDetail(shopName: String)
        fun setCountryCode(countryCode: Long)
        /**
         * Takes the chosen channel together with the full channel list, the verticals and the
         * current filter query parameters.
         */
        fun gotoChannelDetails(
            restaurantChannel: Channel,
            restaurantChannels: List<Channel>,
            verticalsList: List<Vertical>,
            restaurantsForFiltersQuery: RestaurantsForFilterQueryParameters
        )
        fun gotoVertical(vertical: Vertical, origin: OpenOrigin)
        fun gotoSwimlaneDetails(code: String, vertical: Vertical, trackingSwimlane: TrackingSwimlane)
        fun gotoChain(chain: String, deeplink: String)
        fun showErrorCell()

        fun loadDelayMessage(events: DelayMessageUIModel)
        fun showOrderStatusFooter(orders: List<OrderInProgress>, isFwfOrderStatusFixFooter: Boolean, abTestRiderReview: Boolean)
        fun loadMenu()

        fun loadChainZrpView(group: GroupsResultNode)

        /**
         * items is a star-projected ArrayList, so the view can read each element only as Any? and
         * cannot add to it. This signature does not fix the element types.
         */
        fun loadItems(items: ArrayList<*>, homeType: HomeTypeUI, verticalsQuantity: Int, hasMoreItems: Boolean, categorySelected: String, fwfFilterCombination: Boolean, fwfJoker: Boolean, point: String)

        /**
         * Uses the same star projection as loadItems, but carries only the list and the
         * hasMoreItems flag.
         */
        fun updateItems(items: ArrayList<*>, hasMoreItems: Boolean)

        fun loadBannerPromo(banner: BannerPromoViewModel)

        fun loadLauncherBanner(launcherBanner: LauncherBannerModel)

        fun hideErrorView()

        fun showLoading(lastAddressUsedFwf: Boolean, address: String)

        fun showLoadingFilter(lastAddressUsedFwf: Boolean, address: String)

        fun hideLoading()

        fun hideLoadingOnError()

        /**
         * Takes a Retriable, as loadZrpView, onError and onFeatureError do, so the empty,
         * zero-result and error paths share one retry type.
         */
        fun loadEmptyResultView(retriableCommand: Retriable, vertical: Vertical)

        fun loadZrpView(retriableCommand: Retriable)

        fun notLoadJoker()

        /**
         * Three overloads. The compile-time type of the argument (Area, Address or Street) picks
         * which one runs.
         */
        fun showHeaderLocationData(area: Area)

        fun showHeaderLocationData(address: Address)

        fun showHeaderLocationData(street: Street)

        fun showHeaderDefaultData()

        fun checkCourierFlow(isSuccess: Boolean)

        fun onError(error: ErrorDialogConfiguration, retriableCommand: Retriable)

        fun checkLocationPermissions()

        fun gotoSearchExpanded(channels: List<Channel>, currentVertical: Vertical?, verticals: List<Vertical>)

        /**
         * Takes the same arguments as gotoSearchExpanded plus an actionCode. In both methods
         * currentVertical may be null.
         */
        fun gotoSearchExpandedForResult(channels: List<Channel>, currentVertical: Vertical?, verticals: List<Vertical>, actionCode: Int)

        fun enablingStartSearch()

        fun onFeatureError(error: ErrorDialogConfiguration, retriableCommand: Retriable)

        fun requestPermissions()

        fun setTitle(title: String)

        fun showPagingCell()

        fun setRefreshEnabled(enabled: Boolean)

        /**
         * isFromDeeplink defaults to false.
         */
        fun gotoNewsFeed(isFromDeeplink: Boolean = false)

        fun restartLocationFlow()

        fun notifyToNewsFeedIcon()

        fun showDialogQualtrics(targetingResult: TargetingResult)

        fun gotoOrderStatusDetail(orderId: Long)

        fun gotoRepeatOrderDetails(order: RepeatableOrder)

        fun gotoRepeatOrderDetailsNotFound(shopId: Long?)

        fun showPickUpPointDialog(shop: Shop, vertical: Vertical)

        fun showPreOrderDialog(shop: Shop, vertical: Vertical)

        fun showQualtricsPoll(url: String)

        fun subscribeQualtrics(countryCode: String)

        fun recreateView()

        /**
         * excludeSortingOption defaults to false. The next method's openOrigin defaults to null.
         */
        fun onFilterClick(excludeSortingOption: Boolean = false)

        fun onFoodFilterClick(openOrigin: OpenOrigin? = null)

        fun loadBottomSheetBanner(banners: LauncherBannerModel)

        fun hideBottomSheetBanner()

        fun showOnboardingLauncher()

        fun restartManualLocationFlow()

        fun showTooltipLauncher(homeType: HomeTypeUI, verticalsQuantity: Int)

        fun showTooltipForCourier(homeType: HomeTypeUI, verticalsQuantity: Int, isGenericText: Boolean)

        fun gotoOrderStatusReview(order: OrderInProgress, state: Int)

        fun gotoHome()

        /**
         * Three overloads: no argument, a Location, or a matched Address.
         */
        fun gotoSearchByAddressAux()

        fun gotoSearchByAddressAux(location: Location)

        fun gotoSearchByAddressAux(matchedAddress: Address)
    }

    /**
     * The bound T : BaseView lets the presenter be typed to any BaseView, not only
     * ShopListContract.View.
     */
    interface Presenter<T : BaseView> : PresenterContract<T> {

        /**
         * All three arguments are nullable, so init accepts a missing vertical, chain or origin.
         */
        fun init(vertical: Vertical?, chain: String?, origin: OpenOrigin?)

        fun savedAddressClick()

        fun resetLocation()

        fun bannerPromoClick(banner: BannerPromo)

        fun bannerPromoLoaded(banner: BannerPromo)

        fun gotoChanelDetails(restaurantChannel: Channel)

        fun setUpdateAction(action: UpdateActions)

        /**
         * Unlike FiltersInteraction's version of this call, this one adds a TrackingSwimlane
         * argument; openOrigin again defaults to null.
         */
        fun onCategorySelected(category: FoodCategoryViewModel, position: Int, swimlane: TrackingSwimlane, openOrigin: OpenOrigin? = null)

        fun onCategoryReset()

        fun onFilterClick()

        fun trackResults()

        /**
         * Exposed here as a property, while FiltersInteraction returns the same type from
         * getFiltersConfig().
         */
        val filtersConfig: ShopFiltersManager

        /**
         * Overload with no arguments. The version below takes the grant flag and the
         * show-rationale flag.
         */
        fun onLocationPermissionResult()

        fun checkJoker(jokerViewModel: JokerViewModel, point: String)

        fun checkShowTooltip()

        fun onVerticalClicked(vertical: Vertical)

        fun pagingInvoked()

        fun validateDataChange()

        fun updateFavoriteByUser(shopId: Long, favoriteByUser: Boolean)

        /**
         * As a vararg, it can be called with zero, one or several Booleans. Inside, they arrive as
         * a BooleanArray that may be empty, so reading index 0 needs a size check.
         */
        fun swipeRefreshSearch(vararg resetDeeplink: Boolean)

        fun setOrigin(origin: OpenOrigin)

        /**
         * Returns Unit here, whereas BaseShopListFragmentInteraction.requestingPermissions returns
         * Boolean.
         */
        fun requestingPermissions()

        fun onResume()

        fun onPause()

        fun clearFilter()

        /**
         * The signature allows a null sortingOption.
         */
        fun onRefineOrderApply(sortingOption: SortingOption?)

        fun onBackPressed()

        fun resetSearchType()

        fun onSearchExpandedClick()

        fun categorySelectedFromSearchActivity(foodCategoryId: Long)

        fun onLocationPermissionResult(permissionGranted: Boolean, shouldShowRequestPermissionRationale: Boolean)

        /**
         * Both bounds are Int in minimum-then-maximum order, so swapping the arguments still
         * compiles.
         */
        fun onFilterPriceApply(minimumPrice: Int, maximumPrice: Int)

        fun onRefineApply(options: RefineOptions)

        fun onActivityResult(wrapper: ShopListInstanceWrapper)

        /**
         * evaluationQualtrics and acceptQualtrics take the TargetingResult, while
         * notAcceptQualtrics takes no argument.
         */
        fun evaluationQualtrics(targetingResult: TargetingResult)

        fun acceptQualtrics(targetingResult: TargetingResult)

        fun notAcceptQualtrics()

        fun onFinishPreOrderDialog(shop: Shop)

        fun buttonGotoRestaurantClicked()

        fun updateFromBackPress()

        fun callbackAnimateVertical()

        fun onTooltipShown()

        /**
         * pressedCross is passed to the presenter along with the dismissal.
         */
        fun onTooltipDismissed(pressedCross: Boolean)

        fun onClickFilterHelper()
    }
}
