/*
 * Drives a screen for one subscribed loyalty program, merging the program's pending benefits and a
 * paged list of restaurants from the program's channels into one shared RendererAdapter.
 * `initAdapter` and `initPendingAdapter` register renderers and callbacks.
 * `getPendingBenefitsOrders` and `getChannelsRestaurants` fill the list, and each new page
 * rebuilds it with the pending-benefits row first. Clicks become `NavigationEvent` codes on
 * `navigation` and are tracked. `subscriptionResult` and `origin` must be assigned before any
 * load, because both load paths and their tracking read them.
 */
package com.renretix.loyalties.viewmodels

import android.text.SpannableStringBuilder
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.renretix.R
import com.renretix.baseui.components.rendereradapter.RendererAdapter
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.baseui.utils.ui.ResourceHelper
import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.loyalties.AllianceHeaderRenderer
import com.renretix.loyalties.adapters.PendingBenefitsRenderer
import com.renretix.loyalties.adapters.PendingBenefitsRenderer.PendingBenefitsViewModel
import com.renretix.loyalties.services.AllianceServiceHelper
import com.renretix.loyalties.services.listeners.GetProgramTermListener
import com.renretix.loyalties.tracking.handlers.AllianceDetailTrackingHandler
import com.renretix.models.enums.Origin
import com.renretix.models.errors.ConnectionError
import com.renretix.models.extensions.capitalizeFirstOnly
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.isNull
import com.renretix.models.extensions.space
import com.renretix.models.models.campaign.PickUpPointCampaign
import com.renretix.models.models.filter.shops.Vertical
import com.renretix.models.models.loyalty.LoyaltyBenefit
import com.renretix.models.models.loyalty.ProgramType
import com.renretix.models.models.shopping.CurrentState
import com.renretix.models.models.shopping.Shop
import com.renretix.models.results.ProgramSubscriptionResult
import com.renretix.models.results.ProgramTermsResult
import com.renretix.models.results.SearchRestaurantsResult
import com.renretix.models.utils.PointUtils
import com.renretix.repository.verticaltext.VerticalTextManager
import com.renretix.servicecore.repositories.AlliancesRepository
import com.renretix.servicecore.repositories.ChannelsRepository
import com.renretix.servicecore.repositories.ProfileRepository
import com.renretix.services.restaurantmanager.interfaces.ShopFiltersManager
import com.renretix.shoplist.cells.shop.ShopRenderer
import com.renretix.shoplist.converter.ShopListConverter
import com.renretix.shoplist.converter.ShopListDataEntity
import com.renretix.shoplist.ui.presenter.managers.InitialDataManager
import com.renretix.shoplist.ui.presenter.tasks.UpdateFavoriteTask
import com.renretix.shoplist.ui.vo.VerticalUIModel
import com.renretix.shoplist.wrappers.ShopListContextWrapper
import javax.inject.Inject
import org.koin.core.inject

/**
 * Also acts as the callback for program terms: `gotoWebView` registers it with
 * `AllianceServiceHelper`, and `success` or `error` ends the loader started there.
 */
class SubscribedAllianceViewModel : BaseViewModel(), GetProgramTermListener {

    @Inject
    lateinit var contextWrapper: ShopListContextWrapper

    @Inject
    lateinit var shopFiltersManager: ShopFiltersManager

    @Inject
    lateinit var initialDataManager: InitialDataManager

    @Inject
    lateinit var shopRenderer: ShopRenderer

    @Inject
    lateinit var allianceHeaderRenderer: AllianceHeaderRenderer

    @Inject
    lateinit var pendingBenefitsRenderer: PendingBenefitsRenderer

    @Inject
    lateinit var shopListConverter: ShopListConverter

    @Inject
    lateinit var allianceDetailTrackingHandler: AllianceDetailTrackingHandler

    /**
     * Read inside both load callbacks for tracking, so it must be assigned before a response
     * arrives. Otherwise the lateinit access throws.
     */
    lateinit var origin: Origin

