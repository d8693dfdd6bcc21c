/*
 * Loads a paged list of shops for one selected channel and drives the screen through integer codes
 * posted on event and through lambdas the view assigns. After init stores the channel and
 * registers this object as the listener of ChannelManager and CampaignManager, getSearchFlag reads
 * two feature flags and then starts loading through getOnlinePaymentMethodIds. That method either
 * asks for online payment method ids first, with loading continuing in
 * onOnlinePaymentMethodIdsSuccess, or calls getChannels directly. Each page arrives in
 * onChannelsItemsSuccess or onChannelsItemsFailure, which append shops to channelsItemList,
 * advance pagingManager, set operationState and post an event. After onRefineApply, later pages
 * are requested with the query map of shopFiltersManager's filter preference instead of
 * getQueryParams.
 */
package com.renretix.customercomms.channels

import androidx.lifecycle.MutableLiveData
import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.campaign.core.networking.managers.CampaignManager
import com.renretix.campaign.models.Details
import com.renretix.campaign.models.results.CampaignDetailResult
import com.renretix.funwithflags.Features
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.enums.OpenOrigin
import com.renretix.models.errors.ConnectionError
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.notNull
import com.renretix.models.models.ChannelData
import com.renretix.models.models.campaign.PickUpPointCampaign
import com.renretix.models.models.filter.shops.RestaurantAvailableSearchFilters
import com.renretix.models.models.filter.shops.RestaurantsForFilterQueryParameters
import com.renretix.models.models.filter.shops.Vertical
import com.renretix.models.models.shopping.Channel
import com.renretix.models.models.shopping.CurrentState
import com.renretix.models.models.shopping.RefineOptions
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.utils.BusinessType
import com.renretix.repository.verticaltext.VerticalTextManager
import com.renretix.services.restaurantmanager.interfaces.ShopFiltersManager
import com.renretix.services.restaurantmanager.paging.PagingManager
import com.renretix.models.models.filter.UserRestaurantFilterPreference
import com.renretix.shoplist.converter.ShopListConverter
import com.renretix.shoplist.converter.ShopListDataEntity
import com.renretix.shoplist.services.BaseFilterPreference
import com.renretix.shoplist.ui.presenter.managers.InitialDataManager
import com.renretix.shoplist.ui.vo.VerticalUIModel
import com.renretix.shoplist.wrappers.ShopListContextWrapper
import com.renretix.shoplist.wrappers.ShopListTrackingWrapper
import javax.inject.Inject

/**
 * The lateinit lambdas below must be assigned by the view before any result callback runs, and
 * init must run before any request, because init sets channelParameters and registers the
 * listeners.
 */
class ChannelViewModel : BaseViewModel(), ChannelManager.ChannelsListener, CampaignManager.Listener {

    @Inject
    lateinit var shopListContextWrapperImpl: ShopListContextWrapper

    @Inject
    lateinit var pagingManager: PagingManager

    @Inject
    lateinit var shopListConverterDataModel: ShopListDataEntity

    @Inject
    lateinit var shopListTrackingWrapper: ShopListTrackingWrapper

    @Inject
    lateinit var shopListConverter: ShopListConverter

    @Inject
    lateinit var channelTrackingWrapper: ChannelTrackingWrapper

    @Inject
    lateinit var initialDataManager: InitialDataManager

    @Inject
    lateinit var shopFiltersManager: ShopFiltersManager

    @Inject
    lateinit var fwfExecutor: FwfExecutor

    /**
     * Its channel-kind flags decide which single filter key getQueryParams adds; a null channel
     * falls to the plain channel-id query.
     */
    private var selectedChannel: Channel? = null
    /**
     * Its channelId is overwritten by setUpChannelsId before every unfiltered request.
     */
    private var channelParameters: RestaurantsForFilterQueryParameters? = null

