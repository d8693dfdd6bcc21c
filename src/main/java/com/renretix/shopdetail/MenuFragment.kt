/*
 * Shows a shop's menu as a RecyclerView fed by a RendererAdapter. MenuPresenter decides the rows
 * and calls back through the view contracts, while the renderers draw the row kinds and send their
 * taps to the presenter, a view model or a display helper. onViewCreated wires the adapter's
 * error, paging and search hooks before it starts and initialises the presenter. loadRenders
 * connects the renderers' listeners and registers them with the adapter. The host activity reaches
 * the fragment through loadShop, refreshShop and the forwarding methods, and its header events
 * arrive through the MenuClickCallback set in onAttach.
 */
package com.renretix.shopdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renretix.R
import com.renretix.agevalidation.AgeValidateCallback
import com.renretix.agevalidation.AgeValidationInstanceMaker
import com.renretix.agevalidation.AgeValidationState
import com.renretix.baseui.components.rendereradapter.RendererAdapter
import com.renretix.baseui.components.views.toast.ToastBuilder
import com.renretix.baseui.deprecated.presenter.PresenterContract
import com.renretix.baseui.deprecated.view.BaseMVPFragment
import com.renretix.baseui.extensions.load
import com.renretix.cart.service.repository.models.CartItemData
import com.renretix.commons.flows.ProductDetailFlows
import com.renretix.commons.flows.ncr.BrandedBannerFlows
import com.renretix.pizzapizzapromos.FragmentPromoPizzaPizza
import com.renretix.detail.businesslogic.viewmodel.GroceriesShopDetailViewModel
import com.renretix.detail.businesslogic.viewmodel.RestaurantShopDetailViewModel
import com.renretix.detail.entities.ui.OneClickAction
import com.renretix.detail.entities.ui.ProductListUiModel
import com.renretix.detail.views.cell.secondlayer.SecondLayerRender
import com.renretix.detail.views.extensions.getViewModelSupport
import com.renretix.detail.views.component.header.groceries.TabTypes
import com.renretix.extensions.ContextUtils
import com.renretix.models.enums.ProductClickedSection
import com.renretix.models.fwf.FwfResult
import com.renretix.models.models.shopping.CurrentState
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.shopping.product.MenuProduct
import com.renretix.models.models.utils.BusinessType
import com.renretix.models.shop.repository.ShopDataRepository
import com.renretix.presenters.menu.MenuContract
import com.renretix.presenters.menu.MenuSaveInstanceWrapper
import com.renretix.repository.verticaltext.VerticalTextManager
import com.renretix.shopdetail.cells.agevalidation.AgeValidationRenderer
import com.renretix.shopdetail.cells.feedbackbutton.FeedbackButtonSectionRender
import com.renretix.shopdetail.cells.lastproducts.LastProductSectionRender
import com.renretix.shopdetail.cells.list.SectionHeaderListRender
import com.renretix.shopdetail.cells.persuasion.PersuasionSectionRender
import com.renretix.shopdetail.cells.populardishes.PopularDishesSectionRender
import com.renretix.shopdetail.cells.sectionslist.SectionListRender
import com.renretix.shopdetail.cells.shelve.ShelveSectionRender
import com.renretix.shopdetail.navigationsection.NavigationSection
import com.renretix.shopdetail.presenter.MenuItemListHelper
import com.renretix.shopdetail.presenter.MenuPresenter
import com.renretix.shopdetail.viewmodel.CategoryData
import com.renretix.shopdetail.viewmodel.MenuFragmentNavArg
import com.renretix.shopdetail.viewmodel.RepeatProductViewModel
import com.renretix.shopdetail.viewmodel.SearchData
import com.renretix.shopdetail.viewmodel.SectionMoreData
import com.renretix.shopdetail.viewmodel.asNavArg
import java.util.ArrayList
import javax.inject.Inject
import org.koin.android.ext.android.inject

/**
 * The shop menu inside ShopDetailActivity: a list of cells (shelves, sections, popular dishes,
 * last products...) that MenuPresenter fills.
 */
class MenuFragment : BaseMVPFragment(), ShopMenuContract.View, MenuContract.View, MenuClickCallback {

    /**
     * Filled in initializeInjector. Besides driving the screen, its items list is what the tap
     * handlers and the one-click updates index into and search.
     */
    @Inject
    internal lateinit var presenter: MenuPresenter

