/*
 * Issues shop search, paging, filter and shop-detail requests through ShopsData services created
 * by apiClient. Each Rx source is wrapped in a disposable, together with the inherited
 * errorHandler, ioScheduler and threadScheduler, and handed to scheduler.execute. Callers supply
 * success, error and executeAnyway callbacks; error and executeAnyway are optional and are invoked
 * only when given. PagingManager offsets and page sizes are read when a request is built and are
 * updated only in success handlers, so each following request reads the values left by the last
 * successful one.
 */
package com.renretix.servicecore.repositories

import com.renretix.models.enums.HomeType
import com.renretix.models.errors.ConnectionError
import com.renretix.models.models.filter.shops.RestaurantsForFilterQueryParameters
import com.renretix.shoplist.services.ShopListFilterPreference
import com.renretix.models.models.responsedtos.ShopListFilterResponse
import com.renretix.models.models.responsedtos.ShopListSearch
import com.renretix.models.results.GetRestaurantResult
import com.renretix.models.results.InitialDataResult
import com.renretix.services.restaurantmanager.paging.PagingManager
import com.renretix.models.results.ShopListResult
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.implementations.RepositoryImpl
import com.renretix.servicecore.internal.rx.PeYaBiParallelObservableDisposable
import com.renretix.servicecore.internal.rx.PeYaObservableDisposable
import com.renretix.servicecore.internal.rx.PeYaSingleDisposable
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.servicecore.internal.utils.EmptyResult
import com.renretix.servicecore.internal.utils.ShopRepositoryHelper
import com.renretix.servicecore.services.ShopsData
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Only apiClient is kept here; the other constructor arguments go to RepositoryImpl, and every
 * method uses the scheduler, errorHandler, ioScheduler and threadScheduler it exposes.
 */