    /**
     * Receives whether the campaign button is shown, the campaign id and its details.
     */
    lateinit var showCampaignDetailButton: (Boolean, Long?, Details?) -> Unit
    /**
     * Receives the full adapter list built from every page loaded so far, and whether more pages
     * remain.
     */
    lateinit var loadChannelItems: (ArrayList<Any>, Boolean) -> Unit
    /**
     * Fallback returned by getVertical when there are no launcher verticals and the deep link
     * business type differs from the channel's.
     */
    lateinit var fakeVertical: Vertical
    lateinit var showItemDetail: (Shop, Boolean) -> Unit
    lateinit var showPreOrderAdviceDialog: (Shop?, Vertical?) -> Unit
    lateinit var showPickUpPointDialog: (Shop?, Vertical?) -> Unit

    /**
     * Set only by onRefineApply; while true, getNextPage uses the filter preference query and
     * first-page tracking sends a paging event instead of an enter event.
     */
    private var filterAdded = false
    /**
     * Set when a shop detail is opened, so trackComeFromDetail sends exactly one enter event on
     * return.
     */
    private var isDetailLoaded = false
    private var selectedPosition = 0
    /**
     * Stored before the request so onCampaignDetailLoaded can pass it to showCampaignDetailButton.
     */
    var campaignId: Long? = null
    var campaignDetails: Details? = null

    /**
     * These Koin properties are resolved lazily from the root scope on first access.
     */
    private val campaignManager: CampaignManager by getKoin().rootScope.inject()

    private val currentState: CurrentState by getKoin().rootScope.inject()

    private val userFavoriteManager: UserFavoriteManager by getKoin().rootScope.inject()

    private val channelManager: ChannelManager by getKoin().rootScope.inject()

    private val verticalTextManager: VerticalTextManager by getKoin().rootScope.inject()

    private val checkoutStateRepository: CheckoutStateRepository by getKoin().rootScope.inject()

    /**
     * Loaded in init; an empty list when the initial data manager has none.
     */
    private var channelsList: List<Channel> = emptyList()
    private var verticalsList: List<Vertical> = emptyList()
    /**
     * Holds the shops of every page loaded so far; cleared only by onRefineApply and the error
     * retry in onEmptyButtonTapped.
     */
    private val channelsItemList = ArrayList<Shop>()
    /**
     * Starts as STATE_LOADING, and getNextPage ignores requests while it stays there.
     */
    private var operationState = STATE_LOADING
    /**
     * Carries the screen codes from the companion object, such as SHOW_LOADING_SCREEN or
     * ADD_FILTER.
     */
    var event = MutableLiveData<Int>()

    /**
     * Empty until onOnlinePaymentMethodIdsSuccess stores the ids.
     */
    private var onlinePaymentMethodsIds: String = String.empty()
    /**
     * Reused for every unfiltered request; keys are overwritten but not removed, so a key written
     * by an earlier request is still sent in later ones.
     */
    private val queryParams = HashMap<String, String>()
    /**
     * Filled in gradually by the payment-id flow and getChannelData, then returned by
     * getChannelData.
     */
    private val channelData = ChannelData()

    /**
     * True when the deep link marks online payment or the selected channel is an online-payment
     * channel; a null channel counts as false.
     */
    private fun channelRequireOnlinePaymentIds(): Boolean = this.session.getDeepLink().isOnlinePayment || this.selectedChannel?.isOnlinePaymentChannel == true

    /**
     * The argument is the totalItems value from onChannelsItemsSuccess, with 0 when it is null.
     * The page counter is advanced before hasMorePages is read, and the adapter list is rebuilt
     * from all accumulated shops rather than from the new page alone.
     */
    private fun convertInfoForAdapter(totalPages: Int) {
        pagingManager.incrementPageNumber()
        pagingManager.totalItems = totalPages
        shopListConverterDataModel.shopList = channelsItemList
        shopListConverterDataModel.channels = channelsList.toList()
        shopListConverterDataModel.shopsQuantity = pagingManager.totalItems
        shopListConverterDataModel.verticalUIModel = VerticalUIModel(getVertical(), verticalTextManager)
        loadChannelItems(shopListConverter.getChannelsFullViewModelList(shopListConverterDataModel), pagingManager.hasMorePages())
    }