    @Inject
    lateinit var verticalTextManager: VerticalTextManager

    /**
     * The single adapter for every row kind. loadRenders adds the renderers and onViewCreated adds
     * its error, paging and search hooks. The view methods replace, search, clear or prune its
     * rows.
     */
    @Inject
    lateinit var rendererAdapter: RendererAdapter

    @Inject
    lateinit var shelveSectionRenderer: ShelveSectionRender

    @Inject
    lateinit var sectionListRenderer: SectionListRender

    @Inject
    lateinit var sectionHeaderListRender: SectionHeaderListRender

    @Inject
    lateinit var popularDishesSectionRender: PopularDishesSectionRender

    @Inject
    lateinit var lastProductRender: LastProductSectionRender

    @Inject
    lateinit var ageValidationRenderer: AgeValidationRenderer

    @Inject
    lateinit var persuasionSectionRender: PersuasionSectionRender

    @Inject
    lateinit var ageValidationInstanceMaker: AgeValidationInstanceMaker

    @Inject
    lateinit var currentState: CurrentState

    @Inject
    lateinit var secondLayerRender: SecondLayerRender

    @Inject
    lateinit var feedbackButtonSectionRender: FeedbackButtonSectionRender

    private val shopDataRepository: ShopDataRepository by inject()
    private val productDetailFlows: ProductDetailFlows by inject()
    private val brandedBannerFlows: BrandedBannerFlows by inject()

    /**
     * Built on first use, which only a category, search or show-more tap triggers. The provider's
     * result is cast, and the cast throws ClassCastException if the result is another type.
     */
    private val groceriesViewModel: GroceriesShopDetailViewModel by lazy {
        ShopDetailGroceriesViewModelProvider(this, null, null).invoke() as GroceriesShopDetailViewModel
    }
    private val repeatProductViewModel: RepeatProductViewModel by lazy { getViewModel(RepeatProductViewModel::class.java) }
    /**
     * The provider reaches the activity through a lambda. This view model is first touched in
     * loadRenders, where observeOneClick subscribes to it.
     */
    private val restaurantViewModel: RestaurantShopDetailViewModel by lazy {
        RestaurantShopDetailViewModelProvider(this, null, { requireActivity() }, null).invoke()
    }

    /**
     * The row renderers below are made by their factories on first access, which happens in
     * loadRenders when listeners are set or the list reaches addRenderers.
     */
    private val bannerCarouselRender by lazy { BannerCarouselRenderInject(this, null, null).invoke() }
    private val bestSellerCarouselRenderer by lazy { BestSellerCarouselRendererInject(this, null, null).invoke() }
    private val brandedBannerCarruselRenderer by lazy { BrandedBannerCarruselRendererInject(this, null, null).invoke() }
    private val productListRender by lazy { ProductListRenderInject(this, null, null).invoke() }
    private val shopDemandRenderer by lazy { ShopDemandRendererInject(this, null, null).invoke() }

    private var showSortingHeader: Boolean = false
    private var sectionListRequiresAgeCheck: Boolean = false

    override fun getPresenter(): PresenterContract<*> = presenter

    override fun initializeInjector() {
        ContextUtils.getUiComponent(requireActivity()).inject(this)
    }

    /**
     * Registers this fragment as the activity's MenuClickCallback so header search, share,
     * favorite, filter and focus events reach it. A host of another type gets nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? ShopDetailActivity)?.callback = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_shop_menu, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recyclerViewMenu).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = rendererAdapter
        }
        // The adapter hooks are set before presenter.start and init, so the adapter is fully set
        // up by the time the presenter can push rows into it.
        rendererAdapter.onGetErrorLayout(LayoutErrorCell)
        rendererAdapter.onGetPagingLayout(LayoutRowPagingDouble)
        rendererAdapter.onLoadMore(PagingInvoked(presenter))
        // The search result is SearchInvoked's list with its null entries dropped, so the adapter
        // gets only real rows.
        rendererAdapter.onSearch { query, items -> SearchInvoked(presenter).invoke(query, items).filterNotNull() }
        presenter.start(this)
        // The state comes from the saved Bundle when there is one, else from the arguments
        // newInstance wrote, else from an empty Bundle. onSaveInstanceState copies the arguments
        // in, so a restore still has them.
        presenter.init(this, MenuSaveInstanceWrapper(savedInstanceState ?: arguments ?: Bundle()))
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onDestroy() {
        // The presenter is torn down while the fragment is still fully alive, before
        // super.onDestroy runs.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The arguments go in first, then the presenter adds its own state through the wrapper,
        // and super saves the Bundle the wrapper hands back.
        outState.putAll(arguments ?: Bundle())
        super.onSaveInstanceState(presenter.onSaveInstanceState(MenuSaveInstanceWrapper(outState)).outState)
    }

    /**
     * Hands the shop the activity loaded to the presenter, which then loads the menu.
     */
    fun loadShop(shop: Shop) {
        presenter.notifyShopLoaded(shop)
    }