    /**
     * Total restaurant count from the latest response. It is compared with the number of loaded
     * shops to decide whether the adapter should offer another page.
     */
    private var restaurantTotal = 0
    private val allianceServiceHelper by inject<AllianceServiceHelper>()
    private val channelsRepository by inject<ChannelsRepository>()
    private val currentState by inject<CurrentState>()

    /**
     * Accumulates shops across pages and is never cleared here. Its size is the next request's
     * offset, and click lookups search it.
     */
    private var restaurantsOfChannelsList: ArrayList<Shop> = arrayListOf()
    /**
     * Appended to, not replaced, on each `getPendingBenefitsOrders` success. A non-empty list
     * makes every `updateListView` prepend the benefits row.
     */
    private var pendingBenefitsOrders: ArrayList<LoyaltyBenefit> = arrayListOf()
    val rendererAdapter by inject<RendererAdapter>()
    private val verticalTextManager by inject<VerticalTextManager>()
    private val alliancesRepository by inject<AlliancesRepository>()
    private val profileRepository by inject<ProfileRepository>()
    private val resourceHelper by inject<ResourceHelper>()

    private val updateFavoriteTask by inject<UpdateFavoriteTask>()

    /**
     * Set by `onItemClicked` and read by `onFinishPreOrderDialog`, so that dialog result must
     * follow a shop click.
     */
    private lateinit var selectedRestaurantView: View

    var benefitsName: String? = String.empty()

    var subscriptionResult: ProgramSubscriptionResult? = null

    /**
     * Posted as true when the response reports zero restaurants, and false otherwise.
     */
    var restaurantSectionVisibility = MutableLiveData<Boolean>()

    /**
     * On failure only the loader is hidden, and no navigation is emitted.
     */
    override fun error(e: Throwable, c: ConnectionError) {
        this.hideLoader()
    }

    /**
     * Sends the terms text to the observer as a web-view navigation event.
     */
    override fun success(result: ProgramTermsResult) {
        hideLoader()
        navigation.value = NavigationEvent(
                code = NAVIGATION_WEBVIEW,
                data = result.termsCondition
        )
    }

    /**
     * Does nothing when the current state has no point. With 120 restaurants in total, the pages
     * end at 50, 100 and 120 loaded shops. `moreItems` is 50<120 and 100<120, so both are true,
     * and then 120<120 is false, which stops paging.
     */
    fun getChannelsRestaurants(loadMore: Boolean = false) {
        if (PointUtils.hasCurrentStatePoint(currentState)) {
            channelsRepository.getChannelsItems(
                    parameters = getQueryParams(),
                    success = { response ->
                        restaurantTotal = response.numberOfRestaurantsInvolvedInQuery
                        val areRestaurantsEmpty = restaurantTotal == 0
                        if (areRestaurantsEmpty) {
                            // When the total is zero, the shop renderer is dropped so the adapter
                            // shows no shop rows.
                            rendererAdapter.removeRenderer(shopRenderer)
                        }
                        restaurantSectionVisibility.value = areRestaurantsEmpty
                        restaurantsOfChannelsList.addAll(response.shops)

                        val channelsFullViewModelList = shopListConverter.getChannelsFullViewModelList(ShopListDataEntity.builder()
                                .withShopList(restaurantsOfChannelsList)
                                .withChannels(initialDataManager.channels)
                                .withVerticalUIModel(VerticalUIModel(vertical, verticalTextManager))
                                .withShopsQuantity(restaurantsOfChannelsList.size)
                                .build())

                        updateListView(channelsFullViewModelList, restaurantsOfChannelsList.size < restaurantTotal)

                        if (!loadMore) {
                            // Tracks only the first page. Pages requested through `onLoadMore`
                            // pass `loadMore = true` and are not tracked again.
                            allianceDetailTrackingHandler.trackSubscriptionDetailLoaded(
                                    searchInfo = response,
                                    programId = subscriptionResult?.program?.id,
                                    pendingOrders = pendingBenefitsOrders,
                                    origin = origin
                            )
                        }
                    }
            )
        }
    }