    /**
     * Linear scan over the loaded shops; returns the first shop with a matching id, or null when
     * there is none.
     */
    private fun getChannelItemFromList(shopId: Long?): Shop? {
        for (channel in channelsItemList) {
            if (channel.id == shopId) {
                return channel
            }
        }
        return null
    }

    /**
     * setUpChannelsId must run first because the else branch of getQueryParams reads the channelId
     * it writes.
     */
    private fun getChannels() {
        setUpChannelsId()
        channelManager.getChannelsItems(getQueryParams())
    }

    // Non-restaurant channels report an empty vertical name
    private fun getCurrentVerticalName(): String? {
        // A null selectedChannel also yields the empty string, because null is not equal to
        // RESTAURANT.
        return if (selectedChannel?.businessType != BusinessType.RESTAURANT) String.empty() else null
    }

    /**
     * Uses the query map of the preference held by shopFiltersManager instead of queryParams, so
     * paging follows the chosen refine options.
     */
    private fun getFilteredChannel() {
        val filterMap = shopFiltersManager.getFilterPreference().createQueryMap()
        channelManager.getChannelsItems(filterMap)
    }

    /**
     * With online payment required, loading is split into two steps: the ids are requested here
     * and getChannels runs from onOnlinePaymentMethodIdsSuccess. A null countryId is sent as the
     * string "null".
     */
    internal fun getOnlinePaymentMethodIds() {
        val onlinePaymentIds = channelRequireOnlinePaymentIds()
        if (onlinePaymentIds) {
            channelManager.getOnlinePaymentMethodIds(channelParameters?.countryId.toString())
            channelData.withOnlinePaymentMethods = true
        } else {
            getChannels()
        }
    }

    /**
     * Calling toString on a nullable value turns null into the string "null", so missing
     * parameters are sent as that text rather than left out.
     */
    private fun getQueryParams(): Map<String, String> {
        queryParams[QUERY_INPUT_COUNTRY] = channelParameters?.countryId.toString()
        queryParams[QUERY_INPUT_AREA] = channelParameters?.area.toString()
        queryParams[QUERY_INPUT_POINT] = channelParameters?.point.toString()
        queryParams[QUERY_INPUT_FILTER] = true.toString()
        queryParams[QUERY_INPUT_OFFSET] = pagingManager.offset.toString()
        queryParams[QUERY_INPUT_MAX] = pagingManager.pageSize.toString()
        queryParams[QUERY_INPUT_GA_CLIENT_ID] = channelParameters?.gaClientId.toString()
        queryParams[QUERY_INPUT_GA_TRACKING_ID] = channelParameters?.gaTrackingId.toString()
        queryParams[QUERY_INCLUDE_PAYMENT_METHODS] = channelParameters?.includedPaymentMethods.toString()

        // Only the first matching flag applies; a channel flagged as both stamp and discount gets
        // withStamps and not withDiscount.
        when {
            selectedChannel?.isStampChannel == true -> {
                queryParams[QUERY_INPUT_WITH_STAMPS] = true.toString()
            }
            selectedChannel?.isDiscountChannel == true -> {
                queryParams[QUERY_INPUT_WITH_DISCOUNT] = true.toString()
            }
            selectedChannel?.isFavoriteChannel == true -> {
                queryParams[QUERY_INPUT_FAVORITE] = true.toString()
            }
            selectedChannel?.isOnlyNewChannel == true -> {
                queryParams[QUERY_INPUT_NEW] = true.toString()
            }
            selectedChannel?.isBestRating == true -> {
                queryParams[QUERY_INPUT_MIN_RATING] = MIN_RATING.toString()
            }
            selectedChannel?.isOnlinePaymentChannel == true -> {
                // Sends whatever ids are stored, which is the empty string if
                // onOnlinePaymentMethodIdsSuccess has not run.
                onlinePaymentMethodsIds.let { queryParams[ONLINE_PAYMENT_METHODS] = it }
            }
            selectedChannel?.isFreeShipping == true -> {
                queryParams[QUERY_INPUT_WITH_FREE_SHIPPING] = true.toString()
            }
            else -> {
                // Reached for ordinary channels; the business type is added only when a vertical
                // is present, and the channel ids always are.
                channelParameters?.vertical?.let { queryParams[QUERY_INPUT_BUSINESS_TYPE] = it.businessType }
                queryParams[QUERY_INPUT_CHANNELS] = channelParameters?.channelId.toString()
            }
        }
        return queryParams
    }

