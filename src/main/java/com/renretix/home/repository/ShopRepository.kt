/*
 * Fetches shop lists, filter results and single-shop details from the ShopsData API and passes
 * them to caller-supplied callbacks. Each public method builds one or two request streams through
 * apiClient, wraps them in a PeYa disposable together with errorHandler and the io and thread
 * schedulers, and hands that to scheduler.execute. Paging state lives in caller-owned
 * PagingManager objects, and this code advances it only after a successful, non-empty response.
 * The two next-page methods share one private path that differs only in the HomeType tag, while
 * search runs the search and shop-list-info requests in parallel.
 */
package com.renretix.home.repository

import com.renretix.home.enums.HomeType
import com.renretix.shoplist.services.ShopListFilterPreference
import com.renretix.models.models.filter.shops.RestaurantsForFilterQueryParameters
import com.renretix.models.models.responsedtos.ShopListFilterResponse
import com.renretix.home.model.ShopListSearch
import com.renretix.models.results.InitialDataResult
import com.renretix.models.results.ShopListResult
import com.renretix.servicecore.services.ShopsData
import com.renretix.home.utils.ShopRepositoryHelper
import com.renretix.models.errors.ConnectionError
import com.renretix.models.results.GetRestaurantResult
import com.renretix.services.restaurantmanager.interfaces.PagingManager
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.implementations.RepositoryImpl
import com.renretix.servicecore.internal.rx.PeYaBiParallelObservableDisposable
import com.renretix.servicecore.internal.rx.PeYaObservableDisposable
import com.renretix.servicecore.internal.rx.PeYaSingleDisposable
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.servicecore.internal.utils.EmptyResult
import io.reactivex.Scheduler

/**
 * Only apiClient is stored as a field here; scheduler, errorHandler, ioScheduler and
 * threadScheduler go to RepositoryImpl and are read back through it in every method below.
 */
