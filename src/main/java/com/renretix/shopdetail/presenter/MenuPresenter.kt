/*
 * Runs a shop's menu screen. It loads the menu in one of three forms: shelves paged through
 * menuDataManagerShelves, a section list through menuDataManagerSections, or a full product list
 * through RestaurantMenuManager. Shops whose name contains PIZZA_PIZZA_NAME instead get a
 * promotions call followed by a menu call. Results go to MenuItemListHelper, which builds the view
 * models that are pushed to the ShopMenuContract.View. The first notifyShopLoaded fetches feature
 * flags, and a later one reaches onActivityCreated, which starts the fetch whose callback ends in
 * preLoadMenu and loadMenu. The shop is cached in the shop field, with shopDataRepository's
 * selected shop as a fallback, and most actions reach it through safeShop. Clicks, searches,
 * banners, tabs and favorites are reported to several tracking handlers, and itemClicked,
 * featuredProductId and currentBannerIndex carry state between a click and its tracking.
 */
package com.renretix.shopdetail.presenter

import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renretix.R
import com.renretix.agevalidation.AgeValidationState
import com.renretix.cart.service.CartManager
import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.commons.util.functions.launchTask
import com.renretix.detail.businesslogic.tracking.manager.ShelveDetailTrackingManager
import com.renretix.detail.businesslogic.extensions.isClosedWithoutPreOrder
import com.renretix.detail.entities.ui.BannerUiModel
import com.renretix.detail.entities.ui.BaseCategoryUiModel
import com.renretix.detail.entities.ui.DemandCapacity
import com.renretix.detail.entities.ui.ProductListUiModel
import com.renretix.detail.views.component.header.groceries.TabTypes
import com.renretix.extensions.withContext
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.fwf.businesslogic.tracking.trackFwfEvent
import com.renretix.handlers.AppboyEventHandler
import com.renretix.handlers.gtmtracking.SectionClickPlace
import com.renretix.handlers.gtmtracking.bannerpromo.BannerPromoGTMHandler
import com.renretix.handlers.gtmtracking.gtmhandlers.ProfileGTMHandler
import com.renretix.listadapters.items.SectionHeaderListViewModel
import com.renretix.listadapters.restaurantmenu.RestaurantMenuLayout
import com.renretix.logger.businesslogic.report.ReportHandlerInterface
import com.renretix.managers.NotificationToastManger
import com.renretix.managers.PizzaPizzaMenuManager
import com.renretix.managers.PizzaPizzaPromotionsManager
import com.renretix.managers.RestaurantMenuManager
import com.renretix.managers.usersession.UserSessionManager
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.enums.ProductClickedSection
import com.renretix.models.enums.SwimlaneViewModelType
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.isNull
import com.renretix.models.extensions.stripAccents
import com.renretix.models.fwf.FwfResult
import com.renretix.models.models.Session
import com.renretix.models.models.banner.BannerProduct
import com.renretix.models.models.banner.MenuBanner
import com.renretix.models.models.shopdetail.FeedbackButtonFwfResult
import com.renretix.models.models.shopping.CurrentState
import com.renretix.models.models.shopping.MeasurementUnit
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.shopping.product.MenuProduct
import com.renretix.models.models.shopping.product.MenuProductOption
import com.renretix.models.models.shopping.product.PizzaPizzaPromotion
import com.renretix.models.models.shopping.product.asOriginal
import com.renretix.models.models.shopping.shop.MenuSection
import com.renretix.models.models.utils.BusinessType
import com.renretix.models.response.Response
import com.renretix.models.results.GetMenuByRestaurantIDResult
import com.renretix.models.results.GetMenuSectionsServiceResult
import com.renretix.models.results.PizzaPizzaMenuResult
import com.renretix.models.shop.repository.ShopDataRepository
import com.renretix.models.tracking.ShopDetailSwimlaneTypes
import com.renretix.models.utils.PizzaPizzaHelper
import com.renretix.ncr_banners.businesslogic.entities.BrandedBanner
import com.renretix.ncr_banners.businesslogic.repositories.BrandedBannerRepository
import com.renretix.ncr_banners.businesslogic.tracking.BrandedBannerTracking
import com.renretix.ncr_banners.extensions.getTrackingBusinessType
import com.renretix.presenters.Presenter
import com.renretix.presenters.base.ErrorDialogConfiguration
import com.renretix.presenters.base.Retriable
import com.renretix.presenters.base.RetriableTask
import com.renretix.presenters.menu.MenuContract
import com.renretix.presenters.menu.MenuSaveInstanceWrapper
import com.renretix.presenters.menu.MenuState
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.servicecore.repositories.MeasurementUnitsRepository
import com.renretix.services.core.RxBus
import com.renretix.services.core.connection.ConnectionError
import com.renretix.services.core.connection.ConnectionManagerProvider
import com.renretix.services.pizzapizzamanager.PizzaPizzaPromotionResult
import com.renretix.shopdetail.MenuItemClickedListener
import com.renretix.shopdetail.ShelveMenuItemClickedListener
import com.renretix.shopdetail.ShopDetailContextWrapper
import com.renretix.shopdetail.ShopMenuContract
import com.renretix.shopdetail.cells.shelve.ShelveSectionViewModel
import com.renretix.shopdetail.extension.isMenuShelves
import com.renretix.shopdetail.extension.isRestaurant
import com.renretix.shopdetail.header.HeaderItemViewModel
import com.renretix.shopdetail.navigationsection.NavigationSection
import com.renretix.shopdetail.tracking.BrandedShelveEvent
import com.renretix.shopdetail.tracking.ProductClickedEvent
import com.renretix.shopdetail.tracking.ShopDetailLoadedEvent
import com.renretix.shopdetail.tracking.ShopDetailTrackingHandler
import com.renretix.shopdetail.tracking.ShownMessagesTracking
import com.renretix.shopdetail.viewmodel.CategoryData
import com.renretix.shopdetail.viewmodel.ProductClickData
import com.renretix.shopdetail.viewmodel.ProductListData
import com.renretix.shopdetail.viewmodel.ProductListExtraData
import com.renretix.shopdetail.viewmodel.asSearchData
import com.renretix.shoplist.ui.presenter.tasks.UpdateFavoriteTask
import com.renretix.shoplist.ui.presenter.tracking.SwimLaneTrackingHandler
import com.renretix.utils.Preferences
import com.renretix.utils.ProfileUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The two MenuDataManager parameters have the same type but separate roles: menuDataManagerShelves
 * pages the catalog (shelves) tab and branded data, and menuDataManagerSections pages the sections
 * tab. Each is cleared on its own in onStop. Collaborators declared with by lazy are resolved
 * through Koin on first use, not at construction.
 */