class ShopRepository(
    scheduler: TaskScheduler,
    private val apiClient: ApiClient,
    errorHandler: ErrorHandler,
    ioScheduler: Scheduler,
    threadScheduler: Scheduler
) : RepositoryImpl(scheduler, errorHandler, ioScheduler, threadScheduler) {


    /**
     * Single-request search path shared by both next-page methods. Unlike search, it makes no
     * country-info call and has no EMPTY check, so even an empty page advances paging and reaches
     * success, labelled with the HomeType the caller chose.
     */
    private fun simpleSearchWithResponse(
        queryParams: RestaurantsForFilterQueryParameters,
        pagingManager: PagingManager,
        swimelanePagingManager: PagingManager,
        includeFilters: Boolean = true,
        success: (ShopListSearch) -> Unit,
        error: ((Throwable?, ConnectionError?, Boolean) -> Unit)? = null,
        executeAnyway: (() -> Unit)? = null,
        type: HomeType
    ) {
        scheduler.execute(PeYaObservableDisposable(
            apiClient.create(ShopsData::class, ShopsData::search).search(
                queryParams.point,
                queryParams.countryId,
                queryParams.area,
                queryParams.includedPaymentMethods,
                pagingManager.offset,
                pagingManager.pageSize,
                swimelanePagingManager.offset,
                swimelanePagingManager.pageSize,
                includeFilters,
                queryParams.vertical?.businessType,
                queryParams.gaTrackingId,
                queryParams.gaClientId
            ),
            errorHandler,
            {
                // The helper gets both managers and the response before success runs, so any
                // paging state it updates is already in place when the caller reacts, for example
                // by asking for the next page.
                ShopRepositoryHelper.incrementPagingOnSuccess(
                    pagingManager,
                    swimelanePagingManager,
                    it
                )
                success(ShopListSearch.createResponse(it, type))
            },
            { t, c, l -> error?.invoke(t, c, l) },
            { executeAnyway?.invoke() },
            true,
            ioScheduler = ioScheduler,
            threadScheduler = threadScheduler
        ))
    }


    /**
     * First-page search that runs the shop search and the country-level shop list info request
     * side by side, then hands both raw results and a combined ShopListSearch to success.
     */
    fun search(
        queryParams: RestaurantsForFilterQueryParameters,
        pagingManager: PagingManager,
        swimelanePagingManager: PagingManager,
        includeFilters: Boolean = true,
        includeFoodCategory: Boolean = true,
        success: (
            shopSearchResult: ShopListResult,
            initialOnlyWithCountryInfoDataResult: InitialDataResult,
            shopListSearch: ShopListSearch
        ) -> Unit,
        error: ((Throwable?, ConnectionError?, Boolean) -> Unit)? = null,
        executeAnyway: (() -> Unit)? = null
    ) {
        // Offsets and page sizes are read from the managers at this point, so changes made to them
        // after this call do not affect the request.
        val simpleSearch: Observable<ShopListResult> =
            apiClient.create(ShopsData::class, ShopsData::search).search(
                queryParams.point,
                queryParams.countryId,
                queryParams.area,
                queryParams.includedPaymentMethods,
                pagingManager.offset,
                pagingManager.pageSize,
                swimelanePagingManager.offset,
                swimelanePagingManager.pageSize,
                includeFilters,
                queryParams.vertical?.businessType,
                queryParams.gaTrackingId,
                queryParams.gaClientId
            )
        // Depends only on countryId and includeFoodCategory, not on paging or location, so it
        // returns the same data for every page of a country.
        val initialOnlyWithCountryInfo = apiClient.create(
            ShopsData::class,
            ShopsData::getShopListInfo
        ).getShopListInfo(queryParams.countryId, includeFoodCategory)

        // The bi-parallel disposable calls success only once, with both results, so the search
        // result and the country info always arrive together.
        scheduler.execute(
            PeYaBiParallelObservableDisposable(
                source1 = simpleSearch,
                source2 = initialOnlyWithCountryInfo,
                errorHandler = errorHandler,
                success = { shopSearchResult, initialOnlyWithCountryInfo ->
                    val type = HomeType.getHomeType(shopSearchResult)
                    if (type == HomeType.EMPTY) {
                        // An EMPTY home type zeroes totalItems on both managers and is reported
                        // through error as EmptyResult with customError and false. success is then
                        // not called and paging is not advanced, so a later request starts from
                        // the same offsets.
                        swimelanePagingManager.totalItems = 0
                        pagingManager.totalItems = 0
                        error?.invoke(EmptyResult(), ConnectionError.customError, false)
                    } else {
                        // Paging moves forward only for non-empty results, before success runs.
                        ShopRepositoryHelper.incrementPagingOnSuccess(
                            pagingManager,
                            swimelanePagingManager,
                            shopSearchResult
                        )
                        // ShopListSearch.getResponse merges the country info with the search
                        // result, shaped by the type derived from the search result above.
                        success(
                            shopSearchResult,
                            initialOnlyWithCountryInfo,
                            ShopListSearch.getResponse(
                                initialOnlyWithCountryInfo,
                                shopSearchResult,
                                type
                            )
                        )
                    }
                },
                error = { t, c, l -> error?.invoke(t, c, l) },
                executeAnyway = { executeAnyway?.invoke() },
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler
            )
        )
    }

    /**
     * Next page of the plain shop list. It sends the same search request as search without the
     * country info, and labels the response SHOP_LIST.
     */
    fun getShopListNextPage(
        queryParams: RestaurantsForFilterQueryParameters,
        pagingManager: PagingManager,
        swimelanePagingManager: PagingManager,
        includeFilters: Boolean = true,
        success: (ShopListSearch) -> Unit,
        error: ((Throwable?, ConnectionError?, Boolean) -> Unit)? = null,
        executeAnyway: (() -> Unit)? = null
    ) {
        simpleSearchWithResponse(
            queryParams,
            pagingManager,
            swimelanePagingManager,
            includeFilters,
            success,
            error,
            executeAnyway,
            HomeType.SHOP_LIST
        )
    }

    /**
     * Same request as getShopListNextPage; only the HomeType changes, LAUNCHER here, which shapes
     * how ShopListSearch.createResponse builds the response.
     */
    fun getSwimlaneNextPage(
        queryParams: RestaurantsForFilterQueryParameters,
        pagingManager: PagingManager,
        swimelanePagingManager: PagingManager,
        includeFilters: Boolean = true,
        success: (ShopListSearch) -> Unit,
        error: ((Throwable?, ConnectionError?, Boolean) -> Unit)? = null,
        executeAnyway: (() -> Unit)? = null
    ) {
        simpleSearchWithResponse(
            queryParams,
            pagingManager,
            swimelanePagingManager,
            includeFilters,
            success,
            error,
            executeAnyway,
            HomeType.LAUNCHER
        )
    }


    /**
     * Filtered shop request built from the preference's query map plus the tracking ids. It uses a
     * single PagingManager and sends no offset from it.
     */
    fun filter(
        filterPreference: ShopListFilterPreference,
        gaTrackingId: String,
        gaClientId: String,
        pagingManager: PagingManager,
        success: (result: ShopListFilterResponse) -> Unit,
        error: ((Throwable?, ConnectionError?, Boolean) -> Unit)? = null,
        executeAnyway: (() -> Unit)? = null
    ) {
        scheduler.execute(
            PeYaSingleDisposable(
                single = apiClient.create(ShopsData::class, ShopsData::filter)
                    .filter(filterPreference.createQueryMap(), gaTrackingId, gaClientId),
                errorHandler = errorHandler,
                success = {
                    if (!it.listShops.isNullOrEmpty()) {
                        // totalItems is taken from the server count of restaurants matching the
                        // query, not from the page size. If listNumberOfRestaurantsInvolvedInQuery
                        // is 42 and listShops holds 20, totalItems becomes 42.
                        pagingManager.incrementPageNumber()
                        pagingManager.totalItems = it.listNumberOfRestaurantsInvolvedInQuery
                        // The response carries the shops, the area id widened to Long, and the
                        // available search filters.
                        success(
                            ShopListFilterResponse(
                                it.listShops,
                                it.info!!.areaId.toLong(),
                                it.listRestaurantAvailableSearchFilters
                            )
                        )
                    } else {
                        // A null or empty shop list is reported through error as EmptyResult,
                        // leaving the page number and totalItems unchanged.
                        error?.invoke(EmptyResult(), ConnectionError.customError, false)
                    }
                },
                error = { t, c, l -> error?.invoke(t, c, l) },
                executeAnyway = { executeAnyway?.invoke() },
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler
            )
        )
    }

    /**
     * Loads a single restaurant, either by numeric id or by link, and passes the result unchanged
     * to success.
     */
    fun getShopInfo(
        shopId: Long?,
        point: String,
        includedPaymentMethods: String,
        restaurantLink: String? = null,
        success: (result: GetRestaurantResult) -> Unit,
        error: ((Throwable?, ConnectionError?, Boolean) -> Unit)? = null,
        executeAnyway: (() -> Unit)? = null
    ) {

        // Register the known errors of the endpoint that is about to be called
        errorHandler.withKnownErrors(
            if (restaurantLink.isNullOrEmpty())
                apiClient.getKnownErrors(ShopsData::getRestaurantById)
            else
                apiClient.getKnownErrors(ShopsData::getRestaurantByLink)
        )

        // The request is assigned exactly once in the branch below, so it can stay a val without
        // an initial value.
        val request: Single<GetRestaurantResult>
        // The id endpoint is used only when restaurantLink is null or empty and shopId is present.
        // Every other combination goes to the link endpoint, with the link asserted non-null. The
        // known-errors choice above checks only the link.
        if (restaurantLink.isNullOrEmpty() && shopId != null) {
            request = apiClient.create(ShopsData::class, ShopsData::getRestaurantById)
                .getRestaurantById(shopId, point, includedPaymentMethods, true)
        } else {
            request = apiClient.create(ShopsData::class, ShopsData::getRestaurantByLink)
                .getRestaurantByLink(
                    restaurantLink!!,
                    point,
                    includedPaymentMethods
                )
        }

        // Unlike filter and search, there is no emptiness check here: whatever the chosen request
        // emits goes straight to success.
        scheduler.execute(
            PeYaSingleDisposable(
                single = request,
                errorHandler = errorHandler,
                success = { success(it) },
                error = { t, c, l -> error?.invoke(t, c, l) },
                executeAnyway = { executeAnyway?.invoke() },
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler
            )
        )
    }
}