    /**
     * Builds a comma-separated id list; for example, selected id 12 with an own-delivery deep link
     * and a tracking channel of id 40 gives "12,40". A null selected channel gives "null".
     */
    private fun setUpChannelsId(): String? {
        val mutableChannelsIds = StringBuilder(selectedChannel?.id.toString())
        val tracking = initialDataManager.getDeepLinkChannel("tracking")
        if (session.deepLink.isOwnDelivery && tracking != null) {
            mutableChannelsIds.append(",").append(tracking.id.toString())
        }
        // Covers deep links that require online payment even when the channel itself is not an
        // online-payment channel.
        if (session.getDeepLink().isOnlinePayment) {
            queryParams[ONLINE_PAYMENT_METHODS] = onlinePaymentMethodsIds
        }
        channelParameters?.channelId = mutableChannelsIds.toString()
        return channelParameters?.channelId
    }

    /**
     * Runs its setup only while no filter has been selected, so later pages keep the user's
     * choices. channelParameters must be non-null here because of the !! operator.
     */
    private fun setupFilterManager(filters: RestaurantAvailableSearchFilters) {
        if (!shopFiltersManager.hasSelectedAnyFilter()) {
            val filterPreference: BaseFilterPreference = UserRestaurantFilterPreference(channelParameters!!, pagingManager)
            filterPreference.createQueryMap()
            shopFiltersManager.setFilterPreference(filterPreference)
            shopFiltersManager.setShopAvailableSearchFilters(filters)
            shopFiltersManager.setUpAllAvailablePaymentMethods()
            // Refine starts with an empty list of chosen options and the sorting configuration
            // taken from the context wrapper.
            shopFiltersManager.setUpFiltersForRefine(ArrayList(), shopListContextWrapperImpl.getSortingConfiguration(session))
            shopFiltersManager.getFilterPreference()
        }
    }

    private fun trackEnterToChannel() {
        channelTrackingWrapper.enterChannel(channelsItemList,
                channelsList, verticalsList, getCurrentVerticalName(), session.deepLink.completeUrl, pagingManager.totalItems, currentState.requestOrigin)

    }

    /**
     * The cast requires that the held preference is a UserRestaurantFilterPreference, which is the
     * type setupFilterManager installs.
     */
    private fun trackUpdateFilter() {
        val deepLink = session.deepLink.completeUrl
        channelTrackingWrapper.trackUpdateFilter(channelsItemList, channelsList, verticalsList, deepLink, pagingManager.totalItems, OpenOrigin.CHANNEL.origin, shopFiltersManager.getFilterPreference() as UserRestaurantFilterPreference)
    }

    /**
     * Called after convertInfoForAdapter has advanced the page counter. Without a refine, the
     * first page sends an enter event; any other page sends a paging event with the page's item
     * count.
     */
    private fun trackingChannelWithItems(totalPages: Int) {
        if (pagingManager.isShowingFirstPage && !filterAdded) {
            trackEnterToChannel()
        } else {
            channelTrackingWrapper.trackPaging(channelsItemList.size, pagingManager.totalItems,
                    this.selectedChannel?.keyName, totalPages, pagingManager.currentPage)
        }
    }

    fun cleanRequestOrigin() {
        currentState.requestOrigin = String.empty()
    }