    fun refreshShop() {
        // Reloads from the repository's selected shop; with no shop selected, nothing happens.
        shopDataRepository.getSelectedShop()?.let { loadShop(it) }
    }

    fun onTabClick(tabTypes: TabTypes) {
        presenter.setOnTabClick(tabTypes)
    }

    fun setDeliverByTrackingTag(tag: String) {
        presenter.setDeliverByTrackingTag(tag)
    }

    /**
     * Returns null when the host does not implement ShopDetailActivityCallback, which turns every
     * call forwarded through it into a no-op.
     */
    private fun shopDetailCallback(): ShopDetailActivityCallback? = activity as? ShopDetailActivityCallback

    //region ShopMenuContract.View

    override fun loadNavigationSection(navigationSectionList: ArrayList<NavigationSection>) {
        // The search tap and section taps go back to the presenter. A section tap also passes its
        // index in this list, or -1 if indexOf finds no equal entry.
        shopDetailCallback()?.loadNavigationSection(
            { presenter.navigationSectionSearchClick() },
            { presenter.selectSection(it, navigationSectionList.indexOf(it)) },
            navigationSectionList
        )
    }

    override fun showMessageTooltip(message: String) {
        shopDetailCallback()?.showMessageTooltip(message)
    }

    override fun showHeader() {
        view?.findViewById<RecyclerView>(R.id.recyclerViewMenu)?.scrollToPosition(0)
    }

    override fun hidePrices(hide: Boolean) {
        presenter.setHidePrices(hide)
    }

    override fun setShowSortingHeader(showSortingHeader: Boolean) {
        this.showSortingHeader = showSortingHeader
    }

    override fun showProgressBar() {
        view?.findViewById<ProgressBar>(R.id.progressBarMenu)?.visibility = View.VISIBLE
    }

    override fun hideProgressBar() {
        view?.findViewById<ProgressBar>(R.id.progressBarMenu)?.visibility = View.GONE
    }

    override fun showShopDemand(showShopDemand: Boolean) {
        presenter.showShopDemand(showShopDemand)
        // Turning demand off also removes any demand-notice row already in the list; turning it on
        // adds nothing here.
        if (!showShopDemand) rendererAdapter.removeAnyItems(ShopDemandRendererFilter)
    }

    override fun onShopLoaded(shop: Shop) {
        popularDishesSectionRender.setBusinessType(shop.businessType)
    }

    override fun showWarningDialog(businessType: String) {
        ToastBuilder().show(requireContext(), getString(R.string.shopdetail_closed_shop))
    }

    override fun showWarningClosedOrDeleteShopDialog(businessType: String) {
        ToastBuilder().show(requireContext(), getString(R.string.profile_closed_or_delete_restaurant))
    }

    override fun showWarningClosedForDemandDialog(shop: Shop) {
        ToastBuilder().show(requireContext(), getString(R.string.shopdetail_closed_for_demand))
    }

    /**
     * Puts the row at the top edge (offset 0) rather than anywhere visible, as scrollToPosition
     * would. A list with another layout manager is not scrolled.
     */
    override fun moveScrollToPosition(position: Int) {
        (view?.findViewById<RecyclerView>(R.id.recyclerViewMenu)?.layoutManager as? LinearLayoutManager)
            ?.scrollToPositionWithOffset(position, 0)
    }

    override fun showMenu(menuItems: List<Any>, hasMoreItems: Boolean) {
        rendererAdapter.setItems(menuItems, hasMoreItems)
        // The banner is reloaded after every row update, so a changed banner image shows with the
        // new menu.
        loadAdvertisingBanner()
    }

