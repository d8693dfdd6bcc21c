/*
 * Drives a shop shelve detail screen: init stores the model, builds a header model and starts a
 * coroutine that reads feature flags for the shop's business type. Those flags set the sorting
 * option, search bar visibility, span count and header tabs, and then the paged product list is
 * built. The list comes from a ShopDetailShelveDataSourceFactory whose LiveData feed private
 * MediatorLiveData fields, and these are exposed read-only. Search and sort calls go to the
 * current factory, and the chosen sort is kept so it can be applied again when the list is
 * rebuilt. init must run first because the header model is lateinit.
 */
package com.renretix.detail.businesslogic.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import com.renretix.baseui.components.paging.model.NetworkState
import com.renretix.commons.util.functions.launchTaskViewModel
import com.renretix.detail.businesslogic.datasource.factory.ShopDetailShelveDataSourceFactory
import com.renretix.detail.businesslogic.extensions.asHeaderUiModel
import com.renretix.detail.businesslogic.extensions.asSectionTabsItems
import com.renretix.detail.businesslogic.extensions.asValueObject
import com.renretix.detail.businesslogic.manager.interfaces.ShelveDetailFwfManager
import com.renretix.detail.businesslogic.repository.ShelveSectionsRepository
import com.renretix.detail.businesslogic.repository.ShopDetailExtendedRepository
import com.renretix.detail.businesslogic.tracking.manager.ShelveDetailTrackingManager
import com.renretix.detail.entities.domain.SimpleSection
import com.renretix.detail.entities.flags.ShelveDetailFlags
import com.renretix.detail.entities.tracking.TrackingData
import com.renretix.detail.entities.ui.ProductUiModel
import com.renretix.detail.entities.ui.header.search.SearchHeaderUiModel
import com.renretix.detail.entities.ui.shelve.ShopDetailShelveUiModel
import com.renretix.detail.entities.ui.shelve.SortOptionUiModel
import com.renretix.models.enums.ProductClickedSection
import com.renretix.models.extensions.empty
import com.renretix.models.models.shopping.product.MenuProduct
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ShopDetailShelveViewModel(
    private val shelveSectionsRepository: ShelveSectionsRepository,
    shopDetailExtendedRepository: ShopDetailExtendedRepository,
    shelveDetailFwfManager: ShelveDetailFwfManager,
    trackingManager: ShelveDetailTrackingManager
) : CommonShelveViewModel(
        shopDetailExtendedRepository = shopDetailExtendedRepository,
        trackingManager = trackingManager,
        shelveDetailFwfManager = shelveDetailFwfManager
    ) {

    /**
     * Null until onSort is called; getProductList applies it to every new factory, so a tab reload
     * keeps the chosen order.
     */
    private var currentSortOption: SortOptionUiModel? = null
    /**
     * Assigned in init; allowSorting and initHeaderViewModel change this one instance and post it
     * again, so both kinds of update end up in the same header.
     */
    private lateinit var currentHeaderUiModel: SearchHeaderUiModel

    /**
     * Stays null until the flag coroutine reaches initProductsList; until then onSearch does
     * nothing and onSort only stores the sort.
     */
    private var dataSourceFactory: ShopDetailShelveDataSourceFactory? = null

    private var showMoreProducts: Boolean = false

    /**
     * Starts at DEFAULT_SPAN (2) and becomes MORE_PRODUCT_SPAN (3) when the more-products flag is
     * on.
     */
    private val _spanCount = MutableLiveData(DEFAULT_SPAN)
    internal val _headerUiModel = MutableLiveData<SearchHeaderUiModel>()
    private val _sortOption = MutableLiveData<SortOptionUiModel>()
    private val _requireSorting = MutableLiveData<Boolean>()
    private val _hideSearchBar = MutableLiveData<Boolean>()
    private val _fwfLoading = MutableLiveData<Boolean>()
    private val _initialLoading = MediatorLiveData<Boolean>()
    private val _emptyFirstPage = MediatorLiveData<Boolean>()
    private val _pagingState = MediatorLiveData<NetworkState>()
    private val _products = MediatorLiveData<PagedList<ProductUiModel>>()
    private val _trackingState = MediatorLiveData<TrackingData>()

    /**
     * Does nothing while no model is set; otherwise it changes the shared header's sort switch and
     * posts the header.
     */
    private fun allowSorting(value: Boolean) {
        model?.let {
            currentHeaderUiModel.withSort = value
            _headerUiModel.postValue(currentHeaderUiModel)
        }
    }

    /**
     * The flags are read in order: setFlags runs first so the header's sort switch is set before
     * initHeaderViewModel posts tabs, and the span count is set before the list is built. If
     * getShop returns null, the coroutine returns and no list is built.
     */
    private fun getFwfValues(shelveDetailModel: ShopDetailShelveUiModel) {
        viewModelScope.launch {
            val shopModel = shopDetailExtendedRepository.getShop() ?: return@launch
            val values = shelveDetailFwfManager.getFwfValues(
                shelveModel = shelveDetailModel,
                shopType = shopModel.businessType.value
            )
            setFlags(values)
            // Any flag missing from the map counts as false.
            val hidePrice = values.safeValue(ShelveDetailFlags.SHOP_DETAIL_DISABLEPRICE, false)
            val showTabs = values.safeValue(ShelveDetailFlags.AND_SHOPDETAILS_NAVIGATIONBAR, false)
            val moreProducts = values.safeValue(ShelveDetailFlags.SECTION_DETAILS_MORE_PRODUCTS, false)
            // viewModelScope runs on the main thread, so setValue can be used here; for example
            // moreProducts true gives span 3.
            _spanCount.value = if (moreProducts) MORE_PRODUCT_SPAN else DEFAULT_SPAN
            initHeaderViewModel(showTabs)
            initProductsList(shelveDetailModel, moreProducts, hidePrice)
        }
    }

    /**
     * Each call makes a new factory that replaces the earlier one. The value object takes the
     * current showMoreProducts and hidePrice, and any stored sort is applied before the state
     * sources are connected.
     */
    private fun getProductList(model: ShopDetailShelveUiModel) {
        dataSourceFactory = ShopDetailShelveDataSourceFactory(
            valueObject = model.asValueObject().apply {
                showMoreProducts = this@ShopDetailShelveViewModel.showMoreProducts
                hidePrice = mHidePrice
            },
            shopDetailExtendedRepository = shopDetailExtendedRepository,
            scope = viewModelScope
        ).also { dataSource ->
            currentSortOption?.let { dataSource.updateSort(it.sortingData) }
            internalInitState(dataSource)
            // With the more-products flag on, the list loads 44 items first and then pages of 22;
            // otherwise it loads 40 and then pages of 20.
            val pageSize = if (showMoreProducts) PAGE_SIZE_MORE else PAGE_SIZE
            val initialLoadSize = if (showMoreProducts) INITIAL_LOAD_SIZE_MORE else INITIAL_LOAD_SIZE
            val pagedList = dataSource.pagedList(initialLoadSize, pageSize)

            _products.observeLiveData(pagedList)
            // Only the loading boolean of each initialLoading value is passed on.
            _initialLoading.observeLiveData(initialLoading) { it.loading }
            _pagingState.observeLiveData(networkState)
            _emptyFirstPage.observeLiveData(emptyFirstResult)
        }
    }

    /**
     * Returns early without a model. Tabs are fetched only when the flag is on and the screen was
     * not opened from search, but showTabs is always written and the header is always posted.
     */
    private fun initHeaderViewModel(showTabs: Boolean) {
        val shopDetailModel = model ?: return
        launchTaskViewModel {
            currentHeaderUiModel.let {
                if (showTabs && !shopDetailModel.fromSearch()) {
                    val sections = getShelveSectionsForTabs()
                    it.tabs = sections.asSectionTabsItems()
                }
                it.showTabs = showTabs
                _headerUiModel.postValue(it)
            }
        }
    }

    /**
     * switchMap follows trackingData of whatever source the factory currently exposes. Search
     * events are passed to the UI through trackingState, and all other events go straight to
     * track.
     */
    private fun internalInitState(dataSourceFactory: ShopDetailShelveDataSourceFactory) {
        initState(dataSourceFactory)
        val trackingData = Transformations.switchMap(dataSourceFactory.source) { it.trackingData }
        _trackingState.addSource(trackingData) {
            if (it.isSearch()) {
                _trackingState.value = it
            } else {
                track(it)
            }
        }
    }

    /**
     * A null LiveData is skipped; otherwise each emitted value is copied into the mediator
     * unchanged.
     */
    private fun <D> MediatorLiveData<D>.observeLiveData(data: LiveData<D>?) {
        data?.let { nonNullData -> addSource(nonNullData) { value = it } }
    }

    /**
     * Like the overload above, but each emitted value is mapped through transform first.
     */
    private fun <A, D> MediatorLiveData<A>.observeLiveData(data: LiveData<D>?, transform: (D) -> A) {
        data?.let { nonNullData -> addSource(nonNullData) { value = transform(it) } }
    }

    private fun <A, D> MediatorLiveData<A>.safeRemoveSource(data: LiveData<D>?) {
        data?.let { nonNullData -> removeSource(nonNullData) }
    }

    /**
     * Returns the default only when the key is absent; a present key returns its stored value.
     */
    private fun <K, V> Map<K, V>.safeValue(key: K, default: V): V = if (containsKey(key)) get(key)!! else default

    private fun setFlags(values: Map<ShelveDetailFlags, Boolean>) {
        // This is assigned through the class name, so the value is shared by every
        // CommonShelveViewModel rather than held per instance.
        CommonShelveViewModel.mNoResultSuggestions = values.safeValue(ShelveDetailFlags.SHOP_DETAILS_NO_RESULTS_SUGGESTION, false)
        allowSorting(values.safeValue(ShelveDetailFlags.SHOP_MENU_EXTENDED_SORTING, false))
        _hideSearchBar.value = values.safeValue(ShelveDetailFlags.SECTION_DETAIL_HIDESEARCHBAR, false)
    }

    val emptyFirstPage: LiveData<Boolean>
        get() = _emptyFirstPage
    val fwfLoading: LiveData<Boolean>
        get() = _fwfLoading
    val headerUiModel: LiveData<SearchHeaderUiModel>
        get() = _headerUiModel
    val hideSearchBar: LiveData<Boolean>
        get() = _hideSearchBar
    val loading: LiveData<Boolean>
        get() = _initialLoading
    val pagingState: LiveData<NetworkState>
        get() = _pagingState
    val products: LiveData<PagedList<ProductUiModel>>
        get() = _products
    val requireSorting: LiveData<Boolean>
        get() = _requireSorting

    // Suspends until the sections are loaded by a view model task
    suspend fun getShelveSectionsForTabs(): List<SimpleSection> = suspendCoroutine { cont ->
        model?.let { shopModel ->
            launchTaskViewModel {
                // A null repository result is turned into an empty list, so the tabs are built
                // from an empty list.
                cont.resume(
                    shelveSectionsRepository.getShelveSectionsByMenuId(
                        shopModel.shopId,
                        shopModel.menuId
                    ).orEmpty()
                )
            }
        }
    }
    val sortOption: LiveData<SortOptionUiModel>
        get() = _sortOption
    val spanCount: LiveData<Int>
        get() = _spanCount

    val trackingState: LiveData<TrackingData>
        get() = _trackingState

    /**
     * The model has to be set before the header is built and before the flags are read, because
     * both of those read it.
     */
    fun init(model: ShopDetailShelveUiModel) {
        this.model = model
        currentHeaderUiModel = model.asHeaderUiModel()
        getFwfValues(model)
    }

    /**
     * Stores the price and more-products choices that getProductList copies into the factory's
     * value object.
     */
    fun initProductsList(
        model: ShopDetailShelveUiModel,
        showMoreProducts: Boolean,
        hidePrice: Boolean
    ) {
        mHidePrice = hidePrice
        this.showMoreProducts = showMoreProducts
        getProductList(model)
    }

    /**
     * Clearing the search means sending an empty query to the factory.
     */
    fun onCleanSearch() {
        onSearch(String.empty())
    }

    /**
     * Detaches the mediators from the base state LiveData when the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        _pagingState.safeRemoveSource(networkState)
        _initialLoading.safeRemoveSource(initialLoading)
        _emptyFirstPage.safeRemoveSource(emptyFirstResult)
    }

    fun onSearch(query: String) {
        dataSourceFactory?.updateQuery(query)
    }

    /**
     * The sort is stored even if no factory exists yet, so it is applied once the list is built.
     */
    fun onSort(sort: SortOptionUiModel) {
        currentSortOption = sort
        dataSourceFactory?.updateSort(sort.sortingData)
    }

    /**
     * Marks the origin as the horizontal menu and rebuilds the list for the tapped section,
     * reusing the flag choices from the last initProductsList.
     */
    fun reloadListOnTabsClick(model: ShopDetailShelveUiModel) {
        model.originTracking = HORIZONTAL_MENU
        getProductList(model)
    }

    /**
     * Posts the stored sort so the UI can open the dialog; this is null if nothing was chosen yet.
     */
    fun showSortDialog() {
        _sortOption.value = currentSortOption
    }

    /**
     * Product search clicks are tracked only when the screen was not reached from search.
     */
    fun trackSearchClicked() {
        model?.let {
            if (it.fromSearch().not()) {
                trackProductSearchClicked()
            }
        }
    }

    /**
     * Navigation arguments for opening a product detail or the cart from this screen.
     */
    sealed class UiModel {
        data class ProductDetailNavArg(
            val menuProduct: MenuProduct,
            val featured: Boolean = false,
            val reorder: Boolean = false,
            val upSelling: Boolean = false,
            val originTracking: String = String.empty(),
            val menuSectionType: ProductClickedSection = ProductClickedSection.MENU
        ) : UiModel()

        data class CartDetailNavArg(val reorder: Boolean = false, val fromShopExtended: Boolean = true) : UiModel()
    }

    companion object {
        const val HORIZONTAL_MENU = "horizontal_menu"

        /**
         * In both layouts the first load is twice the page size: 40 = 2 × 20 and 44 = 2 × 22.
         */
        private const val DEFAULT_SPAN = 2
        private const val MORE_PRODUCT_SPAN = 3
        private const val INITIAL_LOAD_SIZE = 40
        private const val PAGE_SIZE = 20
        private const val INITIAL_LOAD_SIZE_MORE = 44
        private const val PAGE_SIZE_MORE = 22
    }
}