    /**
     * Builds the request for the next page from the session, the current point and the context
     * wrapper.
     */
    private fun getQueryParams(): MutableMap<String, String> {
        val queryMap: MutableMap<String, String> = mutableMapOf()
        queryMap[ChannelParam.COUNTRY] = session.returnCountryId().toString()
        queryMap[ChannelParam.POINT] = currentState.point
        queryMap[ChannelParam.WITH_FILTERS] = true.toString()
        queryMap[ChannelParam.INCLUDE_PAYMENT_METHODS] = contextWrapper.getIncludePaymentMethods(session)
        // The offset equals the number of shops already loaded: 0 on the first call, then 50, then
        // 100, matching the page size of 50 below.
        queryMap[ChannelParam.OFFSET] = restaurantsOfChannelsList.size.toString()
        queryMap[ChannelParam.MAX] = "50"
        queryMap[ChannelParam.GA_CLIENT_ID] = contextWrapper.getGaClientId().toString()
        queryMap[ChannelParam.GA_TRACKING_ID] = contextWrapper.getGaDefaultTrackingId()
        // The channel filter is added only when the subscribed program has a non-empty channel
        // value. Otherwise the request carries no channel restriction.
        subscriptionResult?.let { subscription ->
            subscription.program?.channel?.let {
                if (it.isNotEmpty()) {
                    queryMap[ChannelParam.CHANNELS] = it.toString()
                }
            }
        }

        return queryMap
    }

    /**
     * Wires shop clicks, favourites and paging to this view model and adds the header and shop
     * renderers. It should run before the first restaurant load so the returned items have
     * renderers.
     */
    fun initAdapter() {
        shopRenderer.onClick(::onItemClicked)
        shopRenderer.onFavourite(::updateFavoriteByUser)
        allianceHeaderRenderer.setProgramType(subscriptionResult?.program?.type)
        rendererAdapter.addRenderer(shopRenderer)
        rendererAdapter.addRenderer(allianceHeaderRenderer)
        // Each paging request from the adapter fetches the next page with `loadMore` set, which
        // skips the first-load tracking.
        rendererAdapter.onLoadMore {
            getChannelsRestaurants(true)
        }
        rendererAdapter.onGetPagingLayout {
            R.layout.row_paging_double
        }
        rendererAdapter.onGetErrorLayout {
            R.layout.error_cell
        }
    }

    /**
     * Adds the renderer for the pending-benefits row and routes its clicks to
     * `onPendingBenefitsClicked`.
     */
    fun initPendingAdapter() {
        pendingBenefitsRenderer.onPendingBenefitsClick { pendingBenefits ->
            onPendingBenefitsClicked(pendingBenefits)
        }
        rendererAdapter.addRenderer(pendingBenefitsRenderer)
    }

    /**
     * Stores the clicked view before routing, because the later navigation events carry it.
     */
    private fun onItemClicked(view: View, shopId: Long?, position: Int, eventLabel: String) {
        selectedRestaurantView = view
        this.onRecyclerViewListClicked(shopId, position)
    }

    /**
     * Continues after the pre-order dialog. Pick-up point shops go to the pick-up detail with
     * `hasPickUpPoint` set to true, and all other shops go to the normal detail.
     */
    fun onFinishPreOrderDialog(shop: Shop) {
        val isPickUpPoint = PickUpPointCampaign.isPickUpPoint(shop, currentState.fwfPickupPoint)

        if (isPickUpPoint) {
            navigation.value = NavigationEvent(
                    code = NAVIGATION_SHOP_DETAIL_PICKUP,
                    data = ChannelNavigationEvent(shop, vertical, selectedRestaurantView, true)
            )
        } else {
            navigation.value = NavigationEvent(
                    code = NAVIGATION_SHOP_DETAIL,
                    data = ChannelNavigationEvent(shop, vertical, selectedRestaurantView)
            )
        }

    }