class MenuPresenter @Inject constructor(
    session: Session,
    userSessionManager: UserSessionManager,
    private val menuItemListHelper: MenuItemListHelper,
    private val shopDetailContextWrapper: ShopDetailContextWrapper,
    private val taskScheduler: TaskScheduler,
    private val menuState: MenuState,
    private val menuDataManagerShelves: MenuDataManager,
    private val menuDataManagerSections: MenuDataManager,
    private val productDataManager: ProductDataManager,
    private val notificationToastManger: NotificationToastManger,
    private val currentState: CurrentState,
    private val ageValidationState: AgeValidationState,
    private var bannerPromoGTMHandler: BannerPromoGTMHandler?,
    private val swimlaneTrackingHandler: SwimLaneTrackingHandler,
    private val fwfExecutor: FwfExecutor,
    private var reportHandlerInterface: ReportHandlerInterface,
) : Presenter<ShopMenuContract.View>(), RestaurantMenuManager.MenuRetrieveCallback,
    MenuContract.Presenter<MenuContract.View>, PizzaPizzaPromotionsManager.PromotionsPPRetrieveCallback,
    PizzaPizzaMenuManager.MenuPPRetrieveCallback, MenuDataManager.Callback,
    ProductDataManager.Callback, RetriableTask.RetriableTaskCallback, MenuItemClickedListener,
    ShelveMenuItemClickedListener, KoinComponent {
    /**
     * Restored in init and overwritten by setCurrentShop. safeShop uses it to fetch the shop when
     * none is cached, and loadRenders does nothing while it is null.
     */
    private var shopId: Long? = null
    private var channelName: String? = null
    private var deliveryProvider: String? = null
    private var businessType: String? = null
    private var restaurantMenuDeepLinking: Boolean = false
    /**
     * searchValue and categoryId reach the menu request only when preconditionSortingMenuFlag
     * holds and the sorting flag is enabled; see getSearchValue and getCategoryId.
     */
    private var searchValue: String? = null
    private var categoryId: Long? = null
    private var restaurantMenuManager: RestaurantMenuManager
    private var pizzaPizzaMenuManager: PizzaPizzaMenuManager
    private var pizzaPizzaPromotionsManager: PizzaPizzaPromotionsManager
    /**
     * Chooses the load path: SHELVES goes through the paged shelves manager, and any other layout
     * goes through invokeGetRestaurantMenu. It is re-read from the shop's menu type in
     * setCurrentShop, onActivityCreated and processPPMenu.
     */
    private var restaurantMenuLayout: RestaurantMenuLayout = RestaurantMenuLayout.STANDARD
    /**
     * Sections last handed to preLoadMenu. onActivityCreated starts a fetch only while this is
     * still empty.
     */
    private var menuSections: List<MenuSection> = ArrayList()
    /**
     * Measurement units by id, loaded in onActivityCreated before the first fetch and passed to
     * the list builders. They stay empty if the units call fails.
     */
    private var measurementUnits: Map<Long, MeasurementUnit> = HashMap()
    private var bannerUrl: String? = null
    private var productBanner: BannerProduct? = null
    private var hidePrices: Boolean = false
    /**
     * Makes the body of onActivityCreated run once per presenter.
     */
    private var menuLoaded: Boolean = false
    private val managerProvider: ConnectionManagerProvider by lazy { inject<ConnectionManagerProvider>().value }
    /**
     * Last tab selected. onMenuSectionsSuccess ignores results that arrive while it is CATEGORIES.
     */
    private var currentTabType = TabTypes.CATALOGS
    /**
     * true when the big branded banners flag is enabled, otherwise null; it is never set to false.
     * It is passed to the shelves manager on each catalog page request.
     */
    private var brandedShelves: Boolean? = null
    private var rxBusSubscription: Disposable? = null
    private var showShopDemand: Boolean = false
    /**
     * Blocks a nested call to either onMenuItemClickedEvent overload while one is running. It is
     * cleared at the end of each call, in onResume and in onActivityResult.
     */
    private var itemClicked: Boolean = false
    private lateinit var menuSaveInstanceWrapper: MenuSaveInstanceWrapper
    private val profileUtils: ProfileUtils by lazy { inject<ProfileUtils>().value }
    private var secondLayerEnable: Boolean = false
    private val brandedBannerRepository: BrandedBannerRepository by lazy { inject<BrandedBannerRepository>().value }
    internal val brandedBannerTracking: BrandedBannerTracking by lazy { inject<BrandedBannerTracking>().value }
    /**
     * Kept only when it has sections and brandedShelves is true. trackBrandedBannerLoaded reports
     * it on every shelves load.
     */
    private var brandedShelvesResult: GetMenuSectionsServiceResult? = null
    internal val shopDataRepository: ShopDataRepository by lazy { inject<ShopDataRepository>().value }
    private val shelveTrackingManager: ShelveDetailTrackingManager by lazy { inject<ShelveDetailTrackingManager>().value }
    /**
     * Section of the last clicked product or view-all cell. It feeds the sectionHasPhoto tracking
     * value and checkoutStateRepository.
     */
    private var menuSection: MenuSection? = null
    private val favoriteTask: UpdateFavoriteTask by lazy { inject<UpdateFavoriteTask>().value }
    private val checkoutStateRepository: CheckoutStateRepository by lazy { inject<CheckoutStateRepository>().value }
    private val measurementUnitsRepository by lazy { inject<MeasurementUnitsRepository>().value }
    /**
     * Menu search text, passed to product navigation and search tracking; null until
     * updateFilterWord runs.
     */
    private var filterWord: String? = null
    /**
     * false until the first notifyShopLoaded returns. That call fetches flags; later calls go to
     * onActivityCreated.
     */
    private var ready: Boolean = false
    private val cartManager: CartManager by lazy { inject<CartManager>().value }
    /**
     * Limits trackShopMenuLoaded to one event, whether it is reached from loadMenu or
     * trackDemandParams.
     */
    private var shopMenuLoadedDone: Boolean = false
    private var origin: String? = null
    internal var showRealPics: Boolean = false
    internal var enableOneClickToAdd: Boolean = false
    private var reorder: Boolean = false
    /**
     * null or -1 mean no featured product. 0 is stored after any product navigation, so loadMenu
     * does not reopen the product and later clicks do not get the featured bottom-sheet flag.
     */
    private var featuredProductId: Long? = null
    private val _restoreFlow: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Read by resolveShowBanners: the PCM flag is used when enabled, and the big flag is consulted
     * only otherwise.
     */
    internal var flagBrandedBannersBig: FwfResult? = null
    internal var flagBrandedBannersPcm: FwfResult? = null
    private var discountViewModelList: List<HeaderItemViewModel> = ArrayList()
    /**
     * Makes onNotifyFeedbackButtonTracking report the feedback button flag once.
     */
    private var sendTackingFeedbackButton: Boolean = false

    /**for handling exclude products*/
    private var excludeProducts = false

    /**for tracking*/
    private var currentBannerIndex = -1
    /**
     * Cached shop. getLocalShop falls back to the repository's selected shop while this is null.
     */
    private var shop: Shop? = null

    /**
     * Read through to menuItemListHelper on each access, so it reflects the last populate call.
     */
    val items: ArrayList<Any>
        get() = menuItemListHelper.productsUiModels

    val restoreFlow: LiveData<Boolean>
        get() = _restoreFlow

    /**
     * Null when no shareable link can be built or no shop is available. Otherwise it is the shop
     * name, the localized share message and the link, separated by a space and a line break. The
     * message becomes an empty string when the view or its context is gone.
     */
    val shareText: String?
        get() {
            val profileLink: String? = getSharedLink()
            if (profileLink.isNullOrBlank()) return null
            val shop = getLocalShop()
            val whatsappMessage = view?.context()?.getString(R.string.whatsapp_message) ?: ""
            return if (shop != null) {
                "${shop.name} $whatsappMessage \n $profileLink"
            } else {
                null
            }
        }

    @Deprecated("temporal support to selectedShop from current state")
    private fun getLocalShop(): Shop? {
        // The field wins. The repository's selected shop is only consulted while the field is
        // null, and this method does not cache it.
        return shop ?: run { shopDataRepository.getSelectedShop() }
    }

    /**
     * Reading managerProvider here triggers its lazy Koin injection, so the three menu managers
     * are bound to their connection managers before any fetch. The base Presenter's session, user
     * session manager and subscriptions container are set here as well.
     */
    init {
        restaurantMenuManager = RestaurantMenuManager(managerProvider.restaurantMenuConnectionManager)
        pizzaPizzaMenuManager = PizzaPizzaMenuManager(managerProvider.menuPPConnectionManager)
        pizzaPizzaPromotionsManager = PizzaPizzaPromotionsManager(managerProvider.promotionsPPConnectionManager)
        this.session = session
        setUserSessionManager(userSessionManager)
        this.subscriptions = CompositeDisposable()
    }

    /**
     * Must run before the other entry points. restoreData is called before any wrapper field is
     * read, the view cast requires a ShopMenuContract.View, and loadRenders comes last because it
     * needs shopId and businessType restored. origin prefers the wrapper's value over
     * currentState.requestOrigin.
     */
    fun init(presenterView: Presenter.View, menuSaveInstanceWrapper: MenuSaveInstanceWrapper) {
        origin = menuSaveInstanceWrapper.origin ?: getOriginFromCurrentState()
        this.menuSaveInstanceWrapper = menuSaveInstanceWrapper
        this.menuSaveInstanceWrapper.restoreData()
        this.view = presenterView as ShopMenuContract.View
        subscribeRxBus()
        discountViewModelList = menuSaveInstanceWrapper.discountViewModelList
        restaurantMenuDeepLinking = menuSaveInstanceWrapper.restaurantMenuDeepLinking
        featuredProductId = menuSaveInstanceWrapper.featuredProductId
        reorder = menuSaveInstanceWrapper.reorder
        channelName = menuSaveInstanceWrapper.channelName
        categoryId = menuSaveInstanceWrapper.categoryId
        searchValue = menuSaveInstanceWrapper.searchValue
        shopId = menuSaveInstanceWrapper.shopId
        businessType = menuSaveInstanceWrapper.businessType
        // Reports the sorting flag only for a restaurant that arrived with a search value or
        // category id, using the fields restored just above.
        trackingSortingMenuFlag(isRestaurant = businessType == BusinessType.RESTAURANT.value)

        loadRenders()
    }

    @Deprecated("this function not usage")
    override fun appInitEndedCallback() {
        if (lastServiceCalled == "mTaskGetMyUpdateFavorite") {
            invokeUpdateFavorite()
        } else {
            restaurantMenuLayout = safeShop({ RestaurantMenuLayout.fromString(it.menuType.layout) }, RestaurantMenuLayout.STANDARD)

            if (restaurantMenuLayout == RestaurantMenuLayout.SHELVES) {
                invokeGetMenuSectionsPaginated()
            } else {
                safeShop { invokeGetRestaurantMenu(it.id, it.name, it.isRestaurant()) }
            }
        }
    }

    override fun blockChangeOfferJoker() {
        // Offers are only marked blocked when a joker flow exists and reports itself available.
        if (session.jokerFlow != null && session.jokerFlow.isAvailable()) {
            session.jokerFlow.blockedOffers = true
        }
    }

    public override fun onDestroy() {
        // Subscription happens only in init, so after this the bus stays unsubscribed until init
        // runs again.
        unsubscribeRxBus()
    }

    /**
     * A failed favorite update shows the error dialog; the local favorite flag keeps its new value.
     */
    override fun onError(errorDialogConfiguration: ErrorDialogConfiguration, retriable: Retriable) {
        view?.showErrorDialog()
    }

    override fun onPreRetry() {}

    override fun onGetProductByIdFailed() {
        view?.hideProgressBar()
    }

    /**
     * A product fetched by id, which happens when a clicked id is not in the loaded sections,
     * opens the same way as a product found locally.
     */
    override fun onGetProductByIdSuccess(result: MenuProduct) {
        showProduct(ProductClickData(result))
    }

    override fun dropView() {
        view = null
    }

    fun getMenuBanner(): MenuBanner? {
        return menuItemListHelper.menuBanner
    }

    override fun onMenuItemClicked(menuProduct: MenuProduct, clickedPosition: Int, type: ProductClickedSection) {
        // Forwards a list click with no shelves view models attached.
        this.onMenuItemClickedEvent(menuProduct, clickedPosition, type, null)
    }

    override fun navigationSectionSearchClick() {
        shopDetailContextWrapper.menuSectionSearch()
    }

    public override fun onStart() {
        // A tracking exception is printed and swallowed, so it does not stop onStart.
        try {
            shopDetailContextWrapper.trackMenuOnStart(session, view?.menuVisible() ?: false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    public override fun onStop() {
        // Stops every in-flight source: the RxBus subscription, the Rx subscriptions, both menu
        // data managers, scheduled tasks such as favorite updates, and product fetches. Nothing
        // here resubscribes the bus.
        unsubscribeRxBus()
        subscriptions.clear()
        menuDataManagerShelves.clear()
        menuDataManagerSections.clear()
        taskScheduler.clear()
        productDataManager.clear()
    }

    public override fun onResume() {
        itemClicked = false
    }

    override fun onSaveInstanceState(instanceWrapper: MenuSaveInstanceWrapper): MenuSaveInstanceWrapper {
        // The wrapper saves its own data; only the deep-linking flag is taken from menuState.
        return instanceWrapper.saveData(menuState.isRestaurantMenuDeepLinking)
    }

    @Deprecated("support legacy code with set data on current shop")
    fun onActivityCreated(shop: Shop) {
        // Runs once per presenter. A non-zero minimum from coordinate validation overrides the
        // shop's minimum delivery amount. While no sections are loaded, measurement units are
        // fetched first and the menu fetch follows on either outcome, so a units failure only
        // leaves measurementUnits empty and logs the throwable.
        if (!menuLoaded) {
            menuLoaded = true
            restaurantMenuDeepLinking = menuSaveInstanceWrapper.isRestaurantMenuDeepLinking()

            val minDeliveryAmount = Session.newMinimumFromValidateCoordinates
            if (minDeliveryAmount != 0.0) {
                shop.minDeliveryAmount = minDeliveryAmount
            }

            restaurantMenuLayout = RestaurantMenuLayout.fromString(shop.menuType.layout)

            if (menuSections.isEmpty()) {
                measurementUnitsRepository.getUnitsMap({ unitsMap ->
                    measurementUnits = unitsMap
                    fetchMenu(shop.id, shop.name, shop.isRestaurant())
                }, { throwable, _, _ ->
                    reportHandlerInterface.logThrowableHandler(throwable)
                    fetchMenu(shop.id, shop.name, shop.isRestaurant())
                })
            }
        }
    }

    fun onActivityResult() {
        try {
            itemClicked = false
            // Posting the session on RxBus reaches the subscription made in subscribeRxBus, which
            // stores it as this.session.
            RxBus.getInstance().send(session)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onMenuSectionsSuccess(sectionsResult: GetMenuSectionsServiceResult) {
        // Section results that arrive after a switch to the CATEGORIES tab are dropped, so the
        // categories view is not overwritten.
        if (currentTabType == TabTypes.CATALOGS || currentTabType == TabTypes.SECTIONS) {
            setMenuSectionResult(sectionsResult)
        }
    }

    override fun onMenuSectionsFailed() {
        view?.onMenuLoaded(false)
        view?.showMenuErrorMessageTooltip()
        view?.hideProgressBar()
    }

    override fun onNotifyFeedbackButtonTracking() {
        // Sends the feedback button flag at most once, and only once the flag result exists.
        if (!sendTackingFeedbackButton && currentState.fwfAbTestFeedbackButton != null) {
            shopDetailContextWrapper.trackFwfResult(currentState.fwfAbTestFeedbackButton)
            sendTackingFeedbackButton = true
        }
    }

    override fun menuRetrieveDidSuccess(menuByRestaurantIDResult: GetMenuByRestaurantIDResult) {
        // Non-shelves menus end here. The menu is built before the progress bar hides.
        processMenu(menuByRestaurantIDResult)
        view?.hideProgressBar()
    }

    override fun menuRetrieveDidFail(error: ConnectionError) {
        view?.showErrorDialog()
        view?.onMenuLoaded(false)
    }

    override fun menuPPRetrieveDidSuccess(menuByRestaurantIDResult: PizzaPizzaMenuResult) {
        processPPMenu(menuByRestaurantIDResult)
    }

    override fun menuPPRetrieveDidFail(error: ConnectionError) {
        view?.showErrorDialog()
    }

    override fun onMenuItemClicked(productId: Long?, section: ProductClickedSection, shopDetailSwimlaneTypes: ShopDetailSwimlaneTypes?) {
        onMenuItemClickedEvent(productId, section, shopDetailSwimlaneTypes)
    }

    override fun promotionsPPRetrieveDidFail(error: ConnectionError) {
        view?.showErrorDialog()
    }

    override fun onDataManagerFail() {
        view?.onMenuLoaded(false)
        view?.hideProgressBar()
    }

    override fun loadMenuForStandard() {
        view?.showMenu(menuItemListHelper.productsUiModels, false)
    }

    private fun getPositionOnMenu(productId: Long): IndexedValue<MenuProduct>? {
        // Gives the product's index inside the first section that contains the id. For example, id
        // 7 as the third product of section B gives index 2. Returns null when no section holds
        // it.
        return menuItemListHelper.menuSections.map {
            it.products.withIndex().find { menuProduct -> menuProduct.value.id == productId }
        }.find { it?.value?.id == productId }
    }

    override fun onBrandedSectionsFailed() {}

    override fun onBrandedSectionsSuccess(result: GetMenuSectionsServiceResult?) {
        setBrandedSectionResult(result)
    }

    fun notifyShopLoaded(shop: Shop) {
        // The shop is cached first, so the flags and load paths can read it. The first call
        // fetches feature flags through getMenuFlags, and a later call, once ready is true, loads
        // the menu through onActivityCreated.
        setCurrentShop(shop)
        if (ready) {
            onActivityCreated(shop)
        } else {
            getMenuFlags(shop)
        }
        ready = true
    }

    override fun onClickBrandedBanner(brandedBanner: BrandedBanner, position: Int) {
        // Ignored while shopId is null. The click report runs inside launchTask.
        shopId?.let { shopId ->
            launchTask {
                sendBrandedBannerClick(shopId, position, brandedBanner)
            }
        }
    }

    private fun trackBrandedBannerLoaded(shop: Shop) {
        // Sends an event only when branded sections were kept, with the country's currency code.
        if (brandedShelvesResult?.menuSections.orEmpty().isNotEmpty()) {
            val event = BrandedShelveEvent()
            event.shop = shop
            event.currency = session.selectedCountry.currencyIsoCode
            event.branded = brandedShelvesResult?.menuSections
            ShopDetailTrackingHandler.brandedShelvesLoaded(event)
        }
    }

    @Deprecated("temporal support to selectedShop from current state")
    private fun setCurrentShop(shop: Shop) {
        // Keeps shopId, businessType and the layout in step with the cached shop. The layout is
        // re-parsed from the shop's menu type on every call.
        this.shop = shop
        shopId = shop.id
        businessType = shop.businessTypeId
        restaurantMenuLayout = RestaurantMenuLayout.fromString(shop.menuType?.layout)
    }

    private fun subscribeRxBus() {
        // Session events replace this.session. Every other event goes to SubscribeRxBusConsumer,
        // created per event with this presenter.
        rxBusSubscription = RxBus.getInstance().toObserverable().subscribe { event ->
            if (event is Session) this.session = event else SubscribeRxBusConsumer(this).accept(event)
        }
    }

    private fun unsubscribeRxBus() {
        rxBusSubscription?.dispose()
    }

    private fun loadNavigationSection() {
        // The helper builds the navigation list before the view reads it.
        menuItemListHelper.populateSectionNavigationList()
        view?.loadNavigationSection(menuItemListHelper.sectionNavigations)
    }

    private fun getCategoryId(isRestaurant: Boolean): Long? =
        currentState.fwfShopDetailSortingMenu?.run {
            if (preconditionSortingMenuFlag(isRestaurant) && isEnabled) categoryId else null
        }

    private fun getSearchValue(isRestaurant: Boolean): String? =
        currentState.fwfShopDetailSortingMenu?.run {
            if (preconditionSortingMenuFlag(isRestaurant) && isEnabled) searchValue else null
        }

    private fun getOriginFromCurrentState(): String? {
        return currentState.requestOrigin
    }

    private fun getSharedLink(): String? {
        // Null without a shop. A null restaurantLink is passed as an empty string, and
        // DEEPLINK_ATTRIBUTES is appended to the profile URL.
        return getLocalShop()?.let {
            profileUtils.getProfileUrl(it.restaurantLink.orEmpty()) + DEEPLINK_ATTRIBUTES
        }
    }

    private fun getSectionImage(sectionName: String?): String? {
        // Returns the image of the first loaded section whose name equals sectionName, or null
        // when none matches.
        menuItemListHelper.menuSections.forEach {
            if (it.sectionName == sectionName) {
                return it.sectionImage
            }
        }

        return null
    }

    private fun evaluateShowWarningDialog() {
        safeShop { localShop ->
            when {
                localShop.isClosedForDemand -> view?.showWarningClosedForDemandDialog(localShop)
                localShop.isShopClosedOrDeleted -> view?.showWarningClosedOrDeleteShopDialog(localShop.businessTypeId)
                else -> view?.showWarningDialog(localShop.businessTypeId)
            }
        }
    }

    private fun fetchMenu(shopId: Long, shopName: String, isRestaurant: Boolean) {
        // SHELVES layouts page through the shelves manager, which ignores the shop id and name.
        // Other layouts use them to choose and call the menu service.
        if (restaurantMenuLayout == RestaurantMenuLayout.SHELVES) {
            invokeGetMenuSectionsPaginated()
        } else {
            invokeGetRestaurantMenu(shopId, shopName, isRestaurant)
        }
    }

    @Deprecated("temporal support to selectedShop from current state")
    internal fun safeShop(success: (Shop) -> Unit) {
        safeShop(onSuccess = success)
    }

    @Deprecated("temporal support to selectedShop from current state")
    private fun <R> safeShop(predicate: (Shop) -> R, defaultValue: R): R {
        // Synchronous. No shop is fetched here; the default is returned when no shop is cached.
        val localShop = getLocalShop()
        return if (localShop != null) predicate(localShop) else defaultValue
    }

    @Deprecated("temporal support to selectedShop from current state")
    private fun safeShop(onSuccess: (Shop) -> Unit, onError: () -> Unit = {}) {
        // With no cached or repository shop, the shop is fetched by shopId inside launchTask and
        // cached both in the repository and here. onSuccess then runs on the main thread. With
        // no shopId or a failed response, onError runs.
        getLocalShop()?.also(onSuccess) ?: run {
            if (shopId != null) {
                launchTask {
                    val response = shopDataRepository.get(shopId!!)
                    withContext(Dispatchers.Main) {
                        if (response is Response.Success<*>) {
                            val output = response.output as Shop
                            shopDataRepository.setSelectedShop(output)
                            setCurrentShop(output)
                            onSuccess(output)
                        } else {
                            onError()
                        }
                    }
                }
            } else {
                onError()
            }
        }
    }

    @Deprecated("temporal support to selectedShop from current state")
    private fun updateLocalShop(update: (Shop) -> Shop?) {
        // Applies update to the cached shop and caches its result. A null result leaves the cache
        // unchanged, and nothing happens when there is no shop.
        getLocalShop()?.let(update)?.also(::setCurrentShop)
    }

    private fun invokeGetMenuSectionsPaginated() {
        menuDataManagerShelves.getMenuData(excludeProducts, brandedShelves, this)
    }

    private fun invokeGetRestaurantMenu(shopId: Long, shopName: String, isRestaurant: Boolean) {
        // Names containing PIZZA_PIZZA_NAME fetch promotions first, and processPromotions chains
        // the menu call. Other shops request the menu directly, with the joker state and the
        // sorting parameters, which are null unless the sorting flag applies.
        if (shopName.contains(PIZZA_PIZZA_NAME)) {
            subscriptions.add(pizzaPizzaPromotionsManager.invokePromotions(shopId, this))
        } else {
            subscriptions.add(restaurantMenuManager.invokeMenu(shopId, session.isJokerAvailable, getCategoryId(isRestaurant), getSearchValue(isRestaurant), this))
        }
    }

    private fun processMenu(result: GetMenuByRestaurantIDResult) {
        // The shop keeps every section, but the screen gets only sections with products unless
        // excludeProducts is set. For example, sections A(3 products) and B(0 products) store both
        // and show only A. Any exception reports a failed load to the view.
        try {
            updateLocalShop {
                it.apply {
                    sections = result.sections
                }
            }

            val sections: List<MenuSection> = if (excludeProducts) result.sections else filterEnabledSections(result.sections)

            preLoadMenu(sections, result.bannerUrl, result.bannerProduct)
            view?.onMenuLoaded(true)
        } catch (e: Exception) {
            e.printStackTrace()
            view?.onMenuLoaded(false)
        }
    }

    private fun processPPMenu(result: PizzaPizzaMenuResult) {
        // The whole body waits for safeShop, so it may run after a shop fetch. On a reorder, each
        // cart line whose id matches a loaded product gets fresh tags, labels and options, and the
        // cart's promotions are recomputed before a CartEvent is posted. Without a reorder, a
        // featured product other than -1 is opened.
        try {
            safeShop { localShop ->
                localShop.sections = result.sections
                restaurantMenuLayout = RestaurantMenuLayout.fromString(localShop.menuType.layout)

                preLoadMenu(result.sections, null, null)
                view?.onMenuLoaded(true)
                val isPizzaPizza = localShop.name.contains(PIZZA_PIZZA_NAME)

                if (isPizzaPizza && reorder) {
                    setCartStartTime()
                    // The range is fixed when the loop starts, so the copies that
                    // addOptionsToPizzaPizzaProduct appends to the cart are not visited again.
                    for (i in 0 until session.cart.products.size) {
                        for (product in menuItemListHelper.productsAux) {
                            if (product.id == session.cart.products[i]!!.id) {
                                val tags = product.tags
                                restartProductTags(i, tags)
                                addOptionsToPizzaPizzaProduct(i, product)
                            }
                        }
                    }

                    // Uses the day and hour that setCartStartTime stored just above.
                    PizzaPizzaHelper.getPizzaPizzaHelper().applyPromo(localShop.isPickUp, session.cart.products, session.cart.promotions,
                        session.cart.dayOfWeek, session.cart.hour)
                    RxBus.getInstance().send(CartEvent(session, localShop))
                } else if (featuredProductId != null) {
                    if (featuredProductId != -1L) {
                        onMenuItemClickedEvent(featuredProductId, ProductClickedSection.MENU)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun processPromotions(restaurantId: Long, result: PizzaPizzaPromotionResult) {
        // Promotions are stored on the cart before the menu is requested. The menu call runs
        // whether processing succeeds or throws, so a malformed promotion does not block the menu.
        try {
            session.cart.promotions = result.promotions
            view?.showPizzaPizzaPromotions(restaurantId, result.promotions.isNotEmpty())

            // Only the promotion named PIZZA_PIZZA_HP schedules a notification.
            val happyHour = result.promotions.firstOrNull { it.name == PIZZA_PIZZA_HP }
            if (happyHour != null) {
                applyPromotions(happyHour)
            }
            invokePPMenu(restaurantId)
        } catch (e: Exception) {
            invokePPMenu(restaurantId)
        }
    }

    private fun applyPromotions(happyHour: PizzaPizzaPromotion) {
        // Schedules the promotion notification when now is inside the promotion window. The
        // schedule's first space-separated token gives the days: colons are removed, then it is
        // split on "-". The second token gives the hours as HHMM-HHMM, so "1500-1800" means today
        // from 15:00 to 18:00, with seconds set to 0. Any token shorter than expected throws, and
        // processPromotions catches the exception.
        val scheduleStringSplit = happyHour.schedule.split(" ")
        val dayStringSplit = scheduleStringSplit[0].replace(":", "").split("-")
        val promotionDayStart = PizzaPizzaHelper.getPizzaPizzaHelper().dayMapped(dayStringSplit[0])
        val promotionDayEnd = PizzaPizzaHelper.getPizzaPizzaHelper().dayMapped(dayStringSplit[1])
        val hourStringSplit = scheduleStringSplit[1].split("-")
        val promotionHourEndHr = hourStringSplit[1].substring(0, 2).toInt()
        val promotionHourEndMin = hourStringSplit[1].substring(2, 4).toInt()
        val promotionHourStartHr = hourStringSplit[0].substring(0, 2).toInt()
        val promotionHourStartMin = hourStringSplit[0].substring(2, 4).toInt()
        val promotionHourEnd = Calendar.getInstance()
        promotionHourEnd[Calendar.HOUR_OF_DAY] = promotionHourEndHr
        promotionHourEnd[Calendar.MINUTE] = promotionHourEndMin
        promotionHourEnd[Calendar.SECOND] = 0
        val promotionHourStart = Calendar.getInstance()
        promotionHourStart[Calendar.HOUR_OF_DAY] = promotionHourStartHr
        promotionHourStart[Calendar.MINUTE] = promotionHourStartMin
        promotionHourStart[Calendar.SECOND] = 0
        val nowDate = Calendar.getInstance()
        var nowDay = nowDate[Calendar.DAY_OF_WEEK]
        // Sunday is counted after Saturday
        if (nowDay == Calendar.SUNDAY) {
            nowDay = 8
        }
        val now = nowDate.time
        // With now at 17:00 and the end at 18:00, this gives 3 600 000 − 300 000 = 3 300 000 ms.
        // The next value is the full 3 600 000 ms; both are measured to the end time.
        val millisToEndPromotion = promotionHourEnd.time.time - FIVE_MINUTES - now.time
        val millisBetweenNowAndPromotionStart = promotionHourEnd.time.time - now.time

        // The time check comes first: outside today's start–end window nothing is scheduled,
        // whatever the day.
        if (now.time <= promotionHourEnd.time.time && now.time >= promotionHourStart.time.time) {
            // Days are compared in Calendar numbering with Sunday moved to 8. A range such as 2..6
            // needs nowDay inside it. When the start is greater than the end, for example 6 and 2,
            // the range wraps, so 6, 7, 8 and 2 match.
            if (nowDay in promotionDayStart..promotionDayEnd ||
                promotionDayStart > promotionDayEnd && (nowDay >= promotionDayStart || nowDay <= promotionDayEnd)
            ) {
                // Inside the last five minutes, the first delay drops to 0 instead of going
                // negative.
                if (millisToEndPromotion > 0) {
                    notificationToastManger.programPromoNotification(millisToEndPromotion, millisBetweenNowAndPromotionStart)
                } else {
                    notificationToastManger.programPromoNotification(0, millisBetweenNowAndPromotionStart)
                }
            }
        }
    }

    private fun invokePPMenu(shopId: Long) {
        // The disposable is added to subscriptions, so onStop cancels a pending menu call.
        subscriptions.add(
            pizzaPizzaMenuManager
                .invokeMenu(shopId, this)
        )
    }

    override fun promotionsPPRetrieveDidSuccess(restaurantId: Long, pizzaPizzaPromotionResult: PizzaPizzaPromotionResult) {
        processPromotions(restaurantId, pizzaPizzaPromotionResult)
    }

    private fun addOptionsToPizzaPizzaProduct(index: Int, mp: MenuProduct) {
        // Refreshes cart line index from the menu product with the same id. Each cart option whose
        // id matches a menu option gets the menu option's name, tags and detail data, and every
        // cart option also has calculateSelectionMode called. index must be a valid cart position.
        val productOptionsSize = session.cart.products[index].options.size
        for (i in 0 until productOptionsSize) {
            for (option in mp.options) {
                session.cart.products[index].options[i].calculateSelectionMode()
                if (session.cart.products[index].options[i].id == option.id) {
                    session.cart.products[index].options[i].name = option.name
                    session.cart.products[index].options[i].tags = option.tags
                    val productOption = session.cart.products[index].options[i]
                    setPizzaPizzaRepeatOptions(option, productOption)
                    session.cart.products[index].options[i] = productOption
                }
            }
        }

        // A line with count N becomes N entries of count 1. This index is set to 1 and N − 1
        // copies of it, each with the menu's section, are appended at the end of the cart.
        if (session.cart.products[index]!!.count > 1) {
            val cant = session.cart.products[index]!!.count
            session.cart.products[index]!!.count = 1
            for (i in 0 until cant - 1) {
                session.cart.products.add((session.cart.products[index].clone() as MenuProduct).apply { section = mp.section })
            }
        }
        session.cart.products[index].section = mp.section
    }

    private fun setPizzaPizzaRepeatOptions(serviceOption: MenuProductOption, repeatOption: MenuProductOption): MenuProductOption {
        // Copies tags, name, weight and amount from each service detail onto every entry with the
        // same id in both details and selectedDetails. The option is mutated in place and the same
        // instance is returned.
        if (serviceOption.details != null) {
            for (toppingMP in serviceOption.details) {
                if (repeatOption.details != null) {
                    for (ppDetail in 0 until repeatOption.details.size) {
                        if (toppingMP.id == repeatOption.details[ppDetail].id) {
                            repeatOption.details[ppDetail].tags = toppingMP.tags
                            repeatOption.details[ppDetail].name = toppingMP.name
                            repeatOption.details[ppDetail].weight = toppingMP.weight
                            repeatOption.details[ppDetail].amount = toppingMP.amount
                        }
                    }
                }

                if (repeatOption.selectedDetails != null) {
                    for (ppDetailSlt in 0 until repeatOption.selectedDetails.size) {
                        if (toppingMP.id == repeatOption.selectedDetails[ppDetailSlt].id) {
                            repeatOption.selectedDetails[ppDetailSlt].tags = toppingMP.tags
                            repeatOption.selectedDetails[ppDetailSlt].name = toppingMP.name
                            repeatOption.selectedDetails[ppDetailSlt].weight = toppingMP.weight
                            repeatOption.selectedDetails[ppDetailSlt].amount = toppingMP.amount
                        }
                    }
                }
            }
        }

        return repeatOption
    }

    private fun restartProductTags(index: Int, tags: String) {
        // Each label is null when the view or its context is gone. The menu product's tags replace
        // the cart line's tags.
        session.cart.products[index].half_pizza = view?.context()?.getString(R.string.half_pizza)
        session.cart.products[index].personal_pizza = view?.context()?.getString(R.string.personal_pizza)
        session.cart.products[index].personal_half_pizza = view?.context()?.getString(R.string.personal_half_pizza)
        session.cart.products[index].pps_s_ingred_f = view?.context()?.getString(R.string.pps_s_ingred_f)
        session.cart.products[index].pps_s_ingred_1 = view?.context()?.getString(R.string.pps_s_ingred_1)
        session.cart.products[index].pps_s_ingred_2 = view?.context()?.getString(R.string.pps_s_ingred_2)
        session.cart.products[index].no_ingredient = view?.context()?.getString(R.string.no_ingredient)
        session.cart.products[index].tags = tags
    }

    private fun setCartStartTime() {
        // At 14:35 local time this stores hour 1435 and the Calendar day of week (1 for Sunday
        // through 7 for Saturday). The quoted Z is literal text; the format uses the default time
        // zone. A failure is printed and leaves the previous cart values.
        try {
            val now = Calendar.getInstance()
            val completeDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).format(now.time)
            val hourSplit = completeDate.split("T")[1].split(":")
            val hour = hourSplit[0] + hourSplit[1]
            session.cart.hour = hour.toInt()
            session.cart.dayOfWeek = now[Calendar.DAY_OF_WEEK]
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getMenuFlags(shop: Shop) {
        // The flags callback runs MenuFlagsBlock with this presenter, this shop and the fetched
        // results.
        fwfExecutor.getFeatures(true) { MenuFlagsBlock(this@MenuPresenter, shop).invoke(this) }
    }

    private fun evaluateShowNavigationSection(isRestaurant: Boolean) {
        // Only restaurants with a navigation flag result track it, and the section bar loads only
        // when the flag is enabled.
        currentState.fwfNavigationSection?.let {
            if (isRestaurant) {
                trackFwfEvent(it)
                if (it.isEnabled) {
                    loadNavigationSection()
                }
            }
        }
    }

    private fun preLoadMenu(menuSections: List<MenuSection>, bannerUrl: String?, productBanner: BannerProduct?) {
        // Stores the inputs that the load variants read, then builds the screen. loadMenu goes
        // through safeShop, so it may finish after a shop fetch.
        this.menuSections = menuSections
        this.bannerUrl = bannerUrl
        this.productBanner = productBanner
        loadMenu()
    }

    private fun loadMenuForShelves(shop: Shop) {
        // The view is told whether more pages exist, which lets scrolling reach pagingInvoked.
        val shelves = menuItemListHelper.populateShelveMenuViewModelList(session, shop, menuSections, measurementUnits, hidePrices, showShopDemand, this)
        trackBrandedBannerLoaded(shop)
        trackDeliveryFeeFree(shop.id, shop.name, menuSections)
        view?.showMenu(shelves, menuDataManagerShelves.hasMorePages())
    }

    private fun loadMenuForList(shop: Shop) {
        // excludeProductsDishes is true only when the sorting flag applies to this shop and is
        // enabled. This path hands the helper to the view through initViewModel instead of calling
        // showMenu.
        val isRestaurant = shop.isRestaurant()
        val isTrackingSortingMenuEnable = currentState.fwfShopDetailSortingMenu?.takeUnless {
            !preconditionSortingMenuFlag(isRestaurant)
        }?.isEnabled ?: false

        val productList = ProductListData(
            isJokerAvailable = session.isJokerAvailable,
            shopId = shop.id,
            discount = shop.discount,
            businessType = shop.businessType,
            hidePrices = hidePrices,
            excludeProductsDishes = isTrackingSortingMenuEnable,
            showTagRealPics = showRealPics,
            enableOneClick = enableOneClickToAdd,
            currency = session.currency
        )

        val extraData = ProductListExtraData(
            menuSections = menuSections,
            measurementUnits = measurementUnits,
            bannerUrl = bannerUrl,
            productBanner = productBanner,
            feedbackButtonFwfResult = getFeedbackButtonFwfResult(isRestaurant)
        )

        menuItemListHelper.populateProductsMenuList(productList, shop, currentState, extraData, showShopDemand, hidePrices)
        trackDeliveryFeeFree(shop.id, shop.name, menuSections)
        evaluateShowNavigationSection(isRestaurant)
        view?.initViewModel(currentState.fwfRepeatProduct, menuItemListHelper)
    }

    private fun loadMenuForSectionsList() {
        // The sections list uses the sections manager's paging state, not the shelves one.
        menuItemListHelper.populateSectionsListViewModelList(menuSections, this)
        view?.showMenu(menuItemListHelper.getSectionListViewModels(), menuDataManagerSections.hasMorePages())
    }

    private fun loadRenders() {
        // Skipped until shopId is known. view is used without a null check, so init must have set
        // it.
        shopId?.run {
            view.loadRenders(this, BusinessType.getValueOf(businessType))
        }
    }

    internal fun resolveShowBanners(shop: Shop) {
        // The PCM flag is always tracked when present. When it is enabled, branded banners are
        // fetched, and notifyShopLoaded runs after success or error. Otherwise, when the big flag
        // exists, branded shelves data is requested and the result continues in
        // setBrandedSectionResult. With neither flag, notifyShopLoaded runs at once.
        flagBrandedBannersPcm?.let { tackFwfResult(it) }

        if (flagBrandedBannersPcm?.isEnabled == true) {
            brandedBannerRepository.getBrandedBanners(
                shopId = shop.id,
                onError = { notifyShopLoaded(shop) },
                onFinish = null,
                onSuccess = { brandedBanners ->
                    if (brandedBanners != null && brandedBanners.isNotEmpty()) {
                        brandedBannerTracking.sendBrandedBannersLoaded(brandedBanners, session.currency)
                        menuItemListHelper.populateBrandedBannersPcm(brandedBanners)
                    }
                    notifyShopLoaded(shop)
                }
            )
        } else {
            flagBrandedBannersBig?.let {
                brandedShelves = if (flagBrandedBannersBig?.isEnabled == true) flagBrandedBannersBig?.isEnabled else null
                menuDataManagerShelves.getBrandedData(this)
            } ?: notifyShopLoaded(shop)
        }
    }

    override fun pagingInvoked() {
        // The next page comes from the manager for the active tab: sections when excludeProducts
        // is set, shelves otherwise. The paging report uses the shelves manager's counters.
        if (excludeProducts) {
            menuDataManagerSections.getMenuData(excludeProducts, false, this)
        } else {
            menuDataManagerShelves.getMenuData(excludeProducts, brandedShelves, this)
        }
        trackMenuPagingInvoked(getLocalShop())
    }

    fun setHidePrices(hidePrices: Boolean) {
        this.hidePrices = hidePrices
    }

    fun invokeUpdateFavorite() {
        // lastServiceCalled lets appInitEndedCallback replay this update. The request and the
        // tracking both use the negated flag before processUpdateFavorites flips the shop's own
        // flag, so they agree on the new value.
        lastServiceCalled = "mTaskGetMyUpdateFavorite"
        safeShop {
            shopDetailContextWrapper.trackUpdateFavorite(it.id, !it.isFavorite)
            taskScheduler.add(favoriteTask.execute(UpdateFavoriteTask.RequestValues(it.id, !it.isFavorite), this))
            processUpdateFavorites(it)
            currentState.setChangeFavorites(true)
        }
    }

    private fun processUpdateFavorites(shop: Shop) {
        // Flips the cached shop's flag; the event handler call then receives the new value.
        shop.isFavorite = !shop.isFavorite
        if (Preferences.usesAppboy) {
            AppboyEventHandler.eventFavoritedResto(view?.context(), shop.isFavorite, shop)
        }
    }

    private fun trackMenuPagingInvoked(shop: Shop?) {
        // Nothing is tracked without a local shop.
        getLocalShop()?.let {
            shopDetailContextWrapper.trackShopDetailsExpandedPaging(
                session,
                shop,
                ProductClickedSection.MENU,
                "(not set)",
                menuDataManagerShelves.totalLocalCount,
                menuDataManagerShelves.totalCountOnServer,
                menuDataManagerShelves.pageSize,
                menuDataManagerShelves.currentPage
            )
        }
    }

    fun showShopDemand(showShopDemand: Boolean) {
        this.showShopDemand = showShopDemand
    }

    private fun viewAllClicked(sectionId: Long?, viewAllCell: String) {
        // Does nothing without a view or when the id matches no loaded section. Checkout state is
        // set to that single section, with the menu sections list emptied, before
        // ViewAllClickAction runs on the shop.
        menuSection = menuItemListHelper.findSectionById(sectionId)
        if (view != null && menuSection != null) {
            checkoutStateRepository.menuSections = emptyList()
            checkoutStateRepository.section = menuSection

            menuSection?.let { section ->
                safeShop(ViewAllClickAction(section, this, sectionId, viewAllCell))
            }
        }
    }

    internal fun trackSectionClicked(shop: Shop, menuSection: MenuSection, viewAllCell: String) {
        try {
            // VIEW_ALL_SECTIONS_LIST clicks are reported as section detail clicks with the
            // section's list position. Any other place is reported as a view-all click. Exceptions
            // are printed and swallowed.
            if (!(viewAllCell == SectionClickPlace.VIEW_ALL_SECTIONS_LIST.toString())) {
                shelveTrackingManager.trackViewAllClicked(shop.isDarkstore, menuSection.id.toString(), shop.businessTypeId)
            } else {
                shelveTrackingManager.trackSectionDetailClicked(
                    shop.id.toString(), shop.getTrackingBusinessType(), menuSection.id.toString(),
                    menuSection.sectionName, menuItemListHelper.getSectionListPosition(menuSection.id).toString()
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onMenuItemClickedEvent(
        id: Long?,
        productClickedSection: ProductClickedSection,
        shopDetailSwimlaneTypes: ShopDetailSwimlaneTypes? = null,
        clickLocation: String = String.empty(),
        copyProduct: Boolean = false
    ) {
        // A closed shop without pre-order shows the warning dialog and no product. Otherwise the
        // id is looked up in the loaded sections. When it is found, the product, or its original
        // copy when copyProduct is set, opens through showProduct. When it is not found, the
        // product is fetched by id, and onGetProductByIdSuccess opens it.
        if (!itemClicked) {
            itemClicked = true
            val isClosed = safeShop({ it.isClosedWithoutPreOrder() }, false)
            if (isClosed) {
                itemClicked = false
                evaluateShowWarningDialog()
            } else {
                var product: MenuProduct? = null
                try {
                    var position = 0
                    for (section in menuItemListHelper.menuSections) {
                        for (i in 0 until section.products.size) {
                            val sectionProduct = section.products[i]
                            // The break leaves only the inner loop, so when the id appears in
                            // several sections, the last section's match wins and position is its
                            // index there.
                            if (sectionProduct.id == id) {
                                position = i
                                product = sectionProduct
                                break
                            }
                        }
                    }
                    if (product != null) {
                        val menuProduct = if (copyProduct) product.asOriginal() else product
                        val productClickData = ProductClickData(menuProduct, productClickedSection, position, shopDetailSwimlaneTypes)
                        productClickData.clickLocation = clickLocation
                        showProduct(productClickData)
                    } else {
                        safeShop { shop ->
                            productDataManager.getProductByIdData(shop.id, id, this)
                        }
                    }
                } catch (e: Exception) {
                    itemClicked = false
                    e.printStackTrace()
                }
            }
        }
        // Runs on every path, so the flag only blocks calls made while this one is running.
        itemClicked = false
    }

    fun onMenuItemClickedEvent(
        product: MenuProduct?,
        clickedPosition: Int,
        productClickedSection: ProductClickedSection,
        shelvesViewModels: List<ShelveSectionViewModel>?,
        clickLocation: String = String.empty(),
        copyProduct: Boolean = false
    ) {
        // Same guard and closed-shop check as the id overload, but the product is already known. A
        // null product does nothing. Tracking here includes the shelves view models and the click
        // location, and navigation follows directly without showProduct's swimlane report.
        if (!itemClicked) {
            itemClicked = true
            val isClosed = safeShop({ it.isClosedWithoutPreOrder() }, false)
            when {
                isClosed -> {
                    itemClicked = false
                    evaluateShowWarningDialog()
                }
                product != null -> {
                    try {
                        val menuProduct = if (copyProduct) product.asOriginal() else product
                        if (Preferences.usesAppboy) {
                            AppboyEventHandler.appLastViewedProduct(view?.context(), menuProduct)
                        }
                        menuSection = product.section

                        trackProductClicked(product, clickedPosition, productClickedSection, shelvesViewModels, clickLocation)
                        checkoutStateRepository.section = menuSection

                        view?.let { view ->
                            val item = cartManager.adapter.adaptMenuProduct(menuProduct)
                            // True only for the first navigation after a featured product id
                            // arrived. featuredProductId is reset to 0 right after.
                            val isOpenFeaturedProductBottomSheetByFeaturedProductId = featuredProductId != null && featuredProductId != 0L
                            view.navigateToProduct(menuProduct, item, isOpenFeaturedProductBottomSheetByFeaturedProductId, clickedPosition, productClickedSection, reorder, filterWord)
                        }
                        featuredProductId = 0
                    } catch (e: Exception) {
                        itemClicked = false
                        e.printStackTrace()
                    }
                }
            }
        }
        itemClicked = false
        // The banner index applies to one product click only.
        currentBannerIndex = -1
    }

    private fun trackProductClicked(
        menuProduct: MenuProduct,
        clickedPosition: Int,
        productClickedSection: ProductClickedSection,
        shelves: List<ShelveSectionViewModel>?,
        clickLocationStr: String = String.empty()
    ) {
        val event = ProductClickedEvent()
        event.menuProduct = menuProduct
        event.clickedPosition = clickedPosition
        event.categoryIndex = currentBannerIndex
        event.textSearched = filterWord.orEmpty()
        event.productClickedSection = productClickedSection
        event.shop = getLocalShop()
        event.sectionHasPhoto = getSectionImage(menuSection?.sectionName) != null
        event.shelves = shelves ?: emptyList()
        event.clickedLocation = clickLocationStr
        shopDetailContextWrapper.trackProductClicked(event)
    }

    @Deprecated("temporal implementation")
    fun trackProductClicked(
        menuProduct: MenuProduct,
        productClickedSection: ProductClickedSection,
        shopDetailSwimlaneTypes: ShopDetailSwimlaneTypes? = null,
        clickLocation: String = String.empty()
    ) {
        // A product missing from the loaded sections is tracked with position -1.
        val positionOnMenu = getPositionOnMenu(menuProduct.id)
        val productClickData = ProductClickData(menuProduct, productClickedSection, positionOnMenu?.index ?: -1, shopDetailSwimlaneTypes)
        productClickData.clickLocation = clickLocation
        trackProductClicked(productClickData)
    }

    private fun trackShopDetailsViewClicked() {
        // The view string is "0,<local count>,<server count>". For example, 12 local shelves items
        // with 40 on the server give "0,12,40". Sections mode uses the sections list size and the
        // sections manager's server total.
        safeShop {
            if (excludeProducts) {
                shopDetailContextWrapper.trackShopDetailsViewClicked(session, it, "0," + menuItemListHelper.getSectionListViewModels().size + "," + menuDataManagerSections.totalCountOnServer, "sectionlist")
            } else {
                shopDetailContextWrapper.trackShopDetailsViewClicked(session, it, "0," + menuItemListHelper.productsUiModels.size + "," + menuDataManagerShelves.totalCountOnServer, "catalog")
            }
        }
    }

    fun trackMenuSearchFailed(searchString: String, shopResultSearchQuantity: Int) {
        // Shelves layouts report a section-detail failure; other layouts report a menu failure.
        val section = if (restaurantMenuLayout == RestaurantMenuLayout.SHELVES) ProductClickedSection.SEARCH_FAILED_SECTION_DETAIL else ProductClickedSection.SEARCH_FAILED_MENU
        safeShop { shop ->
            shopDetailContextWrapper.productSearchFailed(
                searchString,
                shopResultSearchQuantity,
                section,
                checkoutStateRepository.section,
                shop,
                false,
                false,
                emptyList()
            )
        }
    }

    fun updateFilterWord(filterWord: String) {
        this.filterWord = filterWord
    }

    private fun trackMenuSearchClicked() {
        safeShop { shop ->
            shopDetailContextWrapper.menuSearchClicked(session, ProductClickedSection.MENU, menuSection, shop, 0)
        }
    }

    private fun trackProductSearchClicked() = safeShop { shopDetailContextWrapper.trackProductSearchClicked(session, it) }

    private fun filterEnabledSections(sections: List<MenuSection>): MutableList<MenuSection> {
        // Keeps only sections that have products. For example, [A(2), B(0), C(1)] becomes [A, C].
        return sections.filter {
            it.products.isNotEmpty()
        }.toMutableList()
    }

    override fun onMenuViewAllClicked(sectionId: Long?, viewAllCellTracking: String) {
        viewAllClicked(sectionId, viewAllCellTracking)
    }

    override fun selectSection(navigationSection: NavigationSection?, position: Int) {
        // The highlight moves before the view is refreshed. Tracking needs a non-null section.
        menuItemListHelper.updateSectionNavigationList(position)
        view?.updateNavigationSection(menuItemListHelper.getSectionNavigations())
        navigationSection?.let {
            shopDetailContextWrapper.menuSectionClicked(navigationSection)
        }
    }

    private fun setBrandedSectionResult(result: GetMenuSectionsServiceResult?) {
        // The branded list is filled only when the result has sections and brandedShelves is true,
        // and only then is the big flag tracked. In every case the shop is then passed to
        // notifyShopLoaded to continue the load.
        result?.menuSections?.takeIf {
            it.isNotEmpty() && brandedShelves == true
        }?.also {
            brandedShelvesResult = result
            menuItemListHelper.populateBrandedBanners(shopId.toNotNullable(), brandedShelvesResult?.menuSections, view.context().resources.getString(R.string.filter_promotions))
            shopDetailContextWrapper.trackFwfResult(flagBrandedBannersBig)
        }
        safeShop(::notifyShopLoaded)
    }

    private fun setMenuSectionResult(sectionsResult: GetMenuSectionsServiceResult) {
        // The shop's sections are set through safeShop, which may complete after a fetch, while
        // preLoadMenu runs at once with the same list.
        val sections = sectionsResult.menuSections
        safeShop { it.sections = sections }
        preLoadMenu(sections, null, null)
        view?.onMenuLoaded(true)
        view?.hideProgressBar()
        trackShopDetailsViewClicked()
    }

    private fun setExcludeProducts(excludeProducts: Boolean) {
        // Leaving the categories layer first, the adapter is cleared and page data is requested
        // from the manager matching the tab. The sections tab always passes false for branded
        // shelves.
        secondLayerEnable = false
        this.excludeProducts = excludeProducts
        view.clearRenderAdapter()
        if (excludeProducts) {
            menuDataManagerSections.getMenuData(excludeProducts, false, this)
        } else {
            menuDataManagerShelves.getMenuData(excludeProducts, brandedShelves, this)
        }
    }

    private fun setSecondLayer(secondLayerEnable: Boolean) {
        // The adapter is cleared before the delayed runnable runs, so the view is empty during the
        // delay.
        this.secondLayerEnable = secondLayerEnable
        view?.clearRenderAdapter()
        // Handler() binds to the calling thread's Looper, so this must run on a Looper thread. The
        // second layer's cell (the catalogue's categories) is shown 2000 ms later.
        Handler().postDelayed(SetSecondLayerRunnable(this), SECOND_LAYER_DELAY)
    }

    private fun trackDeliveryFeeFree(shopId: Long, shopName: String, menuSections: List<MenuSection>) {
        // Collects the ids of every product whose hasDeliveryFee() is true across all sections,
        // and sends one event only when at least one id was found.
        val products = arrayListOf<Long>()
        menuSections.forEach { section ->
            section.products.filter {
                it.hasDeliveryFee()
            }.map { it.id }.also {
                products.addAll(it)
            }
        }

        if (products.isNotEmpty()) {
            shelveTrackingManager.trackTaggedProductLoaded(shopId.toString(), shopName, MENU, products)
        }
    }

    private fun loadMenu() {
        // Shelves shops show the sections list when excludeProducts is set and shelves otherwise;
        // other shops get the product list. A featured product id other than null, -1 or 0 is then
        // opened.
        safeShop { localShop ->
            if (localShop.isMenuShelves()) {
                if (excludeProducts) {
                    loadMenuForSectionsList()
                } else {
                    loadMenuForShelves(localShop)
                }
            } else {
                loadMenuForList(localShop)
            }

            // When shop demand is shown and the shop checks capacity, the loaded event waits for
            // trackDemandParams, so the demand messages it records go out with the event.
            if (!showShopDemand || !localShop.capacityCheck) {
                trackShopMenuLoaded(localShop)
            }

            if (this@MenuPresenter.featuredProductId != null && this@MenuPresenter.featuredProductId != -1L && this@MenuPresenter.featuredProductId != 0L) {
                this@MenuPresenter.onMenuItemClickedEvent(featuredProductId, ProductClickedSection.MENU)
            }
        }
    }

    private fun getFeedbackButtonFwfResult(isRestaurant: Boolean): FeedbackButtonFwfResult? =
        if (currentState.fwfAbTestFeedbackButton != null && isRestaurant) {
            if (currentState.fwfAbTestFeedbackButton!!.isEnabled) {
                FeedbackButtonFwfResult.getFeedbackButtonFwfResult(currentState.fwfShopDetailButtonOptions)
            } else {
                shopDetailContextWrapper.trackFwfResult(currentState.fwfAbTestFeedbackButton)
                null
            }
        } else {
            null
        }

    private fun trackingSortingMenuFlag(isRestaurant: Boolean) {
        // Tracks the sorting flag only when its precondition holds.
        if (preconditionSortingMenuFlag(isRestaurant) && currentState.fwfShopDetailSortingMenu != null) {
            shopDetailContextWrapper.trackFwfResult(currentState.fwfShopDetailSortingMenu)
        }
    }

    private fun preconditionSortingMenuFlag(isRestaurant: Boolean) =
        isRestaurant && (!searchValue.isNullOrEmpty() || categoryId.isNull().not()) && currentState.fwfShopDetailSortingMenu != null

    private fun trackShopMenuLoaded(localShop: Shop) {
        if (!shopMenuLoadedDone) {
            // For SHELVES with 4 loaded sections and 30 on the server, this gives "4,30"; other
            // layouts repeat the loaded count, as in "4,4".
            val categoryQuality = when (restaurantMenuLayout) {
                RestaurantMenuLayout.SHELVES -> menuSections.size.toString() + "," + menuDataManagerShelves.totalCountOnServer
                else -> menuSections.size.toString() + "," + menuSections.size
            }
            // Counts products in the shop's stored sections, which can include sections filtered
            // out of the screen.
            val quantity = localShop.sections.sumOf { it.products.size }
            val event = ShopDetailLoadedEvent().apply {
                session = this@MenuPresenter.session
                shop = localShop
                shopItemsQuantity = quantity.toString()
                shopLayout = restaurantMenuLayout
                shopCategoryQuantity = categoryQuality
                origin = this@MenuPresenter.origin
                channelName = this@MenuPresenter.channelName
                deliveryProvider = this@MenuPresenter.deliveryProvider
                businessType = localShop.businessTypeId.orEmpty()
                cuisineMain = localShop.shopMainCuisine
            }
            ShopDetailTrackingHandler.shopDetailLoaded(event)
            shopMenuLoadedDone = true
        }
    }

    fun trackShelvesLoaded(shelves: List<Any>?) {
        // Uses the repository's selected shop, not the cached field, and needs a SHELVES layout
        // and a non-null list.
        val shop = shopDataRepository.getSelectedShop()
        if (restaurantMenuLayout == RestaurantMenuLayout.SHELVES && shop != null && !shelves.isNull()) {
            shopDetailContextWrapper.trackShelvesLoaded(session, shop, shelves!!)
        }
    }

    fun setOnTabClick(tabType: TabTypes) {
        // The tab is recorded before the data request, so onMenuSectionsSuccess can filter late
        // results. Other tab types only change currentTabType.
        currentTabType = tabType
        when (tabType) {
            TabTypes.CATALOGS -> setExcludeProducts(false)
            TabTypes.SECTIONS -> setExcludeProducts(true)
            TabTypes.CATEGORIES -> setSecondLayer(true)
            else -> {}
        }
    }

    fun trackMenuSearchSuccess(quantity: Int) {
        shopDetailContextWrapper.productSearchSuccess(filterWord, ProductClickedSection.MENU, checkoutStateRepository.section, getLocalShop(), false, false, quantity, null)
    }

    fun trackDemandParams(demandCapacity: DemandCapacity) {
        // NONE, MEDIUM and LOW each record one message type with the cell origin, and other values
        // record nothing. The loaded event then goes out unless it was already sent.
        var demandTxt = String.empty()
        if (demandCapacity == DemandCapacity.NONE) {
            demandTxt = ShownMessagesTracking.MSG_TYPE.no_preorder_buckets_available.toString()
        } else if (demandCapacity == DemandCapacity.MEDIUM) {
            demandTxt = ShownMessagesTracking.MSG_TYPE.no_immediate_delivery.toString()
        } else if (demandCapacity == DemandCapacity.LOW) {
            demandTxt = ShownMessagesTracking.MSG_TYPE.high_demand.toString()
        }
        if (demandTxt.isNotEmpty()) ShownMessagesTracking.messagesForTracking[demandTxt] = ShownMessagesTracking.MSG_ORIGIN.cell.toString()
        safeShop(::trackShopMenuLoaded)
    }

    private fun tackFwfResult(feature: FwfResult?) {
        shopDetailContextWrapper.trackFwfResult(feature)
    }

    fun setDeliverByTrackingTag(tag: String) {
        deliveryProvider = tag
    }

    fun onBannerClicked(banner: BannerUiModel) {
        // The position is stored one-based. For example, banner index 0 is reported as category
        // index 1 on the next product click, which resets it to -1.
        val bannerIndex = banner.index + 1
        bannerPromoGTMHandler?.sendBannerClickedEvent(banner)
        setCurrentBannerIndex(bannerIndex)
    }

    fun onBannerLoaded(item: BannerUiModel) {
        bannerPromoGTMHandler?.sendBannerLoadedEvent(item)
    }

    private fun setCurrentBannerIndex(index: Int) {
        currentBannerIndex = index
    }

    fun sectionListRequiresAgeCheck(sectionId: Long?) {
        // view is used without a null check.
        view.setSectionListRequiresAgeCheck(menuItemListHelper.sectionListRequiresAgeCheck(sectionId))
    }

    fun onSearch(value: String, items: List<Any>): List<Any> {
        // Matches are case-insensitive and accent-insensitive on the name or category. Age-checked
        // products are dropped while age validation is restricted. A section header is emitted
        // once, before its first match. For example, [Header A, P1 match, P2 match, Header B, P3
        // no match] gives [A, P1, P2], and Header B is left out.
        val searchValue = value.stripAccents()
        val ageValidation = ageValidationState.isRestricted()
        var searchResult = mutableListOf<Any>()
        var lastSectionHeader: SectionHeaderListViewModel? = null

        items.forEach { item ->
            when (item) {
                is ProductListUiModel -> {
                    val nameMatches = item.name?.stripAccents()?.contains(searchValue, true) ?: false
                    val categoryMatches = item.category?.stripAccents()?.contains(searchValue, true) ?: false

                    if (!(item.requiresAgeCheck && ageValidation)) {
                        if (nameMatches || categoryMatches) {
                            lastSectionHeader?.let {
                                searchResult.add(it)
                                lastSectionHeader = null
                            }
                            searchResult.add(item)
                        }
                    }
                }
                is SectionHeaderListViewModel -> {
                    lastSectionHeader = item
                }
                else -> {}
            }
        }
        return searchResult
    }

    fun searchBarOnClick() {
        // Only SHELVES layouts open search, with every loaded section and an empty current section
        // placed in checkout state first.
        safeShop { shop ->
            if (restaurantMenuLayout == RestaurantMenuLayout.SHELVES) {
                checkoutStateRepository.menuSections = menuItemListHelper.menuSections
                checkoutStateRepository.section = MenuSection()
                trackProductSearchClicked()
                view?.onSearchTap(shop.asSearchData())
            }
        }
    }

    fun shareMenu() {
        view?.onShareMenu()
    }

    fun trackShare() {
        // Uses the same link as shareText; nothing is sent without a shop.
        getLocalShop()?.also { shop ->
            ProfileGTMHandler.getInstance().profileShareClicked(session, shop, getSharedLink())
        }
    }

    fun onCategoryClicked(item: BaseCategoryUiModel) {
        // The clicked category always opens with the second layer enabled.
        val categoryData = CategoryData(item.id.toLong(), item.name, item.requiresAgeCheck)
        categoryData.menuId = item.menuId
        categoryData.shopId = item.shopId
        categoryData.secondLayerEnable = true
        view?.onCategoryClicked(categoryData)
    }

    fun isEnableOneClickToAdd(): Boolean {
        return enableOneClickToAdd
    }

    override fun start(view: MenuContract.View) {
        // The cast requires a ShopMenuContract.View.
        this.view = view as ShopMenuContract.View
    }

    private fun showProduct(productClickData: ProductClickData) {
        // Tracks the click and, for swimlane clicks, reports the swimlane with its own type and
        // the PRODUCTS view model type. It then navigates only when a view is attached. The
        // featured id and the banner index are reset in every case.
        val product = productClickData.menuProduct
        val clickedPosition = productClickData.clickedPosition
        val productClickedSection = productClickData.productClickedSection

        if (Preferences.usesAppboy) {
            AppboyEventHandler.appLastViewedProduct(view?.context(), product)
        }
        menuSection = product.section
        trackProductClicked(productClickData)

        // Any non-null swimlane type is reported with its own type and PRODUCTS.
        if (productClickData.shopDetailSwimLaneTypes != null) {
            swimlaneTrackingHandler.sendSwimLaneClicked(
                product.id,
                clickedPosition,
                null,
                null,
                productClickData.shopDetailSwimLaneTypes!!.type,
                1,
                SwimlaneViewModelType.PRODUCTS.value
            )
        }

        view?.let { view ->
            val item = cartManager.adapter.adaptMenuProduct(product)
            val isOpenFeaturedProductBottomSheetByFeaturedProductId = featuredProductId != null && featuredProductId != 0L
            view.navigateToProduct(product, item, isOpenFeaturedProductBottomSheetByFeaturedProductId, clickedPosition, productClickedSection, reorder, filterWord)
        }

        featuredProductId = 0
        currentBannerIndex = -1
    }

    private fun trackProductClicked(productClickData: ProductClickData) {
        // Waits for safeShop, so nothing is tracked when no shop can be found.
        safeShop { shop ->
            val event = ProductClickedEvent().apply {
                menuProduct = productClickData.menuProduct
                clickedPosition = productClickData.clickedPosition
                categoryIndex = currentBannerIndex
                textSearched = filterWord.orEmpty()
                productClickedSection = productClickData.productClickedSection
                this@apply.shop = shop
                sectionHasPhoto = getSectionImage(menuSection?.sectionName) != null
                clickedLocation = productClickData.clickLocation
            }
            shopDetailContextWrapper.trackProductClicked(event)
        }
    }

    /**
     * Posted on RxBus after a reorder's promotions are applied, carrying the session and the shop.
     */
    inner class CartEvent(var session: Session, var shop: Shop)

    /**
     * FIVE_MINUTES and SECOND_LAYER_DELAY are milliseconds. PIZZA_PIZZA_NAME ends with a space, so
     * a shop name matches only where that text is followed by a space.
     */
    companion object {
        private const val DEEPLINK_ATTRIBUTES = "?ic=si"
        private const val FIVE_MINUTES = 300000L
        private const val MENU = "MENU"
        private const val SECOND_LAYER_DELAY = 2000L
        private const val PIZZA_PIZZA_NAME = "PizzaPizza "
        private const val PIZZA_PIZZA_HP = "Happy Hour"
    }
}