    /**
     * The request is made only when the campaign-details flag is enabled; otherwise no campaign
     * callback follows and the button is left unchanged.
     */
    fun getCampaignDetail(campaignId: Long) {
        this.campaignId = campaignId

        fwfExecutor.getFeatures {
            get(Features.ANDROID_CAMPAIGN_DETAILS_CHANNEL.value, false, true) { result ->
                if (result.isEnabled) {
                    campaignManager.getCampaignDetail(campaignId)
                }
            }
        }
    }

    /**
     * Null channel id or name values are stored as the string "null".
     */
    fun getChannelData(): ChannelData {
        channelData.channelId = channelParameters?.channelId.toString()
        channelData.channelName = selectedChannel?.keyName.toString()
        channelData.isFromChannel = true
        return channelData
    }

    val channelName: String?
        get() {
            return selectedChannel?.keyName
        }

    val channelsIds: String
        get() {
            return channelParameters?.channelId.toString()
        }

    /**
     * With launcher verticals, this returns the first vertical matching the channel's business
     * type, or null if none matches. Without launcher verticals, it looks up the vertical by
     * business type when the deep link has the same type, and otherwise returns fakeVertical.
     */
    fun getVertical(): Vertical? {
        return if (verticalsList.isNotEmpty()) {
            verticalsList.firstOrNull { it.businessType == selectedChannel?.businessType?.value }
        } else {
            if (session.deepLink.businessType == selectedChannel?.businessType?.value) {
                verticalTextManager.getVerticalByBusinessType(selectedChannel?.businessType?.value)
            } else {
                fakeVertical
            }
        }
    }

    /**
     * Registers this object as the only listener of each manager, replacing any listener set
     * earlier.
     */
    fun init(selectedChannel: Channel?, channelParameters: RestaurantsForFilterQueryParameters?, fakeVertical: Vertical) {
        this.selectedChannel = selectedChannel
        channelsList = initialDataManager.getChannels() ?: emptyList()
        verticalsList = initialDataManager.getLauncherVerticals() ?: emptyList()
        this.channelParameters = channelParameters
        channelManager.channelsListener = this
        campaignManager.campaignListener = this
        channelTrackingWrapper.selectedChannelName = selectedChannel?.keyName
        this.fakeVertical = fakeVertical
    }

    /**
     * Unregisters only while still the current listener, so a newer ViewModel that has taken over
     * keeps its registration.
     */
    override fun onCleared() {
        if (channelManager.channelsListener === this) {
            channelManager.channelsListener = null
        }
        if (campaignManager.campaignListener === this) {
            campaignManager.campaignListener = null
        }
        super.onCleared()
    }

    override fun onCampaignDetailFailed(connectionError: ConnectionError) {
        showCampaignDetailButton(false, null, null)
    }

    override fun onCampaignDetailLoaded(responseValue: CampaignDetailResult) {
        // Keeps the earlier details when the response has none; the button is shown only when the
        // response itself has details.
        campaignDetails = responseValue.details ?: campaignDetails
        showCampaignDetailButton(responseValue.details.notNull(), campaignId, campaignDetails)
    }

    /**
     * Both cases set STATE_ERROR, so a tap on the empty-state button retries; only the posted
     * screen differs.
     */
    override fun onChannelsItemsFailure(connectionError: ConnectionError) {
        if (!connectionError.isUnavailableError()) {
            operationState = STATE_ERROR
            event.postValue(SHOW_ERROR_SCREEN)
        } else {
            operationState = STATE_ERROR
            event.postValue(GO_TO_UNAVAILABLE_PAGE)
        }
    }