    /**
     * Checks are ordered: a pick-up point shop gets the pick-up dialog even if it also allows
     * pre-order. The click is tracked after whichever event is emitted.
     */
    private fun onRecyclerViewListClicked(shopId: Long?, position: Int) {
        val shop = getRestaurant(shopId)

        when {
            PickUpPointCampaign.isPickUpPoint(
                    shop,
                    currentState.fwfPickupPoint
            ) -> navigation.value = NavigationEvent(
                    code = NAVIGATION_PICKUP_DIALOG,
                    data = ChannelNavigationEvent(shop, vertical, selectedRestaurantView)
            )

            shop.isPreorderAvailable() -> navigation.value = NavigationEvent(
                    code = NAVIGATION_PREORDER_DIALOG,
                    data = ChannelNavigationEvent(shop, vertical, selectedRestaurantView)
            )

            else -> navigation.value = NavigationEvent(
                    code = NAVIGATION_SHOP_DETAIL,
                    data = ChannelNavigationEvent(shop, vertical, selectedRestaurantView)
            )
        }
        allianceDetailTrackingHandler.trackShopClicked(shop, position, currentState.point)
    }

    // Falls back to an empty shop when no loaded shop matches the id
    private fun getRestaurant(restaurantId: Long?): Shop {
        var restaurant = Shop()
        // The scan continues past a match, so if two loaded shops share an id, the later one is
        // returned.
        for (item in restaurantsOfChannelsList) {
            if (item.id == restaurantId) {
                restaurant = item
            }
        }
        return restaurant
    }

    /**
     * Every navigation event and the vertical UI model receive this same fixed
     * `Vertical.fakeVertical` value.
     */
    private val vertical: Vertical
        get() = Vertical.fakeVertical

    /**
     * Only calls the profile repository. The loaded shop list is not changed here.
     */
    private fun updateFavoriteByUser(restaurantId: Long, addFav: Boolean) {
        if (addFav) {
            profileRepository.addUserFavorite(restaurantId)
        } else {
            profileRepository.deleteUserFavorite(restaurantId)
        }
    }

    /**
     * Builds the full adapter list: at most one `PendingBenefitsViewModel` row, followed by the
     * converter's items in order. `moreItems` tells the adapter whether to show the paging row.
     */
    fun updateListView(restaurantsList: ArrayList<Any>, moreItems: Boolean) {
        val channels = arrayListOf<Any>()
        if (pendingBenefitsOrders.isNotEmpty()) {
            channels.addAll(listOf(PendingBenefitsViewModel(pendingBenefitsOrders, benefitsName
                    ?: "")))
        }
        channels.addAll(restaurantsList)

        rendererAdapter.setItems(channels, moreItems)
    }

    /**
     * Query keys sent with the channel restaurants request.
     */
    object ChannelParam {
        const val COUNTRY = "country"
        const val AREA = "area"
        const val POINT = "point"
        const val WITH_FILTERS = "withFilters"
        const val INCLUDE_PAYMENT_METHODS = "includePaymentMethods"
        const val OFFSET = "offset"
        const val MAX = "max"
        const val GA_CLIENT_ID = "gaClientId"
        const val GA_TRACKING_ID = "gaTrackingId"
        const val CHANNELS = "channels"
    }

    /**
     * Codes posted on `navigation`. The observer tells events apart by these values, and each
     * payload type depends on the code.
     */
    companion object {
        const val NAVIGATION_WEBVIEW = 0
        const val NAVIGATION_PICKUP_DIALOG = 1
        const val NAVIGATION_PREORDER_DIALOG = 2
        const val NAVIGATION_SHOP_DETAIL = 3
        const val NAVIGATION_SHOP_DETAIL_PICKUP = 4
        const val NAVIGATION_ORDER_RECEIPT = 5
    }

    /**
     * Payload for the dialog and shop-detail codes. It carries the shop and the view that was
     * tapped.
     */
    inner class ChannelNavigationEvent(val shop: Shop, val vertical: Vertical?, val navigationRestView: View, val hasPickUpPoint: Boolean = false)

    /**
     * Payload for `NAVIGATION_ORDER_RECEIPT`.
     */
    inner class OrderDetailNavigationEvent(val orderId: Long, val orderState: String, val orderStatusTime: String)

    fun getAllianceType(): ProgramType? {
        return subscriptionResult?.program?.type
    }

