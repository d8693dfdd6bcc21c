/*
 * Drives the home screen list of shops, verticals, banners and carousels as the view side of
 * ShopListPresenter. The presenter decides what to show and calls back into this fragment, which
 * fills a RendererAdapter, switches between the loader, the list and the empty view, and forwards
 * navigation to flows, navigationUtils and the host activity. Renderer clicks go to the presenter,
 * which answers with goto and show calls. Lifecycle order matters: onCreate hands the fragment to
 * the presenter, onViewCreated sets up the list, refresh and renderer callbacks, and
 * onActivityCreated starts the location check and the category filter observer. Tooltip,
 * delay-message and permission state lives in fragment fields, Preferences counters and a
 * process-wide firstLoad flag.
 */
package com.renretix.shoplist.ui.fragment

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection
import com.renretix.R
import com.renretix.activities.dialogs.RetriableErrorDialog
import com.renretix.activities.orderstatus.detail.EnumOrderStatusOrigin
import com.renretix.baseui.components.layoutmanager.NpaLinearLayoutManager
import com.renretix.baseui.components.layouts.BlockingOverlay
import com.renretix.baseui.components.layouts.CustomSwipeToRefreshLayout
import com.renretix.baseui.components.layouts.NestedScrollCustomSwipeToRefreshLayout
import com.renretix.baseui.components.recyclerview.NestedScrollingRecyclerView
import com.renretix.baseui.components.rendereradapter.RendererAdapter
import com.renretix.baseui.components.tooltip.Tooltip
import com.renretix.baseui.components.tooltip.TooltipView
import com.renretix.baseui.deprecated.view.BaseMVPFragment
import com.renretix.baseui.extensions.setGone
import com.renretix.baseui.utils.ui.LauncherOverlay
import com.renretix.baseui.utils.ui.ResourceHelper
import com.renretix.baseui.utils.ui.UIViewsUtil
import com.renretix.commons.flows.WebViewFlows
import com.renretix.commons.flows.courier.CourierFlows
import com.renretix.commons.flows.reviews.ReviewFlows
import com.renretix.commons.flows.shopping.ShopDetailFlows
import com.renretix.commons.flows.shopping.pickup.PickUpFlow
import com.renretix.commons.flows.shopping.productlist.ProductListFlows
import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.extensions.ContextUtils
import com.renretix.gtmtracking.shoplist.UpdateActions
import com.renretix.home.enums.HomeTypeUI
import com.renretix.home.extension.asOldNetworkModel
import com.renretix.home.helper.ShopperMessageManager
import com.renretix.home.ui.component.affordable.AffordableProductCarouselRenderer
import com.renretix.home.ui.component.affordable.AffordableProductSwimLaneUiModel
import com.renretix.home.ui.component.bottomsheet.VerticalsBottomSheet
import com.renretix.home.ui.component.cuisines.CuisinesRenderer
import com.renretix.home.ui.component.featureproduct.FeatureProductCarouselRenderer
import com.renretix.home.ui.component.featureproduct.ncr.SwimlaneProductRender
import com.renretix.home.ui.component.featureproduct.ncr.models.FeaturedProductDataClick
import com.renretix.home.ui.component.featureproduct.ncr.models.SwimlaneProductViewAllDataClick
import com.renretix.home.ui.component.renderer.ButtonGotoRestaurantRenderer
import com.renretix.home.ui.component.renderer.DelayMessageRender
import com.renretix.home.ui.component.renderer.DelayMessageUIModel
import com.renretix.home.ui.component.renderer.DividerRenderer
import com.renretix.home.ui.component.renderer.DividerViewModel
import com.renretix.home.ui.component.renderer.EmptyResultRenderer
import com.renretix.home.ui.component.verticals.VerticalsRenderer
import com.renretix.home.ui.component.verticaltitle.VerticalTitleRenderer
import com.renretix.launcher.businesslogic.entities.SwimLaneShop
import com.renretix.launcher.extensions.asSupportTrackingSwimLane
import com.renretix.launcher.view.support.renderer.ClassicsPartnersSwimLaneRenderer
import com.renretix.launcher.view.support.renderer.PartnerHomeAffordableRenderer
import com.renretix.launcher.view.uimodels.LastSearchAffordablePartnersCarrouselWithTextUiModel
import com.renretix.launcher.view.uimodels.LastSearchAffordableProductsCarrouselWithTextUiModel
import com.renretix.launcher.view.uimodels.SwimLaneItemUiModel
import com.renretix.models.enums.OpenOrigin
import com.renretix.models.enums.ShopDetailEnumOrigin
import com.renretix.handlers.gtmtracking.gtmhandlers.GenericEventsGTMHandler
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.orNoSet
import com.renretix.models.models.ChannelData
import com.renretix.models.models.banner.BannerPromo
import com.renretix.models.models.filter.shops.FoodCategoryViewModel
import com.renretix.models.models.filter.shops.RestaurantsForFilterQueryParameters
import com.renretix.models.models.filter.shops.Vertical
import com.renretix.models.models.joker.JokerFlow
import com.renretix.models.models.location.Address
import com.renretix.models.models.location.Area
import com.renretix.models.models.location.Street
import com.renretix.models.models.orderstatus.OrderInProgress
import com.renretix.models.models.shopping.Channel
import com.renretix.models.models.shopping.RefineOptions
import com.renretix.models.models.shopping.RepeatableOrder
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.utils.Location
import com.renretix.models.productlist.ProductItem
import com.renretix.models.productlist.ProductListData
import com.renretix.models.results.GroupsResultNode
import com.renretix.models.tracking.TrackingSwimlane
import com.renretix.ncr.joker.viewmodel.JokerViewModel
import com.renretix.orderstatus.businesslogic.customviews.OrdersCarouselRenderer
import com.renretix.presenters.base.ErrorDialogConfiguration
import com.renretix.presenters.base.Retriable
import com.renretix.routing.businesslogic.DeeplinkRouter
import com.renretix.services.restaurantmanager.interfaces.ShopFiltersManager
import com.renretix.shoplist.cells.bannerpromo.BannerPromoRenderer
import com.renretix.shoplist.cells.bannerpromo.BannerPromoViewModel
import com.renretix.shoplist.cells.filterhelp.FilterHelpRenderer
import com.renretix.shoplist.cells.launcherbanner.LauncherBannerModel
import com.renretix.shoplist.cells.launcherbanner.LauncherBannerRenderer
import com.renretix.shoplist.cells.search.SearchLauncherRenderer
import com.renretix.shoplist.cells.shop.ShopRenderer
import com.renretix.shoplist.cells.shopcategory.grocerieslist.container.GroceriesShopsContainerRender
import com.renretix.shoplist.cells.shopcategory.grocerieslist.container.GroceriesShopsUiModel
import com.renretix.shoplist.cells.shopcounter.ShopCounterRenderer
import com.renretix.shoplist.cells.shopcounter.ShopCounterUiModel
import com.renretix.shoplist.cells.shopsheader.ShopsHeaderRenderer
import com.renretix.shoplist.cells.swimlane.SwimlaneRenderer
import com.renretix.shoplist.component.CustomEmptyView
import com.renretix.shoplist.component.SearchLauncherView
import com.renretix.shoplist.component.ShopListLoaderHelper
import com.renretix.shoplist.dialogs.PreOrderDialogManager
import com.renretix.shoplist.dialogs.QualtricsDialogManager
import com.renretix.shoplist.ui.activity.BaseLauncherActivity
import com.renretix.shoplist.ui.activity.LauncherActivity
import com.renretix.shoplist.ui.activity.VerticalDetailActivity
import com.renretix.shoplist.ui.interaction.BaseShopListFragmentInteraction
import com.renretix.shoplist.ui.interaction.FiltersInteraction
import com.renretix.shoplist.ui.interaction.LauncherActivityInteraction
import com.renretix.shoplist.ui.interaction.LauncherFragmentInteraction
import com.renretix.shoplist.ui.presenter.ShopListPresenter
import com.renretix.shoplist.ui.presenter.contact.ShopListContract
import com.renretix.shoplist.ui.viewmodel.LauncherViewModel
import com.renretix.shoplist.view.support.PickUpCardRenderer
import com.renretix.shoplist.view.support.SearchFiltersBarRenderer
import com.renretix.shoplist.wrappers.ShopListInstanceWrapper
import com.renretix.utils.Preferences
import com.qualtrics.digital.IQualtricsCallback
import com.qualtrics.digital.Qualtrics
import com.qualtrics.digital.TargetingResult
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Implements the presenter's view contract together with the pre-order dialog, Qualtrics,
 * delay-message and filter listener interfaces, so one object receives all of those callbacks. The
 * host context must implement LauncherActivityInteraction, because onAttach casts it without a
 * check.
 */