    /**
     * Shops are appended before the list is checked, so a later empty page after earlier results
     * still takes the loaded branch. For example, a first page of 20 shops with totalItems 45 sets
     * STATE_LOADED, shows 20 rows and posts HIDE_LOADING_SCREEN. A first page with no shops sends
     * an enter event and shows the no-result screen.
     */
    override fun onChannelsItemsSuccess(items: List<Shop>?, filters: RestaurantAvailableSearchFilters?, totalItems: Int?) {
        if (null != filters) {
            this.setupFilterManager(filters)
            this.trackUpdateFilter()
        }
        items?.let { channelsItemList.addAll(it) }
        if (channelsItemList.isNotEmpty()) {
            operationState = STATE_LOADED
            convertInfoForAdapter(totalItems ?: 0)
            event.postValue(HIDE_LOADING_SCREEN)
            trackingChannelWithItems(items?.size ?: 0)
        } else {
            trackEnterToChannel()
            operationState = STATE_EMPTY_RESULT
            event.postValue(SHOW_NO_RESULT_SCREEN)
        }
    }

    /**
     * An error retry resets paging and clears the list, then reloads through getChannels with the
     * payment ids already stored. On an empty result the tap posts GO_BACK.
     */
    fun onEmptyButtonTapped() {
        when (operationState) {
            STATE_ERROR -> {
                pagingManager.resetPageNumber()
                channelsItemList.clear()
                event.postValue(SHOW_LOADING_SCREEN)
                getChannels()
            }

            STATE_EMPTY_RESULT -> {
                event.postValue(GO_BACK)
            }

            else -> {
                // NOTHING
            }
        }
    }

    /**
     * Pick-up point status is recomputed for the shop confirmed in the pre-order dialog.
     */
    fun onFinishPreOrderDialog(shopItem: Shop?) {
        isDetailLoaded = true
        val isPickUpPoint = PickUpPointCampaign.isPickUpPoint(shopItem, currentState.fwfPickupPoint)
        shopItem?.let {
            showItemDetail(it, isPickUpPoint)
        }
    }

    /**
     * The click is tracked even when no loaded shop has the id. Pick-up point shops open their
     * dialog first, then pre-order shops open theirs, and any other shop opens its detail
     * directly. The cast needs the held filter preference to be a UserRestaurantFilterPreference.
     */
    fun onItemClicked(shopId: Long?, position: Int) {
        val shopItem = getChannelItemFromList(shopId)
        selectedPosition = position
        val point = currentState.point
        val completeUrl = session.deepLink.completeUrl
        val userPreference = shopFiltersManager.getFilterPreference() as UserRestaurantFilterPreference

        channelTrackingWrapper.shopClickEvent(shopItem, position, channelsList, point, completeUrl, userPreference)
        if (PickUpPointCampaign.isPickUpPoint(shopItem, currentState.fwfPickupPoint)) {
            showPickUpPointDialog(shopItem, getVertical())
        } else if (shopItem != null && shopItem.isPreorderAvailable) {
            showPreOrderAdviceDialog(shopItem, getVertical())
        } else {
            isDetailLoaded = true
            shopItem?.let {
                showItemDetail(it, false)
            }
        }
    }

    /**
     * The ids are stored before getChannels so that getQueryParams and setUpChannelsId can send
     * them.
     */
    override fun onOnlinePaymentMethodIdsSuccess(onlinePaymentMethodsIds: String) {
        this.onlinePaymentMethodsIds = onlinePaymentMethodsIds
        channelData.onlinePaymentMethodIds = onlinePaymentMethodsIds
        getChannels()
    }

    /**
     * The list is cleared and paging reset before the request, so results restart from the first
     * page. The loading event is posted after the request is issued.
     */
    fun onRefineApply(options: RefineOptions) {
        channelsItemList.clear()
        filterAdded = true
        pagingManager.resetPageNumber()
        shopFiltersManager.setSelectedPaymentMethod(options.selectedPaymentMethods.orEmpty())
        shopFiltersManager.setSelectedSortingOption(options.selectedSortingOption)
        shopFiltersManager.setChannelsIds(channelsIds)
        shopFiltersManager.setUpAllAvailablePaymentMethods()
        getFilteredChannel()
        event.postValue(SHOW_LOADING_SCREEN)
    }

    /**
     * Requests made while operationState is STATE_LOADING are ignored, and filterAdded decides
     * which query is used.
     */
    fun getNextPage() {
        if (operationState != STATE_LOADING) {
            if (filterAdded) {
                getFilteredChannel()
            } else {
                getChannels()
            }
        }
    }