    /**
     * Returns an empty string when there is no subscription, program or banner.
     */
    fun getProgramImage(): String {
        return subscriptionResult?.program?.bannerDetail ?: String.empty()
    }

    /**
     * Registers this view model only when no terms listener is set, so an existing listener is
     * kept. Without a program id, no request is sent.
     */
    fun gotoWebView() {
        this.showLoader()
        if (allianceServiceHelper.getProgramTermsListener.isNull()) {
            allianceServiceHelper.getProgramTermsListener = this
        }
        subscriptionResult?.program?.id?.let { allianceServiceHelper.getProgramTerms(it) }
    }

    /**
     * Splits on single spaces, passes each word through `capitalizeFirstOnly`, and rejoins the
     * words with one space each. The trailing space is trimmed, so two words give "word word" with
     * no space at the end.
     */
    private fun toTitleCase(toTitleCase: String): String = toTitleCase.split(String.space()).toMutableList().fold(String.empty()) { acc, s -> "$acc${s.capitalizeFirstOnly()}${String.space()}" }.trim()

    fun getProgramName(): String {
        return subscriptionResult?.program?.name ?: String.empty()
    }

    /**
     * Returns an empty builder when there is no subscription. Otherwise it builds, for example,
     * "Ana Diaz <separator> DNI 123 ", where each part appears only when non-empty and every part
     * ends in a space.
     */
    fun getProgramInfo(): SpannableStringBuilder {
        val infoBuilder = subscriptionResult?.subscription?.let {
            var infoString = ""
            if (!it.name.isNullOrEmpty()) {
                infoString += "${toTitleCase(it.name)} "
            }
            if (!it.lastName.isNullOrEmpty()) {
                infoString += "${toTitleCase(it.lastName)} "
            }
            // The separator is added only after a name or last name, so document data alone shows
            // without it.
            if (infoString.isNotEmpty()) {
                infoString += "${resourceHelper.getString(R.string.resto_separator)} "
            }
            if (it.documentType.isNotEmpty()) {
                infoString += "${it.documentType} "
            }
            if (it.document.isNotEmpty()) {
                infoString += "${it.document} "
            }
            SpannableStringBuilder(infoString)
        } ?: SpannableStringBuilder("")

        return infoBuilder
    }

    /**
     * Requires a program id, because `!!` throws when the subscription or its program is missing.
     * On success the adapter is replaced with only the pending-benefits row. Tracking then runs
     * with an empty search result when a point exists, and the trailing lambda only hides the
     * loader.
     */
    fun getPendingBenefitsOrders() {
        this.showLoader()
        alliancesRepository.getPendingBenefits(subscriptionResult?.program?.id!!, {
            pendingBenefitsOrders.addAll(it.pendingBenefits)
            val pendingBenefitsViewModel = listOf(
                    PendingBenefitsViewModel(
                            pendingBenefitsOrders,
                            benefitsName ?: ""
                    )
            )
            rendererAdapter.setItems(pendingBenefitsViewModel)
            if (PointUtils.hasCurrentStatePoint(currentState)) {
                allianceDetailTrackingHandler.trackSubscriptionDetailLoaded(
                        searchInfo = SearchRestaurantsResult(),
                        programId = subscriptionResult?.program?.id,
                        pendingOrders = pendingBenefitsOrders,
                        origin = origin
                )
            }
        }) {
            this.hideLoader()
        }

    }

    /**
     * The order state is always sent as "CONFIRMED". The tracked position is the benefit's index
     * in `pendingBenefitsOrders`, or -1 if the benefit is not found there.
     */
    fun onPendingBenefitsClicked(pendingBenefits: LoyaltyBenefit) {
        navigation.value = NavigationEvent(
                code = NAVIGATION_ORDER_RECEIPT,
                data = OrderDetailNavigationEvent(pendingBenefits.orderId, "CONFIRMED", pendingBenefits.registeredDate)
        )

        allianceDetailTrackingHandler.trackPendingRewardClicked(
                loyaltyMiles = pendingBenefits,
                position = pendingBenefitsOrders.indexOf(pendingBenefits)
        )
    }
}
