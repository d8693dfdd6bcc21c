/*
 * Drives a shop detail screen: it loads a shop by id or by deep-link restaurant name, stores it as
 * the selected shop in the checkout and shop repositories, and tells the attached view which
 * header, menu, flags and cart state to show. Control starts with start(view) and then
 * init(wrapper), which restores saved state, applies pick-up mode, subscribes to the RxBus and
 * fetches the shop. The success path requests a batch of feature flags and starts the cart
 * service, and onFwfResponse finishes the render once the flags arrive. Most reads of the current
 * shop go through the shop repository's selected shop, and safeShop reloads it by shopId when none
 * is selected. dropView nulls the view reference, so every view call is null-safe and callbacks
 * that arrive later skip the view.
 */
package com.renretix.shopdetail.presenter

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renretix.baseui.deprecated.presenter.BasePresenter
import com.renretix.cart.CartTrackingWrapper
import com.renretix.cart.service.CartErrorTypes
import com.renretix.cart.service.CartManager
import com.renretix.cart.service.cartErrorAndTypeAreSame
import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.commons.util.functions.DispatcherType
import com.renretix.commons.util.functions.launchTask
import com.renretix.detail.businesslogic.datasource.DemandCapacityDataSource
import com.renretix.detail.businesslogic.extensions.enableFreeDelivery
import com.renretix.detail.entities.flags.ShopDetailFlags
import com.renretix.detail.entities.ui.ShopUiModel
import com.renretix.detail.entities.ui.header.HeaderRendererUiModel
import com.renretix.detail.views.component.header.orderstatus.DeliveryByUiModel
import com.renretix.donation.businesslogic.repositories.DonationRepository
import com.renretix.extensions.withContext
import com.renretix.funwithflags.Features
import com.renretix.fwf.businesslogic.config.FwfContextAttributes
import com.renretix.fwf.businesslogic.entities.FwfFeature
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.fwf.businesslogic.managers.FwfManager
import com.renretix.handlers.GoogleAnalyticsHandler
import com.renretix.managers.NotificationToastManger
import com.renretix.managers.RestaurantHoursAndScheduleManager
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.enums.ProductClickedSection
import com.renretix.models.enums.ShopDetailEnumOrigin
import com.renretix.models.errors.ConnectionError
import com.renretix.models.extensions.comma
import com.renretix.models.extensions.default
import com.renretix.models.extensions.empty
import com.renretix.models.fwf.FwfResult
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.models.Session
import com.renretix.models.models.deeplinks.DeepLinkType
import com.renretix.models.models.location.AgeRestriction
import com.renretix.models.models.payment.DeliveryType
import com.renretix.models.models.payment.PaymentState
import com.renretix.models.models.shopping.CurrentState
import com.renretix.models.models.shopping.Shop
import com.renretix.models.response.Response
import com.renretix.models.results.ValidateCoordinatesResult
import com.renretix.models.shop.datasource.PickUpDataSource
import com.renretix.models.shop.repository.ShopDataRepository
import com.renretix.presenters.FilterState
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.services.core.RxBus
import com.renretix.services.restaurantmanager.ShippingCostRepository
import com.renretix.shopdetail.ShopDetailContextWrapper
import com.renretix.shopdetail.ShopDetailContract
import com.renretix.shopdetail.ShopDetailHelper
import com.renretix.shopdetail.extension.isMenuShelves
import com.renretix.shopdetail.extension.nonMenuShelves
import com.renretix.shopdetail.tracking.ShownMessagesTracking
import com.renretix.shopdetail.viewmodel.MenuFragmentNavArg
import com.renretix.shopdetail.viewmodel.RestaurantHeaderUiModel
import com.renretix.shopdetail.wrappers.ShopDetailActivityResultWrapper
import com.renretix.shopdetail.wrappers.ShopDetailSavedInstanceWrapper
import com.renretix.shoplist.ui.presenter.callbacks.GetLocationTaskCallback
import com.renretix.shoplist.ui.presenter.tasks.GetLocationTask
import com.renretix.utils.IndexingUtils
import io.reactivex.disposables.Disposable
import java.util.Calendar
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlin.DeprecationLevel
import kotlinx.coroutines.Dispatchers
import org.koin.core.KoinComponent
import org.koin.core.get

/**
 * Presenter that keeps per-screen state in mutable fields (deep-link flags, reorder flags, timeout
 * calendar, shopId) and works through shared repositories resolved from Koin.
 */