    /**
     * One-shot: the flag is cleared so that repeated calls send only one enter event per opened
     * detail.
     */
    fun trackComeFromDetail() {
        if (isDetailLoaded) {
            isDetailLoaded = false
            trackEnterToChannel()
        }
    }

    fun trackFilterScreenOpened() {
        channelTrackingWrapper.trackEnterFilterScreen(session)
    }

    fun trackLeaveChannel() {
        channelTrackingWrapper.trackLeaveChannel(channelsItemList,
                channelsList, verticalsList, session.deepLink.completeUrl, pagingManager.totalItems, currentState.requestOrigin)
    }

    fun updateFavoriteUser(shopId: Long, addingFavorite: Boolean) {
        userFavoriteManager.updateUserFavorite(shopId, addingFavorite)
    }

    /**
     * Event codes and state codes share one Int space with distinct values, but event carries only
     * the event codes.
     */
    companion object {
        private const val QUERY_INPUT_COUNTRY = "country"
        private const val QUERY_INPUT_AREA = "area"
        private const val QUERY_INPUT_POINT = "point"
        private const val QUERY_INPUT_CHANNELS = "channels"
        private const val QUERY_INPUT_FILTER = "withFilters"
        private const val QUERY_INPUT_OFFSET = "offset"
        private const val QUERY_INPUT_MAX = "max"
        private const val QUERY_INPUT_MIN_RATING = "minRating"
        private const val QUERY_INPUT_FAVORITE = "onlyFavorites"
        private const val QUERY_INPUT_BUSINESS_TYPE = "businessType"
        private const val QUERY_INPUT_NEW = "onlyNew"
        private const val QUERY_INPUT_GA_CLIENT_ID = "gaClientId"
        private const val QUERY_INPUT_GA_TRACKING_ID = "gaTrackingId"
        private const val QUERY_INPUT_WITH_STAMPS = "withStamps"
        private const val QUERY_INPUT_WITH_DISCOUNT = "withDiscount"
        private const val QUERY_INPUT_WITH_FREE_SHIPPING = "withFreeShipping"
        private const val QUERY_INCLUDE_PAYMENT_METHODS = "includePaymentMethods"
        private const val ONLINE_PAYMENT_METHODS = "paymentMethods"

        /**
         * Sent as minRating for channels with isBestRating set.
         */
        const val MIN_RATING = 4

        const val SHOW_LOADING_SCREEN = 0
        const val HIDE_LOADING_SCREEN = 1
        const val SHOW_NO_RESULT_SCREEN = 2
        const val SHOW_ERROR_SCREEN = 3
        const val GO_BACK = 4
        const val GO_TO_UNAVAILABLE_PAGE = 5
        const val STATE_LOADING = 6
        const val STATE_LOADED = 7
        const val STATE_EMPTY_RESULT = 8
        const val STATE_ERROR = 9
        const val ADD_SEARCH_BAR = 10
        const val ADD_FILTER = 11
    }

    /**
     * Entry point for loading: setting STATE_LOADING blocks getNextPage until the first result
     * arrives. event.value is assigned directly, which LiveData allows only on the main thread.
     * The block passed to after starts the load through getOnlinePaymentMethodIds.
     */
    fun getSearchFlag() {
        this.operationState = STATE_LOADING

        fwfExecutor.getFeatures {
            get(Features.AB_AND_SHOPLIST_SEARCHBAR.value, false, true) { result ->
                shopListTrackingWrapper.trackFwfEvent(result)
                if (result.isEnabled) {
                    event.value = ADD_SEARCH_BAR
                }
            }

            get(Features.AB_AND_SHOPLIST_FILTER.value, false, true) { result ->
                if (result.isEnabled) {
                    event.value = ADD_FILTER
                }
            }

            after {
                getOnlinePaymentMethodIds()
            }
        }
    }

}