class ShopRepository(
    scheduler: TaskScheduler,
    private val apiClient: ApiClient,
    errorHandler: ErrorHandler,
    ioScheduler: Scheduler,
    threadScheduler: Scheduler,
) : RepositoryImpl(
    scheduler,
    errorHandler,
    ioScheduler,
    threadScheduler,
) {
    /**
     * Offsets and page sizes are read from both managers when the request is built, so the request
     * reflects their state before this page arrives. The managers are advanced only inside next,
     * and type only tags the ShopListSearch built from the result.
     */
    private fun simpleSearchWithResponse(
        queryParams: RestaurantsForFilterQueryParameters,
        pagingManager: PagingManager,
        swimelanePagingManager: PagingManager,
        includeFilters: Boolean = true,
        success: (res: ShopListSearch) -> Unit,
        error: ((e: Throwable?, c: ConnectionError?, m: Boolean) -> Unit)? = null,
        executeAnyway: (() -> Unit)? = null,
        type: HomeType,
    ) {
        // The list window and the swimlane window come from separate managers. For example, a list
        // manager at offset 20 with pageSize 20 requests up to 20 list entries starting at offset
        // 20, regardless of where the swimlane manager stands.
        val service = apiClient.create(ShopsData::class, ShopsData::search).search(
            point = queryParams.point,
            country = queryParams.countryId,
            area = queryParams.area,
            includePaymentMethods = queryParams.includedPaymentMethods,
            offsetList = pagingManager.offset,
            maxList = pagingManager.pageSize,
            offsetSwimlanes = swimelanePagingManager.offset,
            maxSwimlanes = swimelanePagingManager.pageSize,
            withFilters = includeFilters,
            businessType = queryParams.verticalBusinessType,
            gaTrackingId = queryParams.gaTrackingId,
            gaClientId = queryParams.gaClientId,
        )

        // This is the only disposable here that sets executeErrorBlockAnyway, and its effect is
        // defined by PeYaObservableDisposable. Paging is incremented before success runs, so the
        // callback already sees the advanced managers, and executeAnyway is routed through
        // complete rather than a dedicated argument.
        scheduler.execute(
            PeYaObservableDisposable(
                service,
                errorHandler,
                next = { result ->
                    ShopRepositoryHelper.incrementPagingOnSuccess(
                        pagingManager = pagingManager,
                        swimlanePagingManager = swimelanePagingManager,
                        shopListResult = result,
                    )
                    success(ShopListSearch.createResponse(result, type))
                },
                error = { e, c, m -> error?.invoke(e, c, m) },
                complete = { executeAnyway?.invoke() },
                executeErrorBlockAnyway = true,
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler,
            ),
        )
    }

    /**
     * Unlike search, this advances a single PagingManager by page number and sets its total from
     * the response, instead of going through ShopRepositoryHelper.
     */
    fun filter(
        filterPreference: ShopListFilterPreference,
        gaTrackingId: String,
        gaClientId: String,
        pagingManager: PagingManager,
        success: (res: ShopListFilterResponse) -> Unit,
        error: ((e: Throwable?, c: ConnectionError?, m: Boolean) -> Unit)? = null,
        executeAnyway: (() -> Unit)? = null,
    ) {
        // The request parameters come entirely from filterPreference.createQueryMap, plus the two
        // tracking identifiers.
        scheduler.execute(
            PeYaSingleDisposable(
                apiClient.create(ShopsData::class, ShopsData::filter).filter(
                    parameters = filterPreference.createQueryMap(),
                    gaTrackingId = gaTrackingId,
                    gaClientId = gaClientId,
                ),
                errorHandler,
                success = { data ->
                    val listShops = data.listShops
                    if (listShops.isNullOrEmpty()) {
                        // A null or empty shop list is reported through the error callback with
                        // EmptyResult, customError and false. Paging is left unchanged in that
                        // case, so a repeated call requests the same page again.
                        error?.invoke(EmptyResult(), ConnectionError.customError, false)
                    } else {
                        // The page number and total are updated before success, so the callback
                        // sees the next page number and the total count reported by the server.
                        pagingManager.incrementPageNumber()
                        pagingManager.setTotalItems(
                            data.listNumberOfRestaurantsInvolvedInQuery,
                        )

                        // The response must carry info, because the !! throws otherwise. The
                        // areaId is widened to Long for the response object.
                        success(
                            ShopListFilterResponse(
                                listShops,
                                data.info!!.areaId.toLong(),
                                data.listRestaurantAvailableSearchFilters,
                            ),
                        )
                    }
                },
                error = { e, c, m -> error?.invoke(e, c, m) },
                executeAnyway = { executeAnyway?.invoke() },
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler,
            ),
        )
    }

    /**
     * A non-empty restaurantLink always takes precedence over shopId when choosing the endpoint.
     */
    fun getShopInfo(
        shopId: Long?,
        point: String,
        includedPaymentMethods: String,
        restaurantLink: String? = null,
        success: (res: GetRestaurantResult) -> Unit,
        error: ((e: Throwable?, c: ConnectionError?, m: Boolean) -> Unit)? = null,
        executeAnyway: (() -> Unit)? = null,
    ) {
        // The known errors are chosen with the same link test as the request below, so the
        // registered errors belong to the endpoint that will be called.
        val knownErrors = if (!restaurantLink.isNullOrEmpty()) {
            apiClient.getKnownErrors(ShopsData::getRestaurantByLink)
        } else {
            apiClient.getKnownErrors(ShopsData::getRestaurantById)
        }
        // The known errors are registered on the shared errorHandler before the request is built
        // and scheduled.
        errorHandler.withKnownErrors(knownErrors)

        // The id lookup is used only when the link is null or empty and shopId is non-null. For
        // example, a link of "" with shopId 42 calls getRestaurantById, while any non-empty link
        // calls getRestaurantByLink. Only the id path sends newVoucherVersion = true.
        val result = if (restaurantLink.isNullOrEmpty() && shopId != null) {
            apiClient.create(ShopsData::class, ShopsData::getRestaurantById).getRestaurantById(
                shopId,
                point,
                includedPaymentMethods,
                newVoucherVersion = true,
            )
        } else {
            // This branch requires restaurantLink to be non-null, because the !! throws here
            // before anything is scheduled.
            apiClient.create(ShopsData::class, ShopsData::getRestaurantByLink).getRestaurantByLink(
                restaurantLink!!,
                point,
                includedPaymentMethods,
            )
        }

        // The result is forwarded to success unchanged, and no paging state is involved.
        scheduler.execute(
            PeYaSingleDisposable(
                result,
                errorHandler,
                success = { data ->
                    success(data)
                },
                error = { e, c, m -> error?.invoke(e, c, m) },
                executeAnyway = { executeAnyway?.invoke() },
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler,
            ),
        )
    }

    /**
     * This is identical to getSwimlaneNextPage except for the HomeType.SHOP_LIST tag attached to
     * the response.
     */
    fun getShopListNextPage(
        queryParams: RestaurantsForFilterQueryParameters,
        pagingManager: PagingManager,
        swimelanePagingManager: PagingManager,
        includeFilters: Boolean = true,
        success: (res: ShopListSearch) -> Unit,
        error: ((e: Throwable?, c: ConnectionError?, m: Boolean) -> Unit)? = null,
        executeAnyway: (() -> Unit)? = null,
    ) = simpleSearchWithResponse(
        queryParams,
        pagingManager,
        swimelanePagingManager,
        includeFilters,
        success,
        error,
        executeAnyway,
        type = HomeType.SHOP_LIST,
    )

    /**
     * This delegates to the same path with HomeType.LAUNCHER, so both managers still advance on
     * success.
     */
    fun getSwimlaneNextPage(
        queryParams: RestaurantsForFilterQueryParameters,
        pagingManager: PagingManager,
        swimelanePagingManager: PagingManager,
        includeFilters: Boolean = true,
        success: (res: ShopListSearch) -> Unit,
        error: ((e: Throwable?, c: ConnectionError?, m: Boolean) -> Unit)? = null,
        executeAnyway: (() -> Unit)? = null,
    ) = simpleSearchWithResponse(
        queryParams,
        pagingManager,
        swimelanePagingManager,
        includeFilters,
        success,
        error,
        executeAnyway,
        type = HomeType.LAUNCHER,
    )

    /**
     * It combines the paged search with the shop list info, and success receives both raw results
     * together with a ShopListSearch built from them.
     */
    fun search(
        queryParams: RestaurantsForFilterQueryParameters,
        pagingManager: PagingManager,
        swimlanePagingManager: PagingManager,
        includeFilters: Boolean = true,
        includeFoodCategory: Boolean = true,
        success: (
            res: ShopListResult,
            initialDataResult: InitialDataResult,
            search: ShopListSearch,
        ) -> Unit,
        error: ((e: Throwable?, c: ConnectionError?, m: Boolean) -> Unit)? = null,
        executeAnyway: (() -> Unit)? = null,
    ) {
        // The parameters match the request in simpleSearchWithResponse, but here the search is
        // paired with a second request.
        val observableSearch = apiClient.create(ShopsData::class, ShopsData::search).search(
            point = queryParams.point,
            country = queryParams.countryId,
            area = queryParams.area,
            includePaymentMethods = queryParams.includedPaymentMethods,
            offsetList = pagingManager.offset,
            maxList = pagingManager.pageSize,
            offsetSwimlanes = swimlanePagingManager.offset,
            maxSwimlanes = swimlanePagingManager.pageSize,
            withFilters = includeFilters,
            businessType = queryParams.verticalBusinessType,
            gaTrackingId = queryParams.gaTrackingId,
            gaClientId = queryParams.gaClientId,
        )

        // This request depends only on the country and includeFoodCategory, not on either paging
        // manager.
        val observableData = apiClient.create(ShopsData::class, ShopsData::getShopListInfo).getShopListInfo(
            countryId = queryParams.countryId,
            includeFoodCategory = includeFoodCategory,
        )

        // Both sources run in parallel, and success receives their results together in a single
        // call.
        scheduler.execute(
            PeYaBiParallelObservableDisposable(
                source1 = observableSearch,
                source2 = observableData,
                errorHandler = errorHandler,
                success = { shopListResult, initialDataResult ->
                    val type: HomeType = HomeType.getHomeType(shopListResult)
                    if (type == HomeType.EMPTY) {
                        // On an EMPTY result, both totals are reset to 0 before reporting
                        // EmptyResult, whereas filter leaves paging untouched when its list is
                        // empty.
                        swimlanePagingManager.setTotalItems(0)
                        pagingManager.setTotalItems(0)
                        error?.invoke(EmptyResult(), ConnectionError.customError, false)
                    } else {
                        // Paging is advanced only for non-empty results, using the same helper as
                        // the next-page path.
                        ShopRepositoryHelper.incrementPagingOnSuccess(
                            pagingManager = pagingManager,
                            swimlanePagingManager = swimlanePagingManager,
                            shopListResult = shopListResult,
                        )
                        // The type computed above is passed on, so getHomeType runs once per
                        // response.
                        success(
                            shopListResult,
                            initialDataResult,
                            ShopListSearch.getResponse(initialDataResult, shopListResult, type),
                        )
                    }
                },
                error = { e, c, m -> error?.invoke(e, c, m) },
                executeAnyway = { executeAnyway?.invoke() },
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler,
            ),
        )
    }
}