@Deprecated("migrate to ShopDetailViewModel -> android-detail module", level = DeprecationLevel.WARNING)
internal class ShopDetailPresenter @Inject constructor(
    session: Session, taskScheduler: TaskScheduler, private val indexingUtils: IndexingUtils,
    private val shopDetailContextWrapper: ShopDetailContextWrapper,
    private val shopDetailHeaderPresenter: ShopDetailHeaderPresenter,
    private val currentState: CurrentState?,
    private val shopDetailHelper: ShopDetailHelper,
    private val notificationToastManger: NotificationToastManger,
    private val cartTrackingWrapper: CartTrackingWrapper,
    private val filterState: FilterState,
    private val fwfExecutor: FwfExecutor
) : BasePresenter(session, taskScheduler), ShopDetailContract.Presenter<ShopDetailContract.View>, GetLocationTaskCallback, KoinComponent {

    /**
     * Resolved as soon as the presenter is constructed. The lazy lookups below resolve only on
     * first use.
     */
    private val donationsRepository: DonationRepository = get()
    private val demandCapacityDataSource: DemandCapacityDataSource by lazy { get<DemandCapacityDataSource>() }
    private val shopRepository: ShopDataRepository by lazy { get<ShopDataRepository>() }
    private val locationDataRepository by lazy { get<LocationDataRepository>() }
    private val getLocationTask: GetLocationTask by lazy { get<GetLocationTask>() }
    internal val pickUpDataSource: PickUpDataSource by lazy { get<PickUpDataSource>() }
    private val scheduleManager: RestaurantHoursAndScheduleManager by lazy { get<RestaurantHoursAndScheduleManager>() }
    private val checkoutStateRepository: CheckoutStateRepository by lazy { get<CheckoutStateRepository>() }
    private val cartManager: CartManager by lazy { get<CartManager>() }

    private val paymentState: PaymentState by lazy { get<PaymentState>() }

    internal val shippingCostManager: ShippingCostRepository by lazy { get<ShippingCostRepository>() }

    /**
     * Set once the reorder flow has opened the cart. It is restored from saved state, so a
     * recreated screen does not open the cart again.
     */
    private var alreadyEnteredReOrder = false
    /**
     * True while a cart screen result is pending. handleCalendar skips its automatic back
     * navigation while this is set, and checkActivityResult clears it.
     */
    private var requestedResultFromActivity = false
    private var isShopDeepLinking = false
    private var infoRestaurantDeepLinking = false
    private var reviewsRestaurantDeepLinking = false
    private var featureProductDeepLinking = false
    /**
     * Set by handleCalendar once MINUTES_TIMEOUT has passed since calendarTimeout.
     * checkActivityResult then clears the cart and backs out.
     */
    private var timeExceeded = false
    private var isFromChannel = false
    private var onlyPickup = false
    private var viewReference: ShopDetailContract.View? = null
    private var restaurantName: String = ""
    private var featuredProductId: Long? = null
    private var seeOrderClicked: Boolean = false
    private var isMenuLoaded = false
    /**
     * Start of the current timeout window. It is null until restored, or until handleCalendar or
     * onSaveInstanceState sets it.
     */
    private var calendarTimeout: Calendar? = null
    private var deliveryProvider: String = ""
    private var origin: String? = null
    private var isReorder: Boolean = false
    /**
     * Set by goBack when the screen is leaving. A cart start that succeeds after this resets the
     * cart instead of keeping it.
     */
    private val close = AtomicBoolean(false)
    private var fromReorder: Boolean = false
    private var pickupPoint = false
    /**
     * Stays -1 until loadSavedInstanceState reads the id. setCurrentShop then overwrites it with
     * the id of each shop it stores.
     */
    private var shopId: Long = -1
    /**
     * Assigned in subscribeRxBus. dropView checks isInitialized before disposing, because the
     * subscription may never have been made.
     */
    internal lateinit var rxBusSubscription: Disposable
    private var secondLayerEnable: Boolean = false
    /**
     * Flags requested in one batch by onShopDetailSuccess, each with false as its default. That
     * method appends the second-layer and free-delivery countdown flags depending on the shop.
     */
    private val featuresList = mutableListOf(
        FwfFeature(Features.SHOPDETAIL_PROMO_BRAZE.value, false),
        FwfFeature(Features.AB_AND_ONLINE_PAYMENT_TOOLTIP.value, false),
        FwfFeature(Features.AB_AND_SHOPDETAILS_PERSUASIONMESSAGE.value, false),
        FwfFeature(Features.AND_REST_SHOPDETAILS_PERSUASIONMESSAGE.value, false),
        FwfFeature(Features.SHOP_DETAILS_DISABLEPRICE_PHARMA.value, false),
        FwfFeature(Features.SHOP_MENU_EXTENDED_SORTING.value, false)
    )

    /**
     * Set to true when safeShop cannot reload the shop, so an observer can restore the flow.
     */
    private val _restoreFlow: MutableLiveData<Boolean> = MutableLiveData()
    val restoreFlow: LiveData<Boolean> get() = _restoreFlow

    companion object {
        private const val LOGISTICS = "logistics"
        private const val MARKET_PLACE = "marketplace"
        /**
         * Request code matched in requestPermissions.
         */
        private const val MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 200
        private const val PICKUP_DEEP_LINK = "pickup_deep_link"
        /**
         * Age in minutes after which handleCalendar treats the screen state as stale.
         */
        private const val MINUTES_TIMEOUT = 25
    }

    /**
     * Only stores the view. Nothing is loaded until init runs.
     */
    override fun start(view: ShopDetailContract.View) {
        this.viewReference = view
    }

    /**
     * Saved state must be read first: the fetch and the nav arg use the shopId, deep-link and
     * reorder fields it sets. The menu is initialized at once with those values, while the shop
     * fetch continues asynchronously.
     */
    override fun init(instanceWrapper: ShopDetailSavedInstanceWrapper) {
        loadSavedInstanceState(instanceWrapper)
        applyPickUp(instanceWrapper)
        loadShopDetails()
        val arg = MenuFragmentNavArg(
            shopId,
            instanceWrapper.businessType,
            isShopDeepLinking,
            featuredProductId,
            isReorder,
            origin
        )
        viewReference?.initMenu(arg)
    }

    /**
     * Returns (true, model) when a shop is selected and the deliver-by flag is not false. Both a
     * null currentState and a null flag pass the != false check. Example: currentState is null, so
     * null != false is true. Otherwise it returns (false, null).
     */
    fun getDeliveryByTagModel(): Pair<Boolean, DeliveryByUiModel?> {
        val shop = getShop()
        return if (shop != null && currentState?.isFwfDeliverByTag != false) {
            true to DeliveryByUiModel(shop.isUseLiveOrderTracking)
        } else {
            false to null
        }
    }

    /**
     * Returns the selected shop's delivery type description only when applyDeliveryByTag holds.
     * Otherwise, or when the description is null, it returns an empty string.
     */
    fun getMessageDeliveryByLabel(): String {
        return if (applyDeliveryByTag()) {
            getShop()?.deliveryInfo?.typeDescription ?: ""
        } else {
            String.empty()
        }
    }

    private fun applyDeliveryByTag() = currentState?.isFwfDeliverByTag.toNotNullable() && getShop()?.deliveryInfo != null

    /**
     * Always writes the pick-up point flag to checkout state, so false replaces an earlier true.
     * The delivery type is forced to PICK_UP only when the flag is true.
     */
    private fun applyPickUp(instanceWrapper: ShopDetailSavedInstanceWrapper) {
        pickupPoint = instanceWrapper.isPickupPoint
        checkoutStateRepository.setPickupPoint(pickupPoint)
        if (pickupPoint) {
            checkoutStateRepository.setSelectedDeliveryType(DeliveryType.PICK_UP)
        }
    }

    fun processUnavailableError() {
        viewReference?.processUnavailableError()
    }

    /**
     * Only runs when no city is selected. It looks up the shop's country among the session's
     * available countries and, if found, sets it on the wrapper and the session before
     * initializing the analytics tracker. It does nothing when the country id is not in the map.
     */
    private fun initTrackers(shopResult: Shop) {
        if (session.selectedCity == null) {
            val country = session.availableCountries[shopResult.country.id]
            country?.let {
                shopDetailContextWrapper.setCountry(it)
                session.selectedCountry = country
                shopDetailContextWrapper.initializeGaTracker(session)
            }
        }
    }

    /**
     * The bus is subscribed before the fetch starts, so cart and session events posted while it
     * runs are handled. Any deep-link flag makes the fetch use the deep link's restaurant name
     * instead of shopId, or an empty name when there is no deep link.
     */
    private fun loadShopDetails() {
        subscribeRxBus()
        val enableDeepLink = isShopDeepLinking || infoRestaurantDeepLinking || reviewsRestaurantDeepLinking || featureProductDeepLinking
        fetchShopDetail(shopId, session.deepLink?.restaurantName ?: "", enableDeepLink)
    }

    /**
     * A CartEvent makes its shop the current one and opens the cart. A Session object only
     * refreshes the see-order button. Any other object is ignored.
     */
    private fun subscribeRxBus() {
        rxBusSubscription = RxBus.getInstance().toObserverable().subscribe { `object` ->
            if (`object` is MenuPresenter.CartEvent) {
                setCurrentShop(`object`.shop)
                goToCart(`object`.shop)
            } else if (`object` is Session) {
                loadSeeMyOrderDetails()
            }
        }
    }

    /**
     * Runs the repository call through launchTask. processShopDetailResponse switches to the main
     * dispatcher itself.
     */
    private fun fetchShopDetail(shopId: Long, shopName: String, enableDeeplink: Boolean) {
        // The error reaches the handler on the worker thread: its dialog is shown on the main one.
        launchTask(exceptionHandler = { launchTask(dispatcherJob = DispatcherType.MAIN) { onError() } }) {
            val response = if (enableDeeplink) shopRepository.get(shopName) else shopRepository.get(shopId)
            processShopDetailResponse(response, enableDeeplink)
        }
    }

    /**
     * A location failure still loads the shop through the link path, without updating shipping
     * info.
     */
    override fun onLocationError() {
        viewReference?.cancelProgressDialog()
        safeShop { shop -> restaurantByLinkLoad(shop) }
    }

    /**
     * The disposable is added to the task scheduler, so taskScheduler.clear() in dropView covers
     * it.
     */
    private fun executeGetLocationTask() {
        val requestValues = GetLocationTask.RequestValues()
        val disposable = getLocationTask.execute(requestValues, this)
        taskScheduler.add(disposable)
    }

    /**
     * Joins latitude and longitude with String.comma() (for example "1.5" and "-2.0"). It passes
     * that point, with the shop supplied by safeShop, to ShopDetailPresenterOnLocationSuccess.
     */
    override fun onLocationSuccess(responseValue: GetLocationTask.ResponseValue, isAvailability: Boolean) {
        val point = getPoint(responseValue.latitude, responseValue.longitude)
        safeShop(ShopDetailPresenterOnLocationSuccess(this, point))
    }

    /**
     * When the result says the shop delivers, shipping values are copied onto the shop and stored,
     * and the link load continues. Otherwise the cart is cleared and the view is told there is no
     * delivery. The progress dialog shown in processByLink is dismissed in both cases.
     */
    internal fun onShippingCostSuccess(result: ValidateCoordinatesResult, shop: Shop) {
        if (result.isDeliver) {
            updateShippingInfo(result, shop)
            restaurantByLinkLoad(shop)
        } else {
            notDeliver()
        }
        viewReference?.cancelProgressDialog()
    }

    /**
     * Shared by failed responses and by exceptions thrown in fetchShopDetail.
     */
    private fun onError() {
        viewReference?.cancelProgressDialog()
        viewReference?.showErrorDialog()
    }

    /**
     * All view work runs on Main. A null response matches neither branch and is ignored. Hours and
     * schedule are calculated on the shop before onShopDetailSuccess, so everything downstream
     * sees them.
     */
    internal suspend fun processShopDetailResponse(
        response: Response<Shop>?,
        enableDeeplink: Boolean = false
    ) {
        withContext(Dispatchers.Main) {
            if (response is Response.Success) {
                val shop = response.output
                scheduleManager.calculateHoursAndSchedule(shop)
                onShopDetailSuccess(shop, enableDeeplink)
            } else if (response is Response.Failed) {
                onError()
            }
        }
    }

    /**
     * Keeps shopId and both repositories in step. getShop reads shopRepository, while shopUiModel
     * reads checkoutStateRepository.
     */
    private fun setCurrentShop(shopResult: Shop) {
        shopId = shopResult.id
        checkoutStateRepository.setSelectedShop(shopResult)
        shopRepository.setSelectedShop(shopResult)
    }

    /**
     * The shop is stored and the session country set before the view refresh and deep-link
     * handling. The when then picks the header path. Non-shelves shops, and shelves shops without
     * catalogue categories, get a header with the second layer off right away. Shelves shops with
     * catalogue categories wait for the SECOND_LAYER flag in onFwfResponse. Other shops only get
     * processById. processByLink may already have run processById, so a deep-linked shop can pass
     * through it twice.
     */
    private fun onShopDetailSuccess(shop: Shop, enableDeeplink: Boolean = false) {
        setCurrentShop(shop)
        checkSessionCountry(shop)
        deliveryProvider = if (shop.isUseLiveOrderTracking) LOGISTICS else MARKET_PLACE
        viewReference?.setDeliveryByTracking(deliveryProvider)
        viewReference?.refreshFragmentShop()
        if (enableDeeplink) processByLink(shop)
        val hasCatalogueCategories = shop.hasCatalogueCategories()
        val isMenuShelves = shop.isMenuShelves()
        when {
            shop.nonMenuShelves() -> {
                buildHeaderModel(secondLayerEnable = false, shop)
                processById(shop)
            }
            isMenuShelves && hasCatalogueCategories -> featuresList.add(FwfFeature(Features.SECOND_LAYER.value, false))
            isMenuShelves -> {
                buildHeaderModel(secondLayerEnable = false, shop)
                processById(shop)
            }
            else -> processById(shop)
        }
        // The countdown flag is added only for shops where enableFreeDelivery holds.
        if (shop.enableFreeDelivery()) featuresList.add(FwfFeature(ShopDetailFlags.AND_SHOPDETAIL_FREE_DELIVERY_COUNTDOWN.flagName, false))
        if (shop.capacityCheck) {
            demandCapacityDataSource.getCapacityFlag {
                viewReference?.showShopDemand(it)
            }
        }
        // The shop id and business type are set as flag parameters before the batch request is
        // issued.
        addShopIdFwfContext(shop.id)
        FwfManager.setParams(getPropertiesForPromo(shop.businessType.value))
        fwfExecutor.getListFeatures(featuresList, true, { onFwfResponse(shop, it) })
        applyReOrder(shop)
        // The cart is started only when a view is attached, a shop is selected and there is no
        // cart result yet.
        if (viewReference != null && getShop() != null && checkoutStateRepository.getCartResult() == null) {
            startCartService()
        }
    }

    /**
     * Only affects reorders. It clears the session address and refreshes the see-order button. For
     * shops whose name lacks the substring checked here, it opens the cart once.
     * alreadyEnteredReOrder blocks repeat navigation, also after a restore.
     */
    private fun applyReOrder(shop: Shop) {
        if (isReorder) {
            session.address = null
            loadSeeMyOrderDetails()

            if (!shop.name.contains("PizzaPizza ")) {
                if (!alreadyEnteredReOrder) {
                    goToCart(shop)
                }
                alreadyEnteredReOrder = true
            }
        }
    }

    /**
     * Results are ignored once the view is dropped. Each flag is applied only if its key is
     * present, so a missing key leaves state unchanged. The SECOND_LAYER result builds the header
     * and menu that onShopDetailSuccess postponed. onGetShopSuccess is called last, after every
     * flag has taken effect.
     */
    fun onFwfResponse(shop: Shop, responseValue: HashMap<String, FwfResult>) {
        if (viewReference == null) {
            return
        }

        responseValue[Features.SHOPDETAIL_PROMO_BRAZE.value]?.let {
            trackFwfResult(it)
            checkoutStateRepository.setShopdetailPromoBrazeFlag(it.isEnabled)
            viewReference?.showPushPromotionItem()
        }

        responseValue[Features.AB_AND_ONLINE_PAYMENT_TOOLTIP.value]?.let {
            // The whole result is stored, so evaluateShowTooltipOnlinePayment can later check both
            // its presence and isEnabled.
            checkoutStateRepository.setFwfShowTooltipOnlinePayment(it)
        }

        responseValue[Features.SHOP_DETAILS_DISABLEPRICE_PHARMA.value]?.let {
            trackFwfResult(it)
            viewReference?.hidePrices(it.isEnabled)
        }

        responseValue[Features.SHOP_MENU_EXTENDED_SORTING.value]?.let {
            trackFwfResult(it)
            viewReference?.setShowSortingHeader(it.isEnabled)
        }

        responseValue[Features.AB_AND_SHOPDETAILS_PERSUASIONMESSAGE.value]?.let {
            currentState?.fwfPersuasionMessageAbTest = it
        }
        responseValue[Features.AND_REST_SHOPDETAILS_PERSUASIONMESSAGE.value]?.let {
            currentState?.fwfPersuasionMessage = it
        }

        responseValue[Features.SECOND_LAYER.value]?.let {
            trackFwfResult(it)
            secondLayerEnable = it.isEnabled
            buildHeaderModel(secondLayerEnable, shop)
            processById(shop)
        }

        responseValue[ShopDetailFlags.AND_SHOPDETAIL_FREE_DELIVERY_COUNTDOWN.flagName]?.let {
            trackFwfResult(it)
            viewReference?.applyFeatureFreeDeliveryCountdown(it.isEnabled, locationDataRepository.currency, shop)
        }

        viewReference?.onGetShopSuccess(shop)
    }

    private fun getPropertiesForPromo(businessType: String): Map<String, Any> {
        val properties = ArrayMap<String, Any>()
        properties[FwfContextAttributes.ATTR_BUSINESS_TYPE.value] = businessType
        return properties
    }

    /**
     * Restores each field from the wrapper and replaces the shared ShownMessagesTracking map with
     * a new empty one. handleCalendar runs only when a saved Bundle exists, with the restored
     * calendarTimeout, so a recreated screen past the timeout is reset.
     */
    private fun loadSavedInstanceState(instanceWrapper: ShopDetailSavedInstanceWrapper) {
        alreadyEnteredReOrder = instanceWrapper.isAlreadyEnteredReOrder
        requestedResultFromActivity = instanceWrapper.isRequestedResultFromActivity
        isShopDeepLinking = instanceWrapper.isShopDeepLinking
        infoRestaurantDeepLinking = instanceWrapper.isInfoRestaurantDeepLinking
        reviewsRestaurantDeepLinking = instanceWrapper.isReviewsRestaurantDeepLinking
        featureProductDeepLinking = instanceWrapper.isFeatureProductDeepLinking
        restaurantName = instanceWrapper.getRestaurantName(session).orEmpty()
        onlyPickup = instanceWrapper.isOnlyPickup
        featuredProductId = instanceWrapper.getFeaturedProductId(session)
        calendarTimeout = instanceWrapper.calendar
        origin = instanceWrapper.origin
        ShownMessagesTracking.messagesForTracking = LinkedHashMap()
        isReorder = instanceWrapper.isReorder
        fromReorder = instanceWrapper.fromReorder()
        shopId = instanceWrapper.getShopId()
        if (instanceWrapper.getBundle() != null) {
            handleCalendar()
        }
    }

    /**
     * The helper answers through a callback. The button animator is shown only if a view is still
     * attached at that moment.
     */
    private fun loadSeeMyOrderDetails() {
        shopDetailHelper.getSeeOrderButtonAnimatorInformation { viewReference?.showButtonSeeOrderAnimator(it) }
    }

    /**
     * Clears scheduled tasks and disposes the bus subscription if it exists. The view is detached
     * last, so later callbacks skip their view calls.
     */
    override fun dropView() {
        taskScheduler.clear()
        if (this::rxBusSubscription.isInitialized) {
            rxBusSubscription.dispose()
        }
        viewReference = null
    }

    /**
     * Cart info arrives asynchronously. If the cart has products and a shop is selected, the view
     * shows the cart dialog and the screen stays. In every other case, including products with no
     * selected shop, toasts, cart and buying data are cleared. The deep link URL is also dropped
     * unless the screen came from a channel, close is marked and actionBack runs.
     */
    override fun goBack() {
        cartManager.getCartProductInfo {
            val hasProducts = it?.cartHasProducts() ?: false
            val shop = getShop()
            when {
                hasProducts && shop != null -> viewReference?.showCartDialog(shop.businessType)
                else -> {
                    notificationToastManger.clear()
                    resetCart()
                    clearBuyingData()
                    if (!isFromChannel) session.deepLink.completeUrl = null
                    close.set(true)
                    actionBack()
                }
            }
        }
    }

    /**
     * Clears filters, checkout state, payment state and donations. The cart itself is cleared
     * separately by resetCart.
     */
    private fun clearBuyingData() {
        filterState.clear()
        checkoutStateRepository.clear()
        paymentState.clearPaymentState()
        donationsRepository.clear()
    }

    /**
     * Runs after deletion is confirmed: tracks it, clears the same data as goBack, cancels the
     * cart in analytics and navigates back.
     */
    override fun onFinishCartDeletingDialog() {
        cartTrackingWrapper.trackCartDeleted(true)
        clearBuyingData()
        notificationToastManger.clear()
        GoogleAnalyticsHandler.getInstance().cancelCart()
        resetCart()
        actionBack()
    }

    /**
     * Resets seeOrderClicked so the see-order action can be used again. Exceptions are printed and
     * swallowed, so a failed refresh does not stop resume.
     */
    override fun onResume() {
        try {
            seeOrderClicked = false
            loadSeeMyOrderDetails()
            handleCalendar()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The timeout is 25 minutes, which is 1,500,000 ms. Example: calendarTimeout set 30 minutes
     * ago gives 1,800,000 ms, which is at least 1,500,000, so timeExceeded is set and the cart
     * reset. The screen backs out unless a cart result is pending or a deep-link restaurant is set
     * (null and "" both count as unset). Under the limit, or with no calendar, the window restarts
     * at now, so it is measured from the latest check.
     */
    fun handleCalendar() {
        val currentTime = Calendar.getInstance()
        if (calendarTimeout != null) {
            val elapsedTimeInMillisecond = TimeUnit.MILLISECONDS.convert(MINUTES_TIMEOUT.toLong(), TimeUnit.MINUTES)
            val difference = currentTime.time.time - calendarTimeout!!.time.time
            if (difference >= elapsedTimeInMillisecond) {
                timeExceeded = true
                resetCart()
                if (!requestedResultFromActivity
                    && (session.deepLinkRestaurant == null || session.deepLinkRestaurant == "")
                ) {
                    backPressed()
                }
            } else {
                calendarTimeout = Calendar.getInstance()
            }
        } else {
            calendarTimeout = Calendar.getInstance()
        }
    }

    /**
     * Ends profile indexing and clears buying data before handing back navigation to the view.
     */
    private fun backPressed() {
        indexProfileEnd()
        clearBuyingData()
        viewReference?.backPressed()
    }

    private fun indexProfileEnd() {
        val shop = getShop()
        indexingUtils.indexingProfileEnd(shop, restaurantName, getCityName())
    }

    /**
     * Clears the contact phone, cart and address, and zeroes Session's class-level minimum from
     * coordinate validation.
     */
    private fun resetCart() {
        session.contactPhone = ""
        cartManager.clear()
        session.address = null
        Session.newMinimumFromValidateCoordinates = 0.0
    }

    /**
     * checkActivityResult runs first for its side effects. It returns false, so this branch always
     * runs. A cancelled result for request code 38 finishes the screen through
     * finishWithCancelResult(false). Any other result goes to the view's superActivityResult,
     * first showing the not-added message when an OK result carries the
     * age_validate_product_not_added extra as true.
     */
    override fun onActivityResult(instanceWrapper: ShopDetailActivityResultWrapper) {
        if (!checkActivityResult(instanceWrapper)) {
            if (Activity.RESULT_CANCELED == instanceWrapper.getResultCode() && 38 == instanceWrapper.getRequestCode()) {
                try {
                    viewReference?.finishWithCancelResult(false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                if (Activity.RESULT_OK == instanceWrapper.getResultCode() &&
                    instanceWrapper.getIntent().getBooleanExtra("age_validate_product_not_added", false)
                ) {
                    viewReference?.showProductNotAdded()
                }
                viewReference?.superActivityResult(instanceWrapper)
            }
        }
    }

    /**
     * Always clears the pending-result flag. An OK result for code 38 clears the cart and backs
     * out if timed out, then posts the intent on the RxBus. A cancelled result for code 38 clears
     * the cart. Other results act only when timed out. Every branch returns false.
     */
    private fun checkActivityResult(instanceWrapper: ShopDetailActivityResultWrapper): Boolean {
        requestedResultFromActivity = false
        if (Activity.RESULT_OK == instanceWrapper.getResultCode() && 38 == instanceWrapper.getRequestCode()) {
            if (timeExceeded) {
                cartManager.clear()
                viewReference?.backPressed()
            }
            RxBus.getInstance().send(instanceWrapper.getIntent())
        } else if (Activity.RESULT_CANCELED == instanceWrapper.getResultCode() && 38 == instanceWrapper.getRequestCode()) {
            cartManager.clear()
        } else if (timeExceeded) {
            cartManager.clear()
            viewReference?.backPressed()
        }
        return false
    }

    /**
     * Marks a pending result so handleCalendar does not back out automatically while the cart is
     * open.
     */
    private fun goToCart(shop: Shop, fromShopDetail: Boolean = false) {
        requestedResultFromActivity = true
        viewReference?.navigateToCart(shop, isReorder, fromShopDetail)
    }

    /**
     * Returns true, meaning the caller should act, except when the location request code has a
     * non-empty result whose first entry is granted. In that case it starts the location task and
     * returns false. An empty result array returns true.
     */
    override fun requestPermissions(requestCode: Int, grantResults: IntArray): Boolean {
        var executeAction = true
        when (requestCode) {
            MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    executeAction = false
                    executeGetLocationTask()
                }
            }
        }
        return executeAction
    }

    fun setIsFromChannel(isFromChannel: Boolean) {
        this.isFromChannel = isFromChannel
    }

    override fun showReviewsClicked() {
        safeShop { shop -> viewReference?.showReviews(shop) }
    }

    /**
     * The timer is restarted at now before saving, so a restore measures the timeout from this
     * save.
     */
    override fun onSaveInstanceState(outState: ShopDetailSavedInstanceWrapper): Bundle {
        calendarTimeout = Calendar.getInstance()
        return outState.onSaveInstanceState(
            alreadyEnteredReOrder,
            requestedResultFromActivity,
            isShopDeepLinking,
            restaurantName,
            calendarTimeout!!,
            origin,
            shopId
        )
    }

    /**
     * seeOrderClicked blocks repeated taps until onResume resets it. It is set inside the safeShop
     * callback, so it stays false if the shop cannot be reloaded.
     */
    override fun onSeeMyOrderClicked() {
        if (!seeOrderClicked) {
            safeShop { shop ->
                shopDetailContextWrapper.trackCartClicked(session, shop, ProductClickedSection.MENU)
                seeOrderClicked = true
                goToCart(shop, fromShopDetail = true)
            }
        }
    }

    /**
     * The callback runs only when the selected shop's country has an age restriction. Otherwise it
     * is never called.
     */
    fun initAgeValidation(callback: (AgeRestriction) -> Unit) {
        val shop = getShop()
        val ageRestriction = shop?.country?.ageRestriction
        if (ageRestriction != null) {
            callback(ageRestriction)
        }
    }

    /**
     * Exceptions from indexing are printed and swallowed.
     */
    override fun onStart() {
        try {
            val shop = getShop()
            indexingUtils.indexingProfileStart(shop, restaurantName, session.returnCountryCode(), getCityName())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onTransitionEnd() {
    }

    /**
     * True only when partnerId equals the selected shop's id and the stored promo flag is set. It
     * returns false when no shop is selected.
     */
    fun isApplySilentPromotions(partnerId: Long): Boolean {
        val shop = getShop()
        val shopId: Long? = shop?.id
        return shopId != null && partnerId == shopId && checkoutStateRepository.getShopdetailPromoBrazeFlag()
    }

    /**
     * With no selected shop, it loads one by shopId in the background, stores it and calls onShop
     * on Main. On failure it sets restoreFlow to true and never calls onShop. With a shop already
     * selected, onShop runs at once on the caller's thread.
     */
    @Deprecated("temporal support to selected shop from checkout state")
    private fun safeShop(onShop: (Shop) -> Unit) {
        val shop = getShop()
        if (shop == null) {
            launchTask {
                val response = shopRepository.get(shopId)
                withContext(Dispatchers.Main) {
                    if (response is Response.Success) {
                        val shop = response.output
                        setCurrentShop(shop)
                        onShop.invoke(shop)
                    } else {
                        _restoreFlow.value = true
                    }
                }
            }
        } else {
            onShop.invoke(shop)
        }
    }

    private fun getCityName(): String? {
        return session.selectedCity?.name
    }

    private fun getShop(): Shop? = shopRepository.getSelectedShop()

    /**
     * Fetches the pick-up distance in the background. The callback runs on Main with the distance
     * text, or null when there is no distance.
     */
    private fun getDistance(shopId: Long, distanceCallback: (String?) -> Unit) {
        launchTask {
            val distance = pickUpDataSource.getDistance(shopId)
            withContext(Dispatchers.Main) { distanceCallback(distance?.text) }
        }
    }

    private fun isFavoriteEnable(): Boolean = shopDetailHeaderPresenter.isFavoriteEnable

    fun isMyStampsEnable(): Boolean = shopDetailHeaderPresenter.isMyStampsEnable

    /**
     * Records the menu load result, then evaluates the online-payment tooltip after every load,
     * successful or not.
     */
    override fun onMenuLoadFinish(isSuccess: Boolean) {
        val shop = getShop()
        if (this.isMenuLoaded != isSuccess) {
            this.isMenuLoaded = isSuccess
        }
        evaluateShowTooltipOnlinePayment(shop)
    }

    private fun trackFwfResult(feature: FwfResult?) {
        shopDetailContextWrapper.trackFwfResult(feature)
    }

    /**
     * Only fills in the country when none is set. It never overwrites one.
     */
    private fun checkSessionCountry(shop: Shop?) {
        if (session.selectedCountry == null && shop != null) session.selectedCountry = shop.country
    }

    /**
     * With no deep-link marker (internal deep link, restaurant name, menu deep link type or
     * pick-up origin), the screen finishes with a cancel result. With any marker, the deep-link
     * data is cleared and the shop list opens instead.
     */
    private fun actionBack() {
        val isFromDeepLink = session.deepLink?.type == DeepLinkType.DEEPLINK_RESTAURANT_MENU
        val fromPickupDeepLink = origin == PICKUP_DEEP_LINK
        if (!session.deepLink.isInternalDeeplink() && session.deepLinkRestaurant.isNullOrEmpty() && !isFromDeepLink && !fromPickupDeepLink) {
            viewReference?.finishWithCancelResult(true)
        } else {
            session.deepLink.isInternalDeeplink = false
            session.cleanDeepLinkData()
            viewReference?.gotoShopListLeftToRight()
        }
    }

    /**
     * The tooltip is considered only after onFwfResponse has stored its flag, and only when the
     * shop's maxProductQuantity is zero or less. It also needs no free-delivery display, an online
     * payment method, no reorder and an origin other than feature product. The flag is tracked
     * whenever the inner check is reached, even when it is disabled.
     */
    private fun evaluateShowTooltipOnlinePayment(shop: Shop?) {
        if (checkoutStateRepository.getFwfShowTooltipOnlinePayment() != null &&
            (shop?.maxProductQuantity.toNotNullable() <= 0)
        ) {
            if (!evaluateShowFreeDelivery(shop) && shopAcceptOnlinePayment() && !isReorder
                && !origin.equals(ShopDetailEnumOrigin.FEATURE_PRODUCT.value)
            ) {
                val tooltipFwf = checkoutStateRepository.getFwfShowTooltipOnlinePayment()
                if (tooltipFwf?.isEnabled == true) viewReference?.showTooltipOnlinePayment()
                trackFwfResult(checkoutStateRepository.getFwfShowTooltipOnlinePayment())
            }
        }
    }

    private fun shopAcceptOnlinePayment(): Boolean {
        val shop = getShop()
        return shop?.paymentMethods?.any { it.isOnline } ?: false
    }

    /**
     * True only for a non-reorder with shipping above 0, a max shipping amount above
     * Double.default(), and a cart result whose items list has size 0. A null items list gives
     * null == 0, which is false. Example: shipping 2.5, max 10 and an empty cart give true.
     */
    private fun evaluateShowFreeDelivery(shop: Shop?) = let {
        val shippingAmount = shop?.shippingAmount.toNotNullable()
        val maxShippingAmount = shop?.maxShippingAmount.toNotNullable()
        val cartResult = checkoutStateRepository.getCartResult()
        !isReorder &&
                shippingAmount > 0 &&
                maxShippingAmount > Double.default() &&
                cartResult != null &&
                cartResult.items?.size == 0
    }

    /**
     * A null id leaves the flag parameters unchanged.
     */
    private fun addShopIdFwfContext(shopId: Long?) {
        if (shopId == null) return
        val map = ArrayMap<String, Any>()
        map[FwfContextAttributes.ATTR_SHOP_ID.value] = shopId
        FwfManager.setParams(map)
    }

    /**
     * Built from checkout state, not from shopRepository.
     */
    val shopUiModel: ShopUiModel?
        get() {
            val shop = checkoutStateRepository.getSelectedShop()
            return shop?.let { ShopUiModel(it.id, it.businessTypeId) }
        }

    /**
     * Shelves shops get the new header. Other shops get the old header, filled field by field. For
     * a pick-up point, the old header waits for the async distance and is shown only if the view
     * is still attached. Otherwise it is shown at once.
     */
    private fun buildHeaderModel(secondLayerEnable: Boolean, shop: Shop) {
        if (shop.isMenuShelves()) {
            val headerModel = HeaderRendererUiModel.Builder(shop)
                .withEnableNewHeader(true)
                .withEnableSearchRestaurant(true)
                .withShowTabs(true)
                .withEnableSecondLayer(secondLayerEnable)
                .withCurrencySymbol(locationDataRepository.currency)
                .withEnableFavoriteIcon(isFavoriteEnable())
                .build()
            viewReference?.initNewHeader(headerModel)
        } else {
            val headerModel = RestaurantHeaderUiModel(shop.id, shop)
            headerModel.enableFavorite = isFavoriteEnable()
            headerModel.myStampsWhiteLabel = isMyStampsEnable()
            headerModel.businessType = shop.businessType
            headerModel.stamps = shop.stamps
            headerModel.stampsEnabled = session.stampsEnabled()
            headerModel.currency = locationDataRepository.currency
            headerModel.shopName = shop.name
            headerModel.maxProductQuantity = shop.maxProductQuantity
            headerModel.isClosed = shop.isClosed
            headerModel.isDeepLink = isShopDeepLinking
            headerModel.isFavorite = shop.isFavorite
            headerModel.isUseLiveOrderTracking = withDeliveryTag()

            if (pickupPoint) {
                getDistance(shop.id) { distanceText ->
                    if (viewReference != null) {
                        headerModel.distanceText = distanceText
                        viewReference?.initOldHeader(headerModel)
                    }
                }
            } else {
                viewReference?.initOldHeader(headerModel)
            }
        }
    }

    private fun getPoint(lat: Double, lon: Double) = lat.toString() + String.comma() + lon.toString()

    /**
     * Also sets the deep-link restaurant to "", so handleCalendar and actionBack treat the screen
     * as not deep-linked.
     */
    private fun notDeliver() {
        notificationToastManger.clear()
        resetCart()
        session.deepLinkRestaurant = ""
        viewReference?.onNotDeliver()
    }

    /**
     * Free delivery is evaluated before the header presenter is initialized, and that init happens
     * only when a view is attached. onlyPickup overwrites the shop's deliveryType, and the shop is
     * stored again so the repositories hold the changed object before the menu is shown.
     */
    private fun processById(shopResult: Shop) {
        val showFreeDelivery = evaluateShowFreeDelivery(shopResult)
        viewReference?.let {
            shopDetailHeaderPresenter.init(it, shopResult, isShopDeepLinking, showFreeDelivery)
        }
        initTrackers(shopResult)
        if (onlyPickup) shopResult.deliveryType = "PICK_UP"
        setCurrentShop(shopResult)
        viewReference?.showMenu(shopResult)
    }

    fun isUseLiveOrderTracking(): Boolean = getShop()?.isUseLiveOrderTracking.toNotNullable()

    private fun withDeliveryTag() = applyDeliveryByTag() && isUseLiveOrderTracking()

    /**
     * Opens information or reviews, with information first, and clears that flag so later loads do
     * not reopen it. When session.isDeepLinkS2criteria is set, location is requested and loading
     * continues in onLocationSuccess or onLocationError. Otherwise the shop loads now.
     */
    private fun processByLink(shop: Shop) {
        checkSessionCountry(shop)
        viewReference?.refreshFragmentShop()
        when {
            infoRestaurantDeepLinking -> {
                val shopId = shop.id
                viewReference?.showInformation(shopId)
                infoRestaurantDeepLinking = false
            }
            reviewsRestaurantDeepLinking -> {
                viewReference?.showReviews(shop)
                reviewsRestaurantDeepLinking = false
            }
        }

        if (session.isDeepLinkS2criteria) {
            viewReference?.showProgressDialog()
            executeGetLocationTask()
        } else {
            restaurantByLinkLoad(shop)
        }
    }

    /**
     * Applies the same country setup as initTrackers, refreshes the see-order button, then shows
     * the shop through processById.
     */
    internal fun restaurantByLinkLoad(shop: Shop) {
        loadSeeMyOrderDetails()
        if (session.selectedCity == null) {
            val country = session.availableCountries[shop.country.id]
            country?.let {
                shopDetailContextWrapper.setCountry(it)
                session.selectedCountry = it
                shopDetailContextWrapper.initializeGaTracker(session)
            }
        }
        processById(shop)
    }

    /**
     * Changes the shop in place, stores it again and returns it through apply.
     */
    private fun updateShippingInfo(result: ValidateCoordinatesResult, shop: Shop) = shop.apply {
        isDeliversToCoordinates = true
        shippingAmount = result.shippingAmount
        minDeliveryAmount = result.minDeliveryAmount
        deliveryTime = result.deliveryTime
        deliveryTimeId = result.deliveryTimeId
        deliveryZoneId = result.deliveryZoneId
        setShippingAmountIsPerecentage(result.isPercentage)
        setCurrentShop(this)
    }

    override fun onHomeSelected() {
        goBack()
    }

    /**
     * Both callbacks dismiss the progress dialog. A success after close resets the cart. Errors
     * show errorStartCart unless they match the restaurant-closed cart error. The start uses the
     * joker token when available, plain start when the shop delivers to coordinates, and otherwise
     * coordinates 0.0 and 0.0.
     */
    fun startCartService() {
        val onSuccess: (Any) -> Unit = {
            if (close.get()) {
                resetCart()
            }
            viewReference?.cancelProgressDialog()
        }
        val onError: (Throwable, ConnectionError?) -> Unit = { _, error ->
            if (error == null || !cartErrorAndTypeAreSame(error, CartErrorTypes.RESTAURANT_CLOSED)) {
                viewReference?.errorStartCart()
            }
            viewReference?.cancelProgressDialog()
        }
        if (session.isJokerAvailable != null && session.isJokerAvailable) {
            cartManager.startCart(
                jokerToken = session.jokerFlow.token,
                success = onSuccess,
                error = onError
            )
        } else if (getShop()?.isDeliversToCoordinates.toNotNullable()) {
            cartManager.startCart(
                success = onSuccess,
                error = onError
            )
        } else {
            cartManager.startCart(
                lat = 0.0,
                lon = 0.0,
                success = onSuccess,
                error = onError
            )
        }
    }
}