    /**
     * The menu's advertising banner, when it has one; the progress bar shows until the image
     * arrives.
     */
    private fun loadAdvertisingBanner() {
        // If there is no banner, or the banner has no image, the method returns here and leaves
        // the banner's progress bar as it was.
        val image = presenter.getMenuBanner()?.image ?: return
        view?.findViewById<ProgressBar>(R.id.progressBarAdvertisingBanner)?.visibility = View.VISIBLE
        view?.findViewById<ImageView>(R.id.imageViewAdvertisingBanner)?.load(image, builder = AdvertisingBannerRequest(this))
    }

    override fun onFwfGetsResults() {
        // Rebinds every row once the feature flags arrive; the rows themselves stay the same.
        rendererAdapter.notifyDataSetChanged()
    }

    override fun clearRenderAdapter() {
        rendererAdapter.clear()
    }

    override fun setHeaderView(view: View) {
        rendererAdapter.onGetHeaderLayout { view }
    }

    /**
     * Takes the shop's id and type, sets each renderer's listeners, then hands all fourteen
     * renderers to the adapter in one list.
     */
    override fun loadRenders(shopId: Long, type: BusinessType) {
        sectionListRenderer.setItemClickListener(presenter)
        popularDishesSectionRender.setBusinessType(type)
        popularDishesSectionRender.setItemClickListener(presenter)
        lastProductRender.setItemClickListener(presenter)
        shelveSectionRenderer.onValidateAgeClick { askAgeCheck() }
        ageValidationRenderer.onValidateAgeClick { askAgeCheck() }
        // The product rows get a lambda rather than a value, so each query reads the age-check
        // state of the currently selected shop.
        productListRender.addOnAgeCheckRestriction { ageValidationState().isRestricted() }
        secondLayerRender.initViewModel(getViewModelSupport())
        secondLayerRender.setOnClick { presenter.onCategoryClicked(it) }
        feedbackButtonSectionRender.setOnClickFeedbackButton { options -> options?.let { FeedbackOptionsDisplay(this).invoke(it) } }
        feedbackButtonSectionRender.setNotifyTracking { presenter.onNotifyFeedbackButtonTracking() }
        brandedBannerCarruselRenderer.setOnClickBrandedBannert(presenter::onClickBrandedBanner)
        brandedBannerCarruselRenderer.shopId = shopId
        // The best sellers' carousel and the demand notice load for the screen's lifetime; a product
        // of the carousel opens its detail, the notice's close removes it.
        shopDemandRenderer.setLifecycleOwner(viewLifecycleOwner)
        // Closing the notice removes its row from the adapter with the same filter that
        // showShopDemand(false) uses.
        shopDemandRenderer.onCloseClick { rendererAdapter.removeAnyItems(ShopDemandRendererFilter) }
        bestSellerCarouselRenderer.setLifecycleOwner(viewLifecycleOwner)
        // A carousel product without original data is ignored. Otherwise it opens like a menu tap,
        // in the custom section, at its carousel position.
        bestSellerCarouselRenderer.setOnAction { product ->
            product.originalData?.let { presenter.onMenuItemClicked(it, product.position, ProductClickedSection.CUSTOM_SECTION) }
        }
        // The position is the row's index in the presenter's items, or -1 if the row is no longer
        // there.
        productListRender.addOnItemClick { presenter.onMenuItemClicked(it.menuProduct, presenter.items.indexOf(it), ProductClickedSection.MENU) }
        productListRender.addOnOneClick {
            // The presenter's one-click setting is pushed before each add, so a changed setting
            // applies to the next tap.
            restaurantViewModel.setEnableOneClick(presenter.isEnableOneClickToAdd())
            restaurantViewModel.onOneClickToAdd(it)
        }
        // The observers use viewLifecycleOwner, so they are removed when the view is destroyed and
        // a new view subscribes anew.
        observeOneClick()
        rendererAdapter.addRenderers(
            listOf(
                shelveSectionRenderer, sectionListRenderer, sectionHeaderListRender, popularDishesSectionRender,
                lastProductRender, ageValidationRenderer, persuasionSectionRender, secondLayerRender, feedbackButtonSectionRender,
                bannerCarouselRender, bestSellerCarouselRenderer, brandedBannerCarruselRenderer, productListRender, shopDemandRenderer
            )
        )
    }

    override fun updateNavigationSection(navigationSectionList: ArrayList<NavigationSection>) {
        shopDetailCallback()?.updateNavigationSection(navigationSectionList)
    }