class LauncherFragment : BaseMVPFragment(), ShopListContract.View,
        BaseShopListFragmentInteraction,
        PreOrderDialogManager.PreOrderDialogListener,
        LauncherFragmentInteraction,
        IQualtricsCallback, QualtricsDialogManager.QualtricsDialogManagerListener, DelayMessageRender.OnItemClickListener, FiltersInteraction {

    /**
     * Fields declared with by inject() are Koin lazy delegates. Each one is resolved on its first
     * read, not when the fragment is constructed.
     */
    private val deeplinkRouter: DeeplinkRouter by inject()

    private val resourceHelper: ResourceHelper by inject()

    private val dividerRenderer: DividerRenderer by inject()

    /**
     * The parameter is read from presenter.currentState on first access, so that first read needs
     * an injected presenter that already has a state. setUpAdapter reads this renderer after
     * presenter.init in onViewCreated.
     */
    private val buttonGotoRestaurantRenderer: ButtonGotoRestaurantRenderer by inject { parametersOf(presenter.currentState.fwfLauncherButtonGotoRestaurant) }

    private val emptyResultRenderer: EmptyResultRenderer by inject()

    private val verticalTitleRenderer: VerticalTitleRenderer by inject()

    private val delayMessageRenderer: DelayMessageRender by inject()

    private val featureProductSectionRenderer: FeatureProductCarouselRenderer by inject()

    private val cuisinesRenderer: CuisinesRenderer by inject()

    private val searchFiltersBarRenderer: SearchFiltersBarRenderer by inject()

    private val verticalsRenderer: VerticalsRenderer by inject()

    private val swimLaneProductRender: SwimlaneProductRender by inject()

    private val affordableProductCarouselRenderer: AffordableProductCarouselRenderer by inject()

    private val partnerHomeAffordableRenderer: PartnerHomeAffordableRenderer by inject()

    private val pickUpCardRenderer: PickUpCardRenderer by inject()

    private val ordersCarouselRenderer: OrdersCarouselRenderer by inject()

    private val classicsPartnersSwimLaneRenderer: ClassicsPartnersSwimLaneRenderer by inject()

    private val courierFlows: CourierFlows by inject()

    private val webViewFlows: WebViewFlows by inject()

    private val reviewFlows: ReviewFlows by inject()

    private val productListFlows: ProductListFlows by inject()

    private val pickUpFlow: PickUpFlow by inject()

    private val shopDetailFlows: ShopDetailFlows by inject()

    @Inject
    internal lateinit var presenter: ShopListPresenter

    @Inject
    lateinit var rendererAdapter: RendererAdapter

    @Inject
    lateinit var searchLauncherRenderer: SearchLauncherRenderer

    @Inject
    lateinit var groceriesListContainerRender: GroceriesShopsContainerRender

    @Inject
    lateinit var shopRenderer: ShopRenderer

    @Inject
    lateinit var swimlaneRenderer: SwimlaneRenderer

    @Inject
    lateinit var shopCounterRenderer: ShopCounterRenderer

    @Inject
    lateinit var shopsHeaderRenderer: ShopsHeaderRenderer

    @Inject
    lateinit var bannerPromoRenderer: BannerPromoRenderer

    @Inject
    lateinit var launcherBannerRenderer: LauncherBannerRenderer

    @Inject
    lateinit var filterHelpRenderer: FilterHelpRenderer

    @Inject
    lateinit var preOrderDialogManager: PreOrderDialogManager

    @Inject
    lateinit var qualtricsDialogManager: QualtricsDialogManager

    /**
     * Overlay around the first vertical image, used by the older tooltip style. It is dismissed
     * together with that tooltip, or by any loading call through dismissTooltipOnLoading.
     */
    private var overlay: LauncherOverlay? = null

    /**
     * The tooltip currently on screen, or null. shouldShowTooltip only passes while this is null,
     * so a stored tooltip blocks new ones until dismissTooltipOnLoading clears it.
     */
    private var tooltip: TooltipView? = null

    private lateinit var jokerViewModel: JokerViewModel

    /**
     * True from requestPermissions until onRequestPermissionsResult. While it is set,
     * onActivityResult drops results instead of forwarding them, and requestingPermissions()
     * reports it to callers.
     */
    private val requestingPermissions = AtomicBoolean(false)

    /**
     * Gate for the automatic location check, read through hasToLoadOnStart(). The check runs only
     * while this holds false, and running it flips it to true. It starts from the
     * HAS_TO_LOAD_ON_START argument and is reset to false by enablingStartSearch.
     */
    private var hasToLoadOnStart = AtomicBoolean(false)

    /**
     * Holds 1 until the presenter calls setCountryCode. setUpAdapter copies whatever value is here
     * at that moment into the groceries renderer.
     */
    private var countryCode = 1L

    private var activityInteraction: LauncherActivityInteraction? = null

    /**
     * Whether the current load plays the first-load animation. loadItems sets it, and
     * loadLauncherBanner reads it to decide whether to delay the banner insert.
     */
    private var animated = false

    /**
     * Length of the verticals entry animation for the current load, at 200 ms per vertical: 6
     * verticals give 1200 ms.
     */
    private var verticalsAnimationDuration: Long = 0L

    private var layoutManager: NpaLinearLayoutManager? = null

    /**
     * View of the last tapped shop row. onShopClicked sets it; it is cleared on pause and when a
     * shop detail opens for a featured product.
     */
    private var clickedRestaurantView: View? = null

    /**
     * Lets gotoShopDetail open only one detail screen, however fast the taps come. onResume sets
     * it back to false when the fragment is visible again.
     */
    private var restaurantClicked = false

    /**
     * Overlay created before the joker check in loadItems. It is dismissed when jokerData emits or
     * when the presenter calls notLoadJoker.
     */
    private var blockingOverlayJoker: BlockingOverlay? = null

    /**
     * True only for the plain launcher, meaning the fragment was opened with neither a vertical
     * nor a chain name. The joker check and the automatic location check both require it.
     */
    private var isLauncher = false

    /**
     * LauncherViewModel scoped to this fragment and created on first access. Its filter LiveData
     * feeds the groceries container and the shop counter through the observer set in
     * onActivityCreated.
     */
    private val viewModel: LauncherViewModel by lazy {
        ViewModelProviders.of(this).get(LauncherViewModel::class.java)
    }

    /**
     * Connects each renderer's callbacks to the presenter or to local handlers, then registers the
     * renderers with the adapter. Callbacks are set before the matching addRenderer calls. Paging
     * and error rows get fixed layouts, and reaching the end of the list asks the presenter for
     * the next page.
     */
    private fun setUpAdapter() {
        // The search bar row and the search button on the filters bar both open the expanded
        // search through the same presenter call.
        searchLauncherRenderer.onSearchBarClicked { presenter.onSearchExpandedClick() }
        // Vertical clicks carry the newer model in extra. It is converted to the older network
        // model, and the click is ignored when either extra or the converted value is null.
        verticalsRenderer.onVerticalClicked {
            it.extra?.asOldNetworkModel()?.let {
                onVerticalClicked(it)
            }
        }
        verticalsRenderer.onVerticalAnimationEnd(LauncherAnimateVerticalCallback(presenter))
        // The more button opens a VerticalsBottomSheet built from the clicked data, shown in the
        // child fragment manager.
        verticalsRenderer.onMoreClicked {
            VerticalsBottomSheet.newInstance(it).show(childFragmentManager, this@LauncherFragment::javaClass.name)
        }
        shopRenderer.onClick(this::onShopClicked)
        // Shop rows and the groceries container share onShopClicked, and each reports favourite
        // toggles through its own FavoriteUpdateCallback bound to the presenter.
        shopRenderer.onFavourite(FavoriteUpdateCallback(presenter))
        groceriesListContainerRender.onClick(this::onShopClicked)
        groceriesListContainerRender.onFavourite(FavoriteUpdateCallback(presenter))
        groceriesListContainerRender.setViewModelSupport(this)
        // Copies the current countryCode. A later setCountryCode changes only the fragment's
        // field, not the value held by this renderer.
        groceriesListContainerRender.countryCode = countryCode
        emptyResultRenderer.onClick(this::onResetClicked)
        bannerPromoRenderer.onClick(this::onClickPromotion)
        // Both banner renderers report a finished load back to the presenter and send clicks to
        // onClickPromotion.
        bannerPromoRenderer.onLoad { presenter.bannerPromoLoaded(it) }
        launcherBannerRenderer.onClick(this::onClickPromotion)
        launcherBannerRenderer.onLoad { presenter.bannerPromoLoaded(it) }
        searchFiltersBarRenderer.onSearchClicked { presenter.onSearchExpandedClick() }
        searchFiltersBarRenderer.onFilterClicked { presenter.onFilterClick() }
        delayMessageRenderer.setListener(this)
        buttonGotoRestaurantRenderer.onClick { presenter.buttonGotoRestaurantClicked() }
        // On each bind, the go-to-restaurant result is sent to the generic GTM handler with an
        // empty second argument.
        buttonGotoRestaurantRenderer.onBindItem { _, result, _ -> GenericEventsGTMHandler.getInstance().fwfEvent(result, String.empty()) }
        // When the tapped cuisine's isSelected is true the shopper message is hidden, otherwise it
        // is shown. The category lookup goes through the view model, and its result comes back on
        // the filter observer.
        cuisinesRenderer.onClick = { cuisine ->
            if (cuisine.isSelected) ShopperMessageManager.setShowShopperMessage(false) else ShopperMessageManager.setShowShopperMessage(true)
            viewModel.findByCategoryId(cuisine)
        }
        filterHelpRenderer.setOnClick {
            presenter.onClickFilterHelper()
        }
        // Featured product actions are unpacked from the event and passed to the presenter with
        // the item position. The affordable carousel uses the same shape but calls
        // onAnyProductClicked.
        featureProductSectionRenderer.setOnAction {
            val event = it.event()
            presenter.onFeaturedProductClicked(
                    it.originalData,
                    event.touchedZone,
                    event.count,
                    it.position,
                    event.discountTrack,
                    event.trackingSwimLane
            )
        }

        // Swimlane products call back into two private handlers, one for a product tap and one for
        // view all.
        swimLaneProductRender.setData(
            onClickFeaturedProduct = this::onClickFeaturedProduct,
            onClickViewAllSwimlaneProduct = this::onClickViewAllSwimlaneProduct
        )

        // An update request from the orders carousel first disables the carousel's own refresh,
        // then runs the same full reload as a pull-to-refresh.
        ordersCarouselRenderer.setRequestUpdate {
            ordersCarouselRenderer.setRefreshEnabled(false)
            presenter.swipeRefreshSearch()
        }

        // Each of these helpers sets its renderer's callbacks and registers that renderer with the
        // adapter itself.
        attachAffordableProductRenderer()
        attachAffordablePartnerRenderer()
        attachPickUpCardRenderer()
        attachClassicPartnersSwimLaneRenderer()

        rendererAdapter.addRenderer(searchLauncherRenderer)
        rendererAdapter.addRenderer(featureProductSectionRenderer)
        rendererAdapter.addRenderer(filterHelpRenderer)
        rendererAdapter.addRenderer(verticalsRenderer)
        rendererAdapter.addRenderer(shopRenderer)
        rendererAdapter.addRenderer(emptyResultRenderer)
        rendererAdapter.addRenderer(bannerPromoRenderer)
        rendererAdapter.addRenderer(launcherBannerRenderer)
        rendererAdapter.addRenderer(searchFiltersBarRenderer)
        rendererAdapter.addRenderer(delayMessageRenderer)
        rendererAdapter.addRenderer(buttonGotoRestaurantRenderer)
        rendererAdapter.addRenderer(swimlaneRenderer)
        rendererAdapter.addRenderer(shopsHeaderRenderer)
        rendererAdapter.addRenderer(dividerRenderer)
        rendererAdapter.addRenderer(verticalTitleRenderer)
        rendererAdapter.addRenderer(groceriesListContainerRender)
        rendererAdapter.addRenderer(cuisinesRenderer)
        rendererAdapter.addRenderer(shopCounterRenderer)
        rendererAdapter.addRenderer(swimLaneProductRender)
        // The paging row and the error row come from two different resource sets. onLoadMore is
        // the adapter's trigger for the next page.
        rendererAdapter.onGetPagingLayout { R.layout.row_paging_double }
        rendererAdapter.onGetErrorLayout { com.renretix.shoplist.R.layout.error_cell }
        rendererAdapter.onLoadMore {
            presenter.pagingInvoked()
        }
        rendererAdapter.setDefaultAnimation(LauncherItemAnimation)
        // The orders carousel is registered last, after the paging, error and animation settings.
        rendererAdapter.addRenderer(ordersCarouselRenderer)
    }

    /**
     * Remove drops both kinds of last-search carousel from the adapter, matched by type. Show map
     * starts the pick-up flow only for a non-null, non-empty business type, and it slides the new
     * screen in from the bottom.
     */
    private fun attachPickUpCardRenderer() {
        pickUpCardRenderer.addInteraction(object : PickUpCardRenderer.PickUpCardRendererInteraction {
            override fun onRemove() {
                rendererAdapter.removeItems { any ->
                    any is LastSearchAffordableProductsCarrouselWithTextUiModel ||
                            any is LastSearchAffordablePartnersCarrouselWithTextUiModel
                }
            }

            override fun onShowMap() {
                presenter.getBusinessType()?.let {
                    if (it.isNotEmpty()) {
                        pickUpFlow.startPickUp(requireContext(), it)
                        activity?.overridePendingTransition(com.renretix.shoplist.R.anim.slide_in_up, com.renretix.shoplist.R.anim.no_change)
                    }
                }
            }
        })
        rendererAdapter.addRenderer(pickUpCardRenderer)
    }

    private fun attachClassicPartnersSwimLaneRenderer() {
        classicsPartnersSwimLaneRenderer.setOnSwimLaneClassicPartnerClicked { model, swimLane ->
            presenter.onPartnerItemClicked(model.id, model.position, swimLane)
        }
        rendererAdapter.addRenderer(classicsPartnersSwimLaneRenderer)
    }

    /**
     * Product taps go to the presenter with touch zone, count, position, discount and swimlane
     * tracking.
     */
    private fun attachAffordableProductRenderer() {
        affordableProductCarouselRenderer.setOnAction {
            val data = it.event()
            presenter.onAnyProductClicked(
                    it.originalData,
                    data.touchedZone,
                    data.count,
                    it.position,
                    data.discountTrack,
                    data.trackingSwimLane
            )
        }
        // Show more first tracks the swimlane click, using the position from trackingSwimlane made
        // non-null by toNotNullable. It then opens the product list with ORIGIN_SWIM_LANE as the
        // origin.
        affordableProductCarouselRenderer.setShowMore {
            presenter.trackSwimLaneClicked(it.trackingSwimlane?.position.toNotNullable(), it.trackingSwimlane, false)
            productListFlows.startProductList(requireContext(), it.asProductListData(), ORIGIN_SWIM_LANE)
        }
        rendererAdapter.addRenderer(affordableProductCarouselRenderer)
    }

    /**
     * Builds the product list request. code goes through orNoSet when there is no tracking
     * swimlane. Each productsIds pair is read as (product id, shop id), so a pair (15, 7) becomes
     * ProductItem(shopId = 7, productId = 15).
     */
    private fun AffordableProductSwimLaneUiModel.asProductListData(): ProductListData {
        return ProductListData(
            title = this.title,
            code = trackingSwimlane?.code.orNoSet(),
            product = this.productsIds.map {
                ProductItem(
                    shopId = it.second.toLong(),
                    productId = it.first.toLong()
                )
            }
        )
    }

    /**
     * Partner taps go to the presenter with the shop id, its position and the swimlane converted
     * for tracking.
     */
    private fun attachAffordablePartnerRenderer() {
        partnerHomeAffordableRenderer.addOnPartnerInteraction(object : PartnerHomeAffordableRenderer.PartnerHomeAffordableRendererInteraction {
            override fun onPartnerClicked(
                    swimLane: SwimLaneItemUiModel,
                    swimLaneShop: SwimLaneShop
            ) {
                presenter.onPartnerClicked(
                        swimLaneShop.id,
                        swimLaneShop.position,
                        swimLane.asSupportTrackingSwimLane())
            }

            override fun onSeeMoreClicked(swimLane: SwimLaneItemUiModel) {
                // See more follows the swimlane's deep link directly, without going through the
                // presenter.
                navigationUtils.goToDeeplinkActivity(activity, swimLane.deepLink)
            }
        })
        rendererAdapter.addRenderer(partnerHomeAffordableRenderer)
    }

    /**
     * The click is tracked with the presenter before any navigation. Web-view banners open an
     * in-app web view only while the fragment has an activity and the deep link is non-blank;
     * otherwise nothing opens. Every other banner goes to the deep link activity with its deep
     * link passed as is.
     */
    private fun onClickPromotion(banner: BannerPromo) {
        presenter.bannerPromoClick(banner)
        if (banner.isWebViewLink()) {
            val deeplink = banner.deeplink.orEmpty()
            activity?.let {
                if (deeplink.isNotBlank()) {
                    webViewFlows.goToWebViewActivity(requireActivity(), banner.title.orEmpty(), deeplink)
                }
            }
        } else {
            navigationUtils.goToDeeplinkActivity(activity, banner.deeplink)
        }
    }

    /**
     * Sends a swimlane product tap to the same presenter method as the featured carousel. Here the
     * channel takes the slot that the carousel fills with its discount tracking.
     */
    private fun onClickFeaturedProduct(
            featuredProductDataClick: FeaturedProductDataClick
    ) {
        presenter.onFeaturedProductClicked(
                featuredProductDataClick.model,
                featuredProductDataClick.touchZone,
                featuredProductDataClick.quantityItems,
                featuredProductDataClick.position,
                featuredProductDataClick.channel,
                featuredProductDataClick.trackingSwimlane

        )
    }

    /**
     * View all on a product swimlane is reported as a partner view-all, with the swimlane code and
     * its tracking data.
     */
    private fun onClickViewAllSwimlaneProduct(
        swimlaneProductViewAllDataClick: SwimlaneProductViewAllDataClick
    ) {
        presenter.onPartnerViewAllClicked(
            swimlaneProductViewAllDataClick.model.code,
            swimlaneProductViewAllDataClick.model.trackingSwimlane
        )
    }

    /**
     * True only for the launcher home type, with no tooltip stored, during the first load.
     */
    private fun shouldShowTooltip(homeType: HomeTypeUI) = tooltip == null && homeType == HomeTypeUI.LAUNCHER && shouldShowAnimation(homeType)

    /**
     * firstLoad is a companion field, so this is true only until the first loadItems call of any
     * LauncherFragment in the process.
     */
    private fun shouldShowAnimation(homeType: HomeTypeUI): Boolean = homeType == HomeTypeUI.LAUNCHER && firstLoad

    /**
     * Looks the view up on every read. requireView throws when the view has not been created or is
     * already destroyed.
     */
    val homeRecyclerView: NestedScrollingRecyclerView
        get() = requireView().findViewById(R.id.homeRecyclerView)

    override fun getPresenter(): ShopListPresenter {
        return presenter
    }

    override fun onCategoryReset() {
        presenter.onCategoryReset()
    }

    /**
     * The delay grows by 200 ms per vertical. With 4 verticals it is 800 ms, and showNewTooltip
     * adds tooltipDelay for 1300 ms in total. The older tooltip ignores this delay and waits a
     * fixed 150 ms.
     */
    override fun showTooltipLauncher(homeType: HomeTypeUI, verticalsQuantity: Int) {
        val delay = verticalsQuantity * 200L
        showTooltip(shouldShowTooltip(homeType), shouldShowAnimation(homeType), delay)
    }

    /**
     * Uses the same timing as the launcher tooltip: 5 verticals give 5 × 200 + 500 = 1500 ms.
     */
    override fun showTooltipForCourier(homeType: HomeTypeUI, verticalsQuantity: Int, isGenericText: Boolean) {
        activity?.let { fragmentActivity ->
            if (shouldShowTooltip(homeType)) {
                // The BlockingOverlay is created before the wait and dismissed after the tooltip
                // step, whether or not the verticals view was found.
                val blockingOverlay = BlockingOverlay(fragmentActivity)
                Handler().postDelayed({
                    view?.findViewById<View?>(R.id.verticals_flexbox)?.let { verticals ->
                        createTooltipForCourier(fragmentActivity, verticals, isGenericText)
                    }
                    blockingOverlay.dismiss()
                }, verticalsQuantity * 200L + tooltipDelay)
            }
        }
    }

    /**
     * Shows the animated tooltip on the first load and the older one otherwise. Each is capped by
     * its own Preferences counter at maxTooltipViews, so counts 0, 1 and 2 show and 3 does not.
     * Returns true only when the animated tooltip was scheduled; the older branch and the no-show
     * case both return false.
     */
    private fun showTooltip(canShowTooltip: Boolean, showAnimation: Boolean, delay: Long): Boolean {
        if (canShowTooltip) {
            when {
                showAnimation && Preferences.animationTooltipTimesShown < maxTooltipViews -> {
                    showNewTooltip(delay)
                    return true
                }
                !showAnimation && Preferences.launcherTooltipTimesShown < maxTooltipViews ->
                    showOldTooltip()
            }
        }
        return false
    }

    /**
     * After a fixed 150 ms, the tooltip is built only if the first vertical image is in the
     * layout. The overlay is dismissed and the shown counter is incremented even when no tooltip
     * was built.
     */
    private fun showOldTooltip() {
        val blockingOverlay = BlockingOverlay(requireActivity())
        Handler().postDelayed({
            view?.findViewById<View?>(R.id.verticals_item_image)?.let { verticalImage ->
                val verticals = view!!.findViewById<View>(R.id.verticals_flexbox)
                val divider = view!!.findViewById<View>(R.id.shoplist_divider)
                createOldTooltip(verticals, verticalImage, divider)
            }
            blockingOverlay.dismiss()
            Preferences.launcherTooltipTimesShown += 1L
        }, 150L)
    }

    /**
     * When the delay ends, the animated-tooltip counter is incremented even if the verticals view
     * is missing and no tooltip was built.
     */
    private fun showNewTooltip(delay: Long) {
        val blockingOverlay = BlockingOverlay(requireActivity())
        Handler().postDelayed({
            view?.findViewById<View?>(R.id.verticals_flexbox)?.let { verticals ->
                createNewTooltip(verticals)
            }
            blockingOverlay.dismiss()
            Preferences.animationTooltipTimesShown += 1L
        }, delay + tooltipDelay)
    }

    /**
     * Closes the navigation menu first and anchors the tooltip below the verticals. Both showing
     * and dismissal are reported to the presenter, and dismissal includes whether the user
     * dismissed it.
     */
    private fun createNewTooltip(verticals: View) {
        activityInteraction?.closeNavigationMenu()
        tooltip = Tooltip(activity!!)
                .anchor(verticals, Tooltip.Position.BOTTOM)
                .content(com.renretix.shoplist.R.string.animation_tooltip_launcher_text)
                .animateIn(Tooltip.Animation.SLIDE_UP, 300L)
                .applyPaddingOnTip(true)
                .paddingTop(com.renretix.shoplist.R.dimen.dimen_9dp)
                .onDismiss { byUser -> presenter.onTooltipDismissed(byUser) }
                .show()
        presenter.onTooltipShown()
    }

    /**
     * Builds the overlay over the first vertical image and the separator before the tooltip.
     * Dismissing the tooltip dismisses that overlay before the presenter is notified.
     */
    private fun createOldTooltip(verticals: View, firstVerticalImage: View, separator: View) {
        activityInteraction?.closeNavigationMenu()
        overlay = LauncherOverlay(activity!!, firstVerticalImage, separator)
        tooltip = Tooltip(activity!!)
                .anchor(verticals, Tooltip.Position.BOTTOM)
                .contentTitle(com.renretix.shoplist.R.string.tooltip_launcher_title)
                .content(com.renretix.shoplist.R.string.tooltip_launcher_text)
                .animateIn(Tooltip.Animation.SLIDE_UP, 350L)
                .applyPaddingOnTip(true)
                .onDismiss { byUser ->
                    overlay?.dismiss()
                    presenter.onTooltipDismissed(byUser)
                }
                .show()
        presenter.onTooltipShown()
    }

    /**
     * Generic text reuses the animated launcher tooltip string. Unlike the other two builders, it
     * sets no dismiss listener and does not call presenter.onTooltipShown. It still stores the
     * tooltip, which keeps shouldShowTooltip false until a loading call clears it.
     */
    fun createTooltipForCourier(cxt: Context, verticals: View, isGenericText: Boolean) {
        val text = if (isGenericText) com.renretix.shoplist.R.string.animation_tooltip_launcher_text
        else R.string.animation_tooltip_for_courier_launcher_text
        activityInteraction?.closeNavigationMenu()
        tooltip = Tooltip(cxt)
                .anchor(verticals, Tooltip.Position.BOTTOM)
                .content(text)
                .animateIn(Tooltip.Animation.SLIDE_UP, 300L)
                .applyPaddingOnTip(true)
                .paddingTop(com.renretix.shoplist.R.dimen.dimen_9dp)
                .show()
    }

    override fun initializeInjector() {
        activity?.let { ContextUtils.getUiComponent(it)?.inject(this) }
    }

    /**
     * Loads the gate from the arguments, then gives this view to the presenter before any layout
     * exists. Any presenter call that reaches requireView must therefore come after onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            hasToLoadOnStart.set(arguments!!.getBoolean(HAS_TO_LOAD_ON_START, false))
        }
        presenter.start(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_launcher, container, false)
    }

    /**
     * Runs after onViewCreated, so isLauncher is already set when checkLocationPermissions reads
     * it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        checkLocationPermissions()

        // The filter observer is tied to the view lifecycle. It pushes each result to the
        // groceries container, with the payment-method flag, and to the shop counter.
        viewModel.initVertical(presenter.vertical)
        viewModel.filter.observe(viewLifecycleOwner, Observer {
            groceriesListContainerRender.onUpdateData(presenter.isEnablePaymentMethod(), it.data)
            shopCounterRenderer.notifyChange(ShopCounterUiModel(it.title, it.titleRes, it.count))
        })
    }

    /**
     * Order here: the swipe layout and recycler are set up first, then the presenter is
     * initialised from the arguments, then setUpAdapter connects the renderers. The last step also
     * resolves the lazy go-to-restaurant renderer from the presenter's state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSwipeToRefresh(requireView().findViewById<NestedScrollCustomSwipeToRefreshLayout>(R.id.swipeRefreshLayout))
        initRecyclerView(requireView().findViewById(R.id.homeRecyclerView))
        val vertical = arguments?.getSerializable("selected_vertical") as? Vertical
        val chainName = arguments?.getString("chain_name")
        val openOrigin = arguments?.getSerializable("open_origin") as? OpenOrigin
        presenter.init(vertical, chainName, openOrigin)
        setUpAdapter()

        isLauncher = vertical == null && chainName == null

        // A true emission opens the joker screen, and every emission dismisses the joker overlay.
        jokerViewModel = getViewModel(JokerViewModel::class.java)
        jokerViewModel.jokerData.observe(viewLifecycleOwner, Observer {
            if (it) navigationUtils.gotoJoker(activity)
            blockingOverlayJoker?.dismiss()
        })
    }

    /**
     * On each start the presenter checks for changed data and handles a return by back press, and
     * the host's footer is hidden.
     */
    override fun onStart() {
        super.onStart()
        presenter.validateDataChange()
        presenter.updateFromBackPress()
        activityInteraction?.hideFooter()
    }

    /**
     * Clearing restaurantClicked here lets shop details open again once the user is back. The
     * wallet widget is found by its tag and refreshed if present, and the current orders are
     * reloaded.
     */
    override fun onResume() {
        super.onResume()
        presenter.onResume()
        restaurantClicked = false
        view?.findViewWithTag<SearchLauncherView>("SearchLauncherViewTag")?.initWalletWidget()
        ordersCarouselRenderer.getCurrentOrders()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
        // Drops the stored row view so it is not held while the fragment is paused.
        clickedRestaurantView = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement LauncherActivityInteraction.
        // onDetach clears the reference, which is why calls to the host use ?.
        activityInteraction = context as LauncherActivityInteraction
    }

    override fun onDetach() {
        super.onDetach()
        activityInteraction = null
    }

    /**
     * Results that arrive while a permission request is open are dropped, not queued.
     */
    override fun onActivityResult(wrapper: ShopListInstanceWrapper) {
        if (!requestingPermissions.get()) {
            presenter.onActivityResult(wrapper)
        }
    }

    /**
     * Only the first grant result is read, together with whether a rationale should be shown. An
     * empty result array skips the presenter call. The pending flag is cleared for any request
     * code.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION) {
            if (grantResults.isNotEmpty()) {
                val granted = grantResults[0] == PackageManager.PERMISSION_GRANTED
                presenter.onLocationPermissionResult(granted,
                        shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION))
            }
        }
        requestingPermissions.set(false)
    }

    /**
     * A new intent only reopens the automatic-load gate; it does not start a search by itself.
     */
    override fun onNewIntent(origin: OpenOrigin) {
        enablingStartSearch()
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun showHeaderDefaultData() {
        activityInteraction?.showHeaderDefaultData()
    }

    override fun showHeaderLocationData(address: Address) {
        activityInteraction?.showHeaderLocationData(address)
    }

    override fun showHeaderLocationData(area: Area) {
        activityInteraction?.showHeaderLocationData(area)
    }

    override fun showHeaderLocationData(street: Street) {
        activityInteraction?.showHeaderLocationData(street)
    }

    /**
     * Full-screen error: the empty view switches to its error state, is shown and gets the retry
     * command, and the host is told.
     */
    override fun onError(error: ErrorDialogConfiguration, retriableCommand: Retriable) {
        requireView().findViewById<CustomEmptyView>(R.id.homeEmptyView)
                .reloadForEmptyEnum(CustomEmptyView.CustomEmptyEnum.ERROR)
        requireView().findViewById<CustomEmptyView>(R.id.homeEmptyView).visibility = View.VISIBLE
        requireView().findViewById<CustomEmptyView>(R.id.homeEmptyView)
                .setCustomViewEvent(retriableCommand)
        activityInteraction?.onError()
    }

    /**
     * Feature errors use a retriable dialog instead and leave the list as it is.
     */
    override fun onFeatureError(error: ErrorDialogConfiguration, retriableCommand: Retriable) {
        val dialog = RetriableErrorDialog.newInstance(error)
        dialog.setRetriable(retriableCommand)
        dialog.show(childFragmentManager, RetriableErrorDialog::class.java.simpleName)
    }

    override fun getFiltersConfig(): ShopFiltersManager {
        return presenter.filtersConfig
    }

    override fun onFilterClick(excludeSortingOption: Boolean) {
        activityInteraction?.onRefineFilterClick(excludeSortingOption)
    }

    override fun onFoodFilterClick(openOriginIn: OpenOrigin?) {
        activityInteraction?.onFoodFilterClick(openOriginIn)
    }

    /**
     * The update action is set before the presenter applies the options. onResetClicked follows
     * the same order, setting RESTORE before clearing the filter.
     */
    override fun onRefineApply(options: RefineOptions) {
        presenter.setUpdateAction(UpdateActions.FILTER)
        presenter.onRefineApply(options)
    }

    private fun onResetClicked() {
        presenter.setUpdateAction(UpdateActions.RESTORE)
        presenter.clearFilter()
    }

    override fun onVerticalClicked(vertical: Vertical) {
        presenter.onVerticalClicked(vertical)
    }

    /**
     * Pull-to-refresh starts in TOP direction with four identical red scheme colours. The spinner
     * is stopped as soon as a refresh fires.
     */
    private fun initSwipeToRefresh(b: NestedScrollCustomSwipeToRefreshLayout) {
        b.setColorSchemeResources(
                com.renretix.shoplist.R.color.red,
                com.renretix.shoplist.R.color.red,
                com.renretix.shoplist.R.color.red,
                com.renretix.shoplist.R.color.red)
        b.direction = SwipyRefreshLayoutDirection.TOP
        b.setOnRefreshListener { direction: SwipyRefreshLayoutDirection ->

            if (b.isRefreshing) {
                b.isRefreshing = false
            }
            // A top pull reloads the search. Any other direction, possible after showErrorCell
            // switches to BOTH, retries paging.
            if (direction == SwipyRefreshLayoutDirection.TOP) {
                presenter.swipeRefreshSearch()
            } else {
                presenter.pagingInvoked()
            }
        }
    }

    /**
     * Turns off the fading edge and the scroll bar, then attaches the shared adapter.
     */
    private fun initRecyclerView(recyclerView: RecyclerView) {
        recyclerView.setVerticalFadingEdgeEnabled(false)
        recyclerView.isVerticalScrollBarEnabled = false
        recyclerView.layoutManager = NpaLinearLayoutManager(recyclerView.context)
        recyclerView.adapter = rendererAdapter

        // The item animator's add and change durations are set to zero; remove and move keep their
        // defaults.
        recyclerView.itemAnimator?.addDuration = 0
        recyclerView.itemAnimator?.changeDuration = 0
    }

    /**
     * Full load: hides the empty view and the list, clears the adapter, disables pull refresh,
     * hides the toolbar and footer, locks the menu and drops any tooltip. The loader is then shown
     * with the address.
     */
    override fun showLoading(lastAddressUsedFwf: Boolean, address: String) {
        requireView().findViewById<CustomEmptyView>(R.id.homeEmptyView).visibility = View.GONE
        requireView().findViewById<NestedScrollingRecyclerView>(R.id.homeRecyclerView).visibility = View.GONE
        rendererAdapter.clear()
        setRefreshEnabled(false)
        activityInteraction?.hideToolbar()
        activityInteraction?.lockNavigationMenu()
        dismissTooltipOnLoading()
        requireView().findViewById<ShopListLoaderHelper>(R.id.homeLoader)?.show(lastAddressUsedFwf, address)
        activityInteraction?.hideFooter()
    }

    /**
     * Differs from showLoading only in leaving the toolbar and the footer untouched.
     */
    override fun showLoadingFilter(lastAddressUsedFwf: Boolean, address: String) {
        requireView().findViewById<CustomEmptyView>(R.id.homeEmptyView).visibility = View.GONE
        requireView().findViewById<NestedScrollingRecyclerView>(R.id.homeRecyclerView).visibility = View.GONE
        rendererAdapter.clear()
        setRefreshEnabled(false)
        activityInteraction?.lockNavigationMenu()
        dismissTooltipOnLoading()
        requireView().findViewById<ShopListLoaderHelper>(R.id.homeLoader)?.show(lastAddressUsedFwf, address)
    }

    /**
     * Unlike hideLoading, this keeps pull refresh disabled, leaves the list hidden and scrolls the
     * host to the top.
     */
    override fun hideLoadingOnError() {
        setRefreshEnabled(false)
        activityInteraction?.showToolbar()
        activityInteraction?.scrollToTop()
        activityInteraction?.unlockNavigationMenu()
        requireView().findViewById<ShopListLoaderHelper>(R.id.homeLoader)?.cancel()
    }

    override fun hideLoading() {
        requireView().findViewById<NestedScrollingRecyclerView>(R.id.homeRecyclerView).visibility = View.VISIBLE
        setRefreshEnabled(true)
        activityInteraction?.showToolbar()
        activityInteraction?.unlockNavigationMenu()
        requireView().findViewById<ShopListLoaderHelper>(R.id.homeLoader)?.cancel()
    }

    /**
     * Reports false when there is no loader in the layout.
     */
    override val isLoading: Boolean
        get() = requireView().findViewById<ShopListLoaderHelper>(R.id.homeLoader)?.isVisible() ?: false

    /**
     * The chain logo fills the IMAGE_BASE_URL format string. The empty view's action goes back to
     * the shop list, and the host collapses its toolbar.
     */
    override fun loadChainZrpView(group: GroupsResultNode) {
        val image = String.format(IMAGE_BASE_URL, group.logo)
        requireView().findViewById<CustomEmptyView>(R.id.homeEmptyView)
                .reloadForChainZRP(group.name, image)
        requireView().findViewById<CustomEmptyView>(R.id.homeEmptyView).visibility = View.VISIBLE
        requireView().findViewById<CustomEmptyView>(R.id.homeEmptyView)
                .setCustomViewEvent(View.OnClickListener { gotoHome() })
        activityInteraction?.onCollapsedToolbar()
    }

    /**
     * Copies the orders into an ArrayList and passes them with the rider-review flag to the host.
     * The host must be a BaseLauncherActivity, or the cast throws.
     */
    override fun showOrderStatusFooter(orders: List<OrderInProgress>,
                                       isFwfOrderStatusFixFooter: Boolean,
                                       abTestRiderReview: Boolean) {
        (activity as BaseLauncherActivity).recyclerViewScroll(ArrayList(orders), abTestRiderReview)
    }

    /**
     * Opens the same dialog as showPreOrderDialog, with the trailing flag set to true.
     */
    override fun showPickUpPointDialog(shop: Shop, vertical: Vertical) {
        preOrderDialogManager.loadDialog(childFragmentManager, shop, vertical, this, true)
    }

    /**
     * Zero-results view; its action opens the header location picker on the host.
     */
    override fun loadZrpView(retriableCommand: Retriable) {
        activityInteraction?.showToolbar()
        requireView().findViewById<CustomEmptyView>(R.id.homeEmptyView)
                .reloadForEmptyEnum(CustomEmptyView.CustomEmptyEnum.ZRP)
        requireView().findViewById<CustomEmptyView>(R.id.homeEmptyView).visibility = View.VISIBLE
        requireView().findViewById<CustomEmptyView>(R.id.homeEmptyView)
                .setCustomViewEvent(View.OnClickListener { activityInteraction?.openHeaderLocation() })
    }

    override fun hideErrorView() {
        requireView().findViewById<CustomEmptyView>(R.id.homeEmptyView).setGone()
    }

    /**
     * The vertical image uses the same URL format as chain logos, and the action here reruns the
     * retriable command.
     */
    override fun loadEmptyResultView(retriableCommand: Retriable, vertical: Vertical) {
        val image = String.format(IMAGE_BASE_URL, vertical.image)
        requireView().findViewById<CustomEmptyView>(R.id.homeEmptyView)
                .reloadForVerticalZRP(vertical.name, image)
        requireView().findViewById<CustomEmptyView>(R.id.homeEmptyView).visibility = View.VISIBLE
        requireView().findViewById<CustomEmptyView>(R.id.homeEmptyView)
                .setCustomViewEvent(retriableCommand)
    }

    override fun loadMenu() {
        activityInteraction?.loadMenu()
    }

    override fun notifyToNewsFeedIcon() {
        activityInteraction?.updateNewsFeedIcon()
    }

    override fun notLoadJoker() {
        blockingOverlayJoker?.dismiss()
    }

    /**
     * Banners are pushed only when the host is LauncherActivity. During the first-load animation,
     * the insert waits for a time derived from verticalsAnimationDuration.
     */
    override fun loadLauncherBanner(launcherBanner: LauncherBannerModel) {
        if (activity is LauncherActivity) {
            if (animated) {
                Handler().postDelayed({
                    pushLauncherBannerInShopList(launcherBanner)
                }, UIViewsUtil.getAnimationTimeValue(verticalsAnimationDuration, 0))
            } else {
                pushLauncherBannerInShopList(launcherBanner)
            }
        }
    }

    override fun loadDelayMessage(events: DelayMessageUIModel) {
        loadDelayModal(events)
    }

    override fun onClickQualtricsNegativeButton() {
        presenter.notAcceptQualtrics()
    }

    override fun onClickQualtricsPositiveButton(targetingResult: TargetingResult) {
        presenter.acceptQualtrics(targetingResult)
    }

    /**
     * The close is stored in Preferences, so loadDelayModal adds the message in no later load.
     * Removal matches by identity, so only this model instance is removed.
     */
    override fun onCloseClickListener(view: DelayMessageRender, model: DelayMessageUIModel) {
        Preferences.isDelayMessageClose = true
        rendererAdapter.removeItems { it === model }
        presenter.trackDelayModalClose()
    }

    /**
     * Inserted 500 ms later at index 1, and the open is tracked at the moment of insertion.
     */
    private fun loadDelayModal(model: DelayMessageUIModel) {
        if (!Preferences.isDelayMessageClose) {
            Handler().postDelayed({
                rendererAdapter.addExtraItem(model, 1, false)
                presenter.trackDelayModalOpen()
            }, 500L)
        }
    }

    /**
     * The banner goes in at index 3 and a divider at index 4. addExtra returns the banner index,
     * and the range insert for both rows is announced 1200 ms later.
     */
    override fun loadBannerPromo(banner: BannerPromoViewModel) {
        val extraPosition = rendererAdapter.addExtra(banner, EXTRA_BANNER_POSITION)
        rendererAdapter.addExtraItem(DividerViewModel(), BANNER_DIVIDER_POSITION)
        notifyItemRangeInserted(extraPosition)
    }

    override fun gotoSearchByAddressAux() {
        navigationUtils.gotoSearchByAddressAux(activity)
    }

    override fun gotoSearchByAddressAux(matchedAddress: Address) {
        navigationUtils.gotoSearchByAddressAux(activity, matchedAddress)
    }

    override fun gotoSearchByAddressAux(location: Location) {
        navigationUtils.gotoSearchByAddressAux(activity, location)
    }

    override fun restartManualLocationFlow() {
        navigationUtils.gotoSearchByAddress(activity)
    }

    override fun restartLocationFlow() {
        searchForMyLocation()
    }

    /**
     * The pending flag is set right after asking, so any onActivityResult that arrives before the
     * answer is ignored.
     */
    override fun requestPermissions() {
        requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION)
        requestingPermissions.set(true)
    }

    override fun gotoSearchExpandedForResult(channels: List<Channel>,
                                             currentVertical: Vertical?,
                                             verticals: List<Vertical>, actionCode: Int) {
        navigationUtils.gotoSearchExpandedForResult(activity, channels, currentVertical, verticals, ChannelData(), actionCode)
    }

    override fun gotoSearchExpanded(channels: List<Channel>, currentVertical: Vertical?,
                                    verticals: List<Vertical>) {
        navigationUtils.gotoSearchExpanded(activity, channels, currentVertical, verticals, ChannelData())
    }

    override fun gotoShopDetail(shopName: String) {
        navigationUtils.gotoShopDetail(activity, shopName)
    }

    /**
     * restaurantClicked lets only the first call through until onResume, and a featured product id
     * clears the stored row view. Pickup, product, origin value, category and search text all go
     * to the flow builder.
     */
    override fun gotoShopDetail(shop: Shop, featuredProductId: Long?, isPickupPoint: Boolean,
                                origin: ShopDetailEnumOrigin, categoryId: Long?, searchValue: String?) {
        if (!restaurantClicked) {
            if (featuredProductId != null) {
                clickedRestaurantView = null
            }
            restaurantClicked = true
            shopDetailFlows.startShopDetail(requireActivity(), shop, 8) {
                withPickUp(isPickupPoint)
                        .withProductId(featuredProductId)
                        .withOrigin(origin.value)
                        .withCategoryId(categoryId)
                        .withSearchValue(searchValue)
            }
        }
    }

    override fun gotoHome() {
        navigationUtils.gotoShopList(activity)
    }

    override fun gotoSwimlaneDetails(swimlaneId: String, vertical: Vertical, trackingSwimlane: TrackingSwimlane) {
        navigationUtils.gotoSwimlaneDetails(activity, swimlaneId, vertical, trackingSwimlane)
    }

    private fun onShopClicked(view: View, id: Long, position: Int, touchedZone: String) {
        clickedRestaurantView = view
        presenter.gotoShopDetail(id, position, touchedZone)
    }

    override fun gotoChain(chainDisplayName: String, deepLink: String) {
        navigationUtils.gotoChain(activity, chainDisplayName, deepLink)
    }

    override fun gotoChannelDetails(restaurantChannel: Channel, restaurantChannels:
    List<Channel>, verticalsList: List<Vertical>, restaurantsForFiltersQuery: RestaurantsForFilterQueryParameters) {
        navigationUtils.goToChannelDetails(activity, restaurantChannel, restaurantChannels, verticalsList, restaurantsForFiltersQuery)
    }

    override fun gotoVertical(model: Vertical, openOrigin: OpenOrigin) {
        navigationUtils.gotoVertical(activity, model, openOrigin)
    }

    override fun gotoRepeatOrderDetails(repeatableOrder: RepeatableOrder) {
        navigationUtils.gotoRepeatOrderDetails(activity, repeatableOrder, true)
    }

    override fun gotoRepeatOrderDetailsNotFound(restaurantId: Long?) {
        navigationUtils.gotoRepeatOrderDetailsNotFound(activity, restaurantId)
    }

    override fun gotoOrderStatusDetail(orderId: Long) {
        navigationUtils.gotoOrderStatusDetail(activity, orderId, false, true, EnumOrderStatusOrigin.ORIGIN_ORDER_STATUS_SHOP_LIST.value, false)
        // The host activity is finished right after the status screen is started.
        activity?.finish()
    }

    override fun gotoOrderStatusReview(order: OrderInProgress, state: Int) {
        context?.let { safeContext ->
            // States below 10 rate the rider, the rest are star ratings offset by 10
            val starRating = state - 10
            // For example, state 3 gives −7, so the rider review opens with
            // PolarRating.getRating(3). State 14 gives 4, so the verticals review opens with
            // StarRating.getRating(4). Nothing happens when the fragment has no context.
            if (starRating < 0) {
                reviewFlows.goToRiderReview(safeContext, order.id.toLong(), ReviewFlows.PolarRating.getRating(state))
            } else {
                reviewFlows.goToVerticalsReview(safeContext, order.id.toLong(), ReviewFlows.StarRating.getRating(starRating))
            }
        }
    }

    override fun loadDeferredDeeplink(path: String) {
        navigationUtils.goToDeeplinkActivity(activity, path)
    }

    override fun setTitle(title: String) {
        activityInteraction?.setToolbarTitle(title)
    }

    override fun smoothScrollTop() {
        homeRecyclerView.smoothScrollToPosition(0)
    }

    /**
     * The listener and targeting result are set before the dialog is created. Its buttons come
     * back through onClickQualtricsPositiveButton and onClickQualtricsNegativeButton.
     */
    override fun showDialogQualtrics(targetingResult: TargetingResult) {
        qualtricsDialogManager.setListener(this)
        qualtricsDialogManager.setTargetingResult(targetingResult)
        qualtricsDialogManager.create(childFragmentManager)
    }

    /**
     * Qualtrics targeting callback started by subscribeQualtrics; the result goes straight to the
     * presenter.
     */
    override fun run(targetingResult: TargetingResult) {
        presenter.evaluationQualtrics(targetingResult)
    }

    /**
     * Stores the country code as a custom property under a key from resources. It then starts
     * targeting evaluation with this fragment as the callback, which is answered in run.
     */
    override fun subscribeQualtrics(countryCode: String) {
        Qualtrics.instance().properties.setString(getString(com.renretix.shoplist.R.string.str_qualtrics_custom_property), countryCode)
        Qualtrics.instance().evaluateTargetingLogic(this)
    }

    override fun showQualtricsPoll(link: String) {
        navigationUtils.goToQualtricsPoll(activity, link)
    }

    override fun gotoNewsFeed(isNotificationPush: Boolean) {
        navigationUtils.gotoNewsfeed(activity, isNotificationPush)
    }

    /**
     * An empty TrackingSwimlane is passed, so selections from this path carry no swimlane
     * tracking.
     */
    override fun onCategorySelected(category: FoodCategoryViewModel, position: Int, origin: OpenOrigin?) {
        presenter.onCategorySelected(category, position, TrackingSwimlane(), origin)
    }

    override fun hideBottomSheetBanner() {
        (activity as? VerticalDetailActivity)?.hideBannerBottomSheet()
    }

    override fun loadBottomSheetBanner(launcherBanner: LauncherBannerModel) {
        (activity as? VerticalDetailActivity)?.showBannerBottomSheet(launcherBanner)
    }

    override fun enablingStartSearch() {
        hasToLoadOnStart.set(false)
    }

    override fun setCountryCode(countryCode: Long) {
        this.countryCode = countryCode
    }

    override fun showOnboardingLauncher() {
        navigationUtils.gotoOnboardingLauncher(activity)
    }

    override fun showPreOrderDialog(shop: Shop, verticalCode: Vertical) {
        preOrderDialogManager.loadDialog(childFragmentManager, shop, verticalCode, this)
    }

    override fun onFinishPreOrderDialog(shop: Shop) {
        presenter.onFinishPreOrderDialog(shop)
    }

    override fun searchForSavedAddress() {
        presenter.savedAddressClick()
    }

    /**
     * Order: the presenter drops its location, the load gate is reopened, and then the permission
     * check runs as it would on a fresh start.
     */
    override fun searchForMyLocation() {
        presenter.resetLocation()
        enablingStartSearch()
        checkLocationPermissions()
    }

    override fun requestingPermissions(): Boolean {
        return requestingPermissions.get()
    }

    override fun checkCourierFlow(isSuccess: Boolean) {
        courierFlows.verifyIfCourierIsPending(requireActivity(), isSuccess)
    }

    /**
     * Runs only when hasToLoadOnStart() passes. Without the fine-location grant, the presenter is
     * asked to request it only once ever, because Preferences.askedForLocationPermissions is set
     * first. A later call without the grant goes to onLocationPermissionResult() with no
     * arguments, as a granted one does.
     */
    override fun checkLocationPermissions() {
        if (hasToLoadOnStart()) {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && !Preferences.askedForLocationPermissions) {
                Preferences.askedForLocationPermissions = true
                presenter.requestingPermissions()
            } else {
                presenter.onLocationPermissionResult()
            }
        }
    }

    /**
     * compareAndSet(false, true) succeeds only while the flag is false, and it sets the flag. On
     * the launcher, the first call returns true and later ones return false until
     * enablingStartSearch clears it. If the fragment was created with HAS_TO_LOAD_ON_START true,
     * the flag starts true and the first call already returns false.
     */
    private fun hasToLoadOnStart(): Boolean {
        return isLauncher && hasToLoadOnStart.compareAndSet(false, true)
    }

    override fun recreateView() {
        activityInteraction?.viewDestroyAndCreate()
    }

    override fun updateHeightButtonGoTo(height: Int) {
        buttonGotoRestaurantRenderer.setViewHeight(height)
    }

    /**
     * After 300 ms, an order that is still running opens its status detail and finishes the host.
     * A recently finished order opens the review instead, with state read as gotoOrderStatusReview
     * reads it.
     */
    fun gotoOrderStatusDetail(item: OrderInProgress, state: Int) {
        Handler().postDelayed({
            if (!item.recentlyFinished) {
                navigationUtils.gotoOrderStatusDetail(activity, item.id.toLong(), false, true, EnumOrderStatusOrigin.ORIGIN_ORDER_STATUS_FIXED_FOOTER.value, false)
                activity?.finish()
            } else {
                gotoOrderStatusReview(item, state)
            }
        }, 300)
    }

    fun trackFixedFooterExpandedEvent(filterArray: ArrayList<OrderInProgress>) {
        presenter.trackFixedFooterExpandedEvent(filterArray)
    }

    fun trackFixedFooterClosedEvent(filterArray: ArrayList<OrderInProgress>) {
        presenter.trackFixedFooterClosedEvent(filterArray)
    }

    /**
     * Adds nothing when the model or its promos are null or empty, or when a LauncherBannerModel
     * is already in the adapter, so repeated loads do not stack banners. The banner and divider go
     * to indexes 3 and 4 as in loadBannerPromo, here with update set.
     */
    private fun pushLauncherBannerInShopList(launcherBanner: LauncherBannerModel?) {
        launcherBanner?.promos?.takeIf {
            it.isNotEmpty()
        }?.let {
            if (!rendererAdapter.existInAdapter(LauncherBannerModel::class.java)) {
                rendererAdapter.addExtra(launcherBanner, EXTRA_BANNER_POSITION, update = true)
                rendererAdapter.addExtra(DividerViewModel(), BANNER_DIVIDER_POSITION, update = true)
            }
        }
    }

    /**
     * The default count of 2 covers the banner and its divider.
     */
    private fun notifyItemRangeInserted(extraBannerPosition: Int, totalInsert: Int = 2) {
        Handler().postDelayed({ rendererAdapter.notifyItemRangeInserted(extraBannerPosition, totalInsert) }, EXTRA_DELAY_INSERTED)
    }

    /**
     * Clearing both references lets shouldShowTooltip pass again on the next load.
     */
    private fun dismissTooltipOnLoading() {
        tooltip?.dismissIgnoreListeners()
        tooltip = null
        overlay?.dismiss()
        overlay = null
    }

    override fun setRefreshEnabled(enabled: Boolean) {
        if (requireView().findViewById<NestedScrollCustomSwipeToRefreshLayout>(R.id.swipeRefreshLayout) != null) {
            requireView().findViewById<NestedScrollCustomSwipeToRefreshLayout>(R.id.swipeRefreshLayout).isEnabled = enabled
        }
    }

    /**
     * Switches the pull direction to BOTH so that a bottom pull, which the refresh listener treats
     * as paging, can retry after the error cell appears. showPagingCell sets it back to TOP.
     */
    override fun showErrorCell() {
        requireView().findViewById<NestedScrollCustomSwipeToRefreshLayout>(R.id.swipeRefreshLayout).direction = SwipyRefreshLayoutDirection.BOTH
        rendererAdapter.showErrorCell()
    }

    override fun showPagingCell() {
        requireView().findViewById<CustomSwipeToRefreshLayout>(R.id.swipeRefreshLayout).direction = SwipyRefreshLayoutDirection.TOP
        rendererAdapter.hideErrorCell()
    }

    /**
     * Refreshes the content in place. loadItems replaces the whole list and also handles
     * animation, tooltip and joker.
     */
    override fun updateItems(items: ArrayList<*>, pagingEnabled: Boolean) {
        rendererAdapter.updateItemsWithHeaderOrFooter(items, pagingEnabled, false)
    }


    /**
     * animated is computed before firstLoad is cleared, so only the first load in the process
     * animates, and presenter.checkShowTooltip also runs while firstLoad is still true.
     */
    override fun loadItems(items: ArrayList<*>, homeType: HomeTypeUI, verticalsQuantity: Int, pagingEnabled: Boolean,
                           categorySelected: String, fwfFilterCombination: Boolean, fwfJoker: Boolean, point: String) {
        animated = shouldShowAnimation(homeType)
        verticalsAnimationDuration = verticalsQuantity * 200L
        swimlaneRenderer.setCategorySelected(categorySelected)
        swimlaneRenderer.setFwfFilterCombination(fwfFilterCombination)
        shopsHeaderRenderer.fwfFilterCombination = fwfFilterCombination
        swimlaneRenderer.setAbTestRiderReview(presenter.abTestRiderReview)
        rendererAdapter.setItemsWithHeaderOrFooter(items, pagingEnabled, animated, false)
        activityInteraction?.scrollToTop()
        presenter.checkShowTooltip()
        firstLoad = false
        // The joker check runs only on the launcher, when the flag is on and JokerFlow is neither
        // finished nor initialising. A blocking overlay is created before the presenter starts the
        // check.
        if (fwfJoker && isLauncher && !JokerFlow.isFinished && !JokerFlow.isInitializer) {
            blockingOverlayJoker = activity?.let { BlockingOverlay(it) }
            presenter.checkJoker(jokerViewModel, point)
        }
        trackDarkstoresShown(items)
    }

    /**
     * Only the first GroceriesShopsUiModel in the list is tracked, with an empty category name.
     */
    private fun trackDarkstoresShown(shopList: List<Any?>) {
        shopList.firstOrNull { it is GroceriesShopsUiModel }?.let { groceriesShopsUiModel ->
            viewModel.trackDarkstoreShown(
                    shops = (groceriesShopsUiModel as GroceriesShopsUiModel).shops,
                    categoryName = String.empty()
            )
        }
    }

    companion object {
        /**
         * Argument key shared by newInstance and onCreate. The other argument keys are literals
         * repeated in onViewCreated.
         */
        const val HAS_TO_LOAD_ON_START = "has_to_load_on_start"

        private const val PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 200

        const val tooltipDelay = 500L

        const val maxTooltipViews = 3

        /**
         * Format string with one positional placeholder, filled by String.format with a chain logo
         * or a vertical image value.
         */
        private const val IMAGE_BASE_URL = "https://images.example/image/shop/%1\$s?webp=1"

        /**
         * Process-wide, not per fragment: every LauncherFragment shares it, and none of the code
         * here sets it back to true.
         */
        private var firstLoad = true

        /**
         * Banner rows go at index 3, with their divider right after at index 4, in both
         * loadBannerPromo and pushLauncherBannerInShopList.
         */
        private const val BANNER_DIVIDER_POSITION = 4
        private const val EXTRA_BANNER_POSITION = 3
        private const val EXTRA_DELAY_INSERTED = 1200L
        private const val  ORIGIN_SWIM_LANE = "swimlane"

        /**
         * Builds the argument bundle that onCreate and onViewCreated read back. The vertical and
         * the origin are stored as Serializable.
         */
        @JvmStatic
        fun newInstance(
            hasToLoadOnStart: Boolean,
            selectedVertical: Vertical?,
            chainName: String?,
            deeplink: String?,
            openOrigin: OpenOrigin
        ): LauncherFragment {
            val instance = LauncherFragment()
            val arguments = Bundle()
            arguments.putBoolean(HAS_TO_LOAD_ON_START, hasToLoadOnStart)
            arguments.putSerializable("selected_vertical", selectedVertical)
            arguments.putString("chain_name", chainName)
            arguments.putString("deeplink", deeplink)
            arguments.putSerializable("open_origin", openOrigin)
            instance.arguments = arguments
            return instance
        }
    }

    fun getResourcesInPixels(dpQuantity: Int): Int {
        return resourceHelper.getDimensionPixelSize(dpQuantity)
    }

    /**
     * Replaces the swipe layout's params with match-parent FrameLayout params whose only margin is
     * marginEnd, applied at the bottom, so any earlier margins are dropped.
     */
    fun setRecyclerViewBottomMarginEnd(marginEnd: Int) {
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        params.setMargins(0, 0, 0, marginEnd)
        val startRedesignSwipeToRefresh = requireView().findViewById<NestedScrollCustomSwipeToRefreshLayout>(R.id.swipeRefreshLayout)
        startRedesignSwipeToRefresh.setLayoutParams(params)
    }

}
