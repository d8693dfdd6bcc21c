/*
 * Pages a shop shelf's products out of the repository for Paging's PageKeyedDataSource. The first
 * page starts at offset 0, and later pages use the key that the repository returned. Both load
 * paths go through executeSearchQuery, which posts network state, adds to the running product
 * count, emits tracking events and then hands the items to the paging callback. The value object
 * set by addValueObject drives every query, and its isInit flag holds back the initial-loading and
 * empty-result signals. A failed request ends paging by returning a null next key with no items.
 */
package com.renretix.detail.businesslogic.datasource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.renretix.baseui.components.paging.datasource.BaseDataSource
import com.renretix.baseui.components.paging.model.NetworkState
import com.renretix.detail.businesslogic.repository.ShopDetailExtendedRepository
import com.renretix.detail.entities.tracking.TrackingData
import com.renretix.detail.entities.ui.ProductUiModel
import com.renretix.detail.entities.vo.ShopDetailShelveVo

class ShopDetailShelveDataSource(private val shopDetailExtendedRepository: ShopDetailExtendedRepository) : BaseDataSource<Int, ShopDetailShelveVo, ProductUiModel>() {
    /**
     * Running count of products received since the last addValueObject. The success path adds to
     * it before trackSuccess reads it, so two pages of 20 report totals of 20 and then 40.
     */
    private var totalProduct = 0
    private var valueObject: ShopDetailShelveVo = ShopDetailShelveVo()

    private val _trackingData = MutableLiveData<TrackingData>()
    val trackingData: LiveData<TrackingData> get() = _trackingData

    /**
     * Call this before any load, as the factories do in create. It also zeroes the product count
     * so totals start fresh for the new request.
     */
    fun addValueObject(vo: ShopDetailShelveVo) {
        valueObject = vo
        totalProduct = 0
    }

    override fun loadAfter(params: PageKeyedDataSource.LoadParams<Int>, callback: PageKeyedDataSource.LoadCallback<Int, ProductUiModel>) {
        super.loadAfter(params, callback)

        // The key is the nextPage value the repository returned for the previous page, so it is
        // used directly as the offset.
        val nextPage = params.key

        networkState.postValue(NetworkState.LOADING)
        executeSearchQuery(
            request = valueObject,
            offset = nextPage,
            max = params.requestedLoadSize,
            callback = {key: Int?, products: List<ProductUiModel> ->
                networkState.postValue(NetworkState.LOADED)
                callback.onResult(products, key)
            })
    }

    /**
     * The first page always starts at INIT_PAGE and is passed with a null previous key, so the
     * list can only page forward.
     */
    override fun loadInitial(params: PageKeyedDataSource.LoadInitialParams<Int>, callback: PageKeyedDataSource.LoadInitialCallback<Int, ProductUiModel>) {
        super.loadInitial(params, callback)

        // Initial-loading state, and the empty-first-result flag below, are posted only when the
        // value object is not in its init state.
        notifyInitialLoading(valueObject.isInit(), NetworkState.LOADING)
        executeSearchQuery(
            request = valueObject,
            offset = INIT_PAGE,
            max = params.requestedLoadSize,
            callback = { key: Int?, products: List<ProductUiModel> ->
                if (!valueObject.isInit()) {
                    emptyFirstResult.postValue(products.isEmpty())
                }
                notifyInitialLoading(valueObject.isInit(), NetworkState.LOADED)
                callback.onResult(products, null, key)
            })
    }

    /**
     * The repository reports success with the next page key and the new items. The count is
     * updated before tracking so events carry the new total. On error it posts FAILED and answers
     * with KEY_END_OF_PAGE and an empty list, which stops further loadAfter calls.
     */
    @Suppress("SameParameterValue")
    override fun executeSearchQuery(
        request: ShopDetailShelveVo, offset: Int, max: Int,
        callback: (nextPage: Int?, products: List<ProductUiModel>) -> Unit,
    ) {
        networkState.postValue(NetworkState.LOADING)
        shopDetailExtendedRepository.executeSearch(
            request = request,
            offset = offset,
            limit = max,
            success = { nextPage: Int?, additions: List<ProductUiModel> ->
                totalProduct += additions.size
                networkState.postValue(NetworkState.LOADED)
                trackSuccess(request, offset, max, additions)
                callback.invoke(nextPage, additions)
            },
            error = {
                networkState.postValue(NetworkState.FAILED)
                trackFailed(request, offset, max)
                callback.invoke(KEY_END_OF_PAGE, emptyList())
            })
    }

    private fun notifyInitialLoading(isInitial: Boolean, networkState: NetworkState) {
        if (!isInitial) {
            initialLoading.postValue(networkState)
        }
    }

    private fun trackSuccess(
        request: ShopDetailShelveVo,
        offset: Int,
        max: Int,
        additions: List<ProductUiModel>,
    ) {
        // The section-loaded event fires only for the first page of a request marked loaded that
        // did not come from search. The factory's refresh clears loaded, so reloads skip it.
        if (offset == INIT_PAGE && request.loaded && !request.fromSearch()) {
            val sectionData = TrackingData.SectionDetailLoaded(totalProduct, additions.size)
            _trackingData.postValue(sectionData)
            trackDeliveryFee(additions, SECTION_DETAIL)
        }
        if (offset == INIT_PAGE && request.sortingData.isNotEmpty()) {
            val sectionData = TrackingData.SortingUpdated(totalProduct, additions.size, request.query, request.sortingData)
            _trackingData.postValue(sectionData)
        }
        // On a first page with a query, no items produce SearchFailed with a count of 0, and
        // otherwise SearchSuccess with the page size.
        if (offset == INIT_PAGE && request.query.isNotEmpty()) {
            val trackingData = if (additions.isEmpty()) {
                TrackingData.SearchFailed(0, request.query, false, true)
            } else {
                TrackingData.SearchSuccess(additions.size, request.query, false, true, request.sortingData)
            }

            _trackingData.postValue(trackingData)
            trackDeliveryFee(additions, SEARCH)
        }
        // Any page after the first emits a Paging event carrying the running total, this page's
        // size, the requested size and the offset key.
        if (offset > INIT_PAGE) {
            val pagingData = TrackingData.Paging(request.sortingData, totalProduct, additions.size, max, offset)
            _trackingData.postValue(pagingData)
        }
    }

    private fun trackFailed(
        request: ShopDetailShelveVo,
        offset: Int,
        max: Int,
    ) {
        // Failures are tracked only for text searches. Other failures surface only through the
        // FAILED network state.
        if (request.query.isNotEmpty()) {
            val trackingData = TrackingData.SearchFailed(0, request.query, false, true)
            _trackingData.postValue(trackingData)
        }
    }

    /**
     * Emits one event listing the ids of products whose menuProduct has a delivery fee. It emits
     * nothing when no product qualifies.
     */
    private fun trackDeliveryFee(additions: List<ProductUiModel>, source: String) {
        additions
            .filter { it.menuProduct.hasDeliveryFee() }
            .map { it.id }
            .takeIf { it.isNotEmpty() }
            ?.let {
                val trackingData = TrackingData.TaggedProductLoaded(it, source)
                _trackingData.postValue(trackingData)
            }
    }

    companion object {
        private const val INIT_PAGE = 0
        /**
         * A null key tells Paging there is no further page.
         */
        private val KEY_END_OF_PAGE: Int? = null
        private const val SECTION_DETAIL  = "SECTION_DETAIL"
        private const val SEARCH  = "SEARCH"
    }
}