    override fun trackShelves() {
        // Sends the rows the adapter holds right now to the presenter's shelves tracking.
        presenter.trackShelvesLoaded(rendererAdapter.getItems())
    }

    override fun showPizzaPizzaPromotions(shopId: Long, visible: Boolean) {
        // Hiding keeps any child screen already added; that screen only becomes invisible along
        // with its layout.
        view?.findViewById<View>(R.id.layoutPizzaPizzaPromotions)?.visibility = if (visible) View.VISIBLE else View.GONE
        // The promotions' own screen lives in that layout, hosted once for the shop.
        if (visible && view != null && childFragmentManager.findFragmentById(R.id.layoutPizzaPizzaPromotions) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.layoutPizzaPizzaPromotions, FragmentPromoPizzaPizza.newInstance(shopId)).commit()
        }
    }

    override fun setSectionListRequiresAgeCheck(requires: Boolean) {
        sectionListRequiresAgeCheck = requires
        // False also drops the age-validation row; true only records the flag and adds no row.
        if (!requires) rendererAdapter.removeAnyItems(AgeValidationFilter)
    }

    /** The age check of the shop's country (the birthday or the yes/no). */
    private fun ageValidationState(): AgeValidationState =
        ageValidationInstanceMaker.getInstance(shopDataRepository.getSelectedShop()?.country?.ageRestriction)

    /**
     * The age row asks the age check; once answered, the age-restricted rows show (of legal age)
     * or stay collapsed, and the age row goes with the restriction.
     */
    private fun askAgeCheck() {
        // Once the user answers, the callback reads isRestricted from this same state, whatever
        // accept says. True keeps the age row; false removes it.
        val state = ageValidationState()
        state.getNewValidationView(requireContext()).apply {
            setCallback(object : AgeValidateCallback {
                override fun onAcceptAgeDateClicked(accept: Boolean) {
                    setSectionListRequiresAgeCheck(state.isRestricted())
                    // Rebinds every row so the age-restricted rows follow the answer.
                    rendererAdapter.notifyDataSetChanged()
                }
            })
            showModal(R.string.age_validation_subtitle)
        }
    }

    /**
     * A product added with one click shows its quantity on its row and in the cart bar; a product
     * with options opens its detail instead.
     */
    private fun observeOneClick() {
        // Opens the product through the same presenter path as a row tap, with -1 as its position.
        restaurantViewModel.navigateToDetail.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { presenter.onMenuItemClicked(it.data, -1, ProductClickedSection.MENU) }
        })
        restaurantViewModel.onClickAction.observe(viewLifecycleOwner, Observer { action ->
            val rows = presenter.items.filterIsInstance<ProductListUiModel>()
            // An Error stops only that product's spinner, and a disabling Loading stops every
            // row's spinner. Other action types return before the rebind below.
            when (action) {
                is OneClickAction.Complete -> {
                    // On completion the row stops loading and shows the view model's total, the
                    // pending entry is cleared, and the presenter's onActivityResult runs.
                    rows.filter { it.id == action.productId }.forEach { it.loading = false; it.productQuantity = action.total }
                    restaurantViewModel.removePending(action.productId)
                    presenter.onActivityResult()
                }
                is OneClickAction.Error -> rows.filter { it.id == action.productId }.forEach { it.loading = false }
                is OneClickAction.Loading -> if (!action.enable) rows.forEach { it.loading = false }
                else -> return@Observer
            }
            rendererAdapter.notifyDataSetChanged()
        })
    }

    /**
     * The view model gets the flag and the item helper. A true success refreshes the adapter with
     * the presenter's items; false or null changes nothing.
     */
    override fun initViewModel(flag: FwfResult?, menuItemListHelper: MenuItemListHelper) {
        repeatProductViewModel.init(flag, menuItemListHelper)
        repeatProductViewModel.successMenu.observe(viewLifecycleOwner, Observer { success ->
            if (success == true) rendererAdapter.updateItems(presenter.items)
        })
    }

    override fun menuVisible(): Boolean = isVisible

    override fun gotoShopList() {
        navigationUtils.gotoShopList(activity)
    }

    override fun showMenuErrorMessageTooltip() {
        rendererAdapter.showErrorCell()
    }

    /**
     * Only a ShopDetailActivity host is told whether the menu loaded.
     */
    override fun onMenuLoaded(isSuccess: Boolean) {
        (activity as? ShopDetailActivity)?.presenter?.onMenuLoadFinish(isSuccess)
    }

    override fun gotoBrandedBannerDetail(shopId: Long, bannerId: String) {
        brandedBannerFlows.gotoBrandedBanner(requireActivity(), shopId, bannerId)
    }

    override fun navigateToProduct(
        menuProduct: MenuProduct, cartItemData: CartItemData, featuredProduct: Boolean, clickedPosition: Int,
        productClickedSection: ProductClickedSection?, reorder: Boolean?, filterText: String?
    ) {
        // A null reorder is sent as false, a null filter as an empty string and a null section as
        // MENU. The fourth argument is always false.
        productDetailFlows.navigateToProductDetail(
            requireActivity(), menuProduct, featuredProduct, false, reorder ?: false,
            filterText.orEmpty(), productClickedSection ?: ProductClickedSection.MENU
        )
    }

    override fun onCategoryClicked(data: CategoryData) {
        // Category, search and show-more taps each turn their data into a nav arg and open the
        // shelve detail through the groceries view model.
        groceriesViewModel.onStartShelveDetail(requireActivity(), data.asNavArg())
    }

    override fun onSearchTap(searchData: SearchData) {
        groceriesViewModel.onStartShelveDetail(requireActivity(), searchData.asNavArg())
    }

    override fun onShowMoreClicked(data: SectionMoreData) {
        groceriesViewModel.onStartShelveDetail(requireActivity(), data.asNavArg())
    }

    override fun onShareMenu() {
        // Nothing happens without share text. With share text, the share is tracked and then the
        // system chooser offers plain-text targets.
        presenter.shareText?.let { text ->
            presenter.trackShare()
            startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
        }
    }

    //endregion

    //region Presenter.View

    override fun context(): Context = requireContext()

    override fun goToUnavailableService() {
        processUnavailableError()
    }

    override fun onShowDialog(dialogId: Int) = Unit

    override fun showAppInitDialog() = Unit

    override fun showErrorDialog() {
        ToastBuilder().show(requireContext(), getString(R.string.shopdetail_error))
    }

    //endregion

    //region MenuClickCallback

    override fun menuFavoriteClicked() {
        // The favorite tap goes to the presenter's update; the activity's header has already
        // toggled its own icon.
        presenter.invokeUpdateFavorite()
    }

    override fun menuShareClicked() {
        presenter.shareMenu()
    }

    override fun menuSearchClicked() {
        presenter.searchBarOnClick()
    }

    override fun menuSearchTextChange(text: String?) {
        // The presenter keeps the filter as a non-null string, while the adapter's search gets the
        // raw text, null included.
        presenter.updateFilterWord(text.orEmpty())
        rendererAdapter.search(text)
        // A search that keeps no row says so.
        view?.findViewById<View>(R.id.textMenuSearchEmpty)?.visibility =
            if (!text.isNullOrEmpty() && rendererAdapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    override fun onFocusSearchBar(focus: Boolean) {
        // Gaining focus acts like a search tap; losing it does nothing.
        if (focus) presenter.searchBarOnClick()
    }

    //endregion

    companion object {
        /**
         * Packs the nav arg into the arguments that onViewCreated hands to the presenter on a
         * first start. The featured product and category are written only when non-null, so their
         * keys are missing otherwise.
         */
        @JvmStatic
        fun newInstance(navArg: MenuFragmentNavArg): MenuFragment = MenuFragment().apply {
            arguments = Bundle().apply {
                putLong("extra_shop_id", navArg.shopId)
                putString("extra_business_type", navArg.businessType)
                putBoolean("restaurant_menu_deeplinking", navArg.menuDeepLinking)
                navArg.featuredProductId?.let { putLong("featured_product_id", it) }
                putBoolean("reorder", navArg.reorder)
                putString("origin", navArg.origin)
                putBoolean("shownotefreedelivery", navArg.showNoteFreeDelivery)
                navArg.categoryId?.let { putLong("categoryId", it) }
                putString("search_value", navArg.searchValue)
                putString("channels_name", navArg.channelName)
                // Copied into an ArrayList, which is Serializable, so the list can go into the
                // Bundle.
                putSerializable("discount_items_list", ArrayList(navArg.discountViewModelList))
            }
        }
    }
}
