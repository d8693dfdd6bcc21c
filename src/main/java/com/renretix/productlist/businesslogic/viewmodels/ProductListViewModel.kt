/*
 * Drives a paged product list screen. init stores the model, builds a data source factory whose
 * pages are mapped to item UI models and whose current source supplies a header, and then resolves
 * the screen's first UI event. One-off actions reach the view through uiEvent. products and header
 * stay null until init runs, so it must be called before either is observed. Product clicks are
 * tracked with an origin taken from the model's deep-link flag, then turned into a detail
 * navigation event.
 */
package com.renretix.productlist.businesslogic.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList

import com.renretix.baseui.components.paging.viewmodel.BasePagedViewModel
import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.productlist.businesslogic.datasource.factory.ProductListDataSourceFactory
import com.renretix.productlist.businesslogic.entities.ProductItem
import com.renretix.productlist.businesslogic.entities.ProductListItem
import com.renretix.productlist.businesslogic.managers.ProductListTrackingManager
import com.renretix.productlist.businesslogic.managers.ProductMapperManager
import com.renretix.productlist.businesslogic.usecase.FindProductListById
import com.renretix.productlist.businesslogic.datasource.ProductListDataSource
import com.renretix.productlist.extensions.asHeaderUiModel
import com.renretix.productlist.extensions.asRequest
import com.renretix.productlist.extensions.asTracking
import com.renretix.productlist.services.repositories.ProductListRepository
import com.renretix.productlist.view.uimodels.BaseItemUiModel
import com.renretix.productlist.view.uimodels.HeaderUiModel
import com.renretix.productlist.view.uimodels.ProductListItemUiModel
import com.renretix.productlist.view.uimodels.ProductListUiEvent
import com.renretix.productlist.view.uimodels.ProductListUiModel

import kotlinx.coroutines.launch

/**
 * ViewModel that controls the [ProductListUiModel] header and its products interactions.
 */
@SuppressWarnings("MagicNumber")
internal class ProductListViewModel(
        private val productMapperManager: ProductMapperManager,
        private val findProductListById: FindProductListById,
        private val productListRepository: ProductListRepository,
        private val trackingManager: ProductListTrackingManager
) : BasePagedViewModel() {
    companion object {
        /**
         * The initial load size is doubled where it is passed, so the first load asks for 40 items
         * and each later page asks for 20.
         */
        private const val INITIAL_LOAD_SIZE = 20
        private const val PAGE_SIZE = 20

        /**
         * Tracking origin labels: the banner label is used when the screen was opened from a deep
         * link, and the swimlane label is used otherwise.
         */
        private const val PRODUCT_LIST_BANNER = "product_list_banner"
        private const val PRODUCT_LIST_SWIMLANE = "product_list_swimlane"
    }

    /**
     * A new factory is built on every init call, which also replaces products and header with new
     * LiveData that observers must subscribe to again.
     */
    private var dataSourceFactory: ProductListDataSourceFactory? = null

    internal var products: LiveData<PagedList<BaseItemUiModel>>? = null

    internal var header: LiveData<HeaderUiModel>? = null

    private val _uiEvent = MutableLiveData<ProductListUiEvent>()
    val uiEvent: LiveData<ProductListUiEvent> get() = _uiEvent

    /**
     * Held so that click tracking can read fromDeepLink later; it is null until init runs.
     */
    private var model: ProductListUiModel? = null

    private fun observeHeader(dataSourceFactory: ProductListDataSourceFactory) {
        // Only product list sources expose a header; any other source gets an empty one
        header = Transformations.switchMap(dataSourceFactory.source) { source ->
            if (source is ProductListDataSource) {
                // switchMap re-runs this each time the factory publishes a new source, so the
                // header follows the latest source.
                Transformations.map(source.header) { it.asHeaderUiModel() }
            } else {
                MutableLiveData<HeaderUiModel>()
            }
        }
    }

    private fun initPagingComponent(productListUiModel: ProductListUiModel) {
        // Inside the also block, products, header and initState are all wired to this one factory
        // instance.
        dataSourceFactory = ProductListDataSourceFactory(
                vo = productListUiModel.asRequest(),
                productListRepository = productListRepository,
                trackingManager = trackingManager,
                scope = viewModelScope
        ).also { factory ->
            products = getMappedPagedListByPage(factory, INITIAL_LOAD_SIZE * 2, PAGE_SIZE) {
                productMapperManager.asUiModel(it)
            }

            observeHeader(factory)
            initState(factory)
        }
    }

    /**
     * A deep-link entry posts a placeholder for its business type at once, with no lookup. Any
     * other entry loads the list by id in a coroutine and posts a Header event, or Finish if
     * nothing is found.
     */
    private fun initUi(productListUiModel: ProductListUiModel) {
        if (productListUiModel.fromDeepLink) _uiEvent.value = ProductListUiEvent.PlaceHolder(productListUiModel.businessType)
        else {
            viewModelScope.launch {
                findProductListById(productListUiModel.id)?.let { productList ->
                    _uiEvent.value = ProductListUiEvent.Header(productList.asHeaderUiModel())
                } ?: run {
                    _uiEvent.value = ProductListUiEvent.Finish
                }
            }
        }
    }

    /**
     * The item's list position and the origin are copied into the tracking data. A
     * product-choice-opened event is then recorded with the same origin.
     */
    private fun trackProductClick(item: ProductListItemUiModel<ProductListItem>) =
            (item.data as ProductItem).asTracking().let { trackingData ->
                val origin = model?.fromDeepLink.toNotNullable().let {
                    if (it) PRODUCT_LIST_BANNER else PRODUCT_LIST_SWIMLANE
                }
                trackingManager.trackProductClick(
                        trackingData.copy(productIndex = item.position, origin = origin)
                )
                trackingManager.trackProductChoiceOpened(origin)
            }

    fun init(model: ProductListUiModel) {
        this.model = model
        initPagingComponent(model)
        initUi(model)
    }

    /**
     * Tracking runs before the ProductDetail event is set, and both run inside viewModelScope.
     */
    fun onProductClick(item: ProductListItemUiModel<ProductListItem>) {
        viewModelScope.launch {
            trackProductClick(item)
            _uiEvent.value = ProductListUiEvent.ProductDetail(item.id, item.shopId)
        }
    }
}
