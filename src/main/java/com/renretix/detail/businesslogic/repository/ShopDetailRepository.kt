/*
 * Loads product lists for a shop's detail screen from a remote service in three ways: a search
 * across a menu, a plain listing of one section, and a search inside one section. Each method
 * builds the call through ApiClient for ShopDetailShelveServiceInterface and maps the request
 * fields onto that call's parameters. It then wraps the call in a PeYaSingleDisposable with the
 * inherited error handler and schedulers, and hands it to the inherited task scheduler. Results
 * and failures reach the caller only through the success and error callbacks, since no method
 * returns a value or keeps state.
 */
package com.renretix.detail.businesslogic.repository

import com.renretix.detail.businesslogic.service.ShopDetailShelveServiceInterface
import com.renretix.detail.entities.network.request.GetProductsFromMenuBySearchRequest
import com.renretix.detail.entities.network.request.GetProductsFromSectionBySearchRequest
import com.renretix.detail.entities.network.request.GetProductsFromSectionRequest
import com.renretix.detail.entities.network.response.GetProductsFromSectionResult
import com.renretix.models.errors.ConnectionError
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.implementations.RepositoryImpl
import com.renretix.servicecore.internal.rx.PeYaSingleDisposable
import com.renretix.servicecore.internal.scheduler.TaskScheduler

import io.reactivex.Scheduler

import javax.inject.Named

/**
 * Only apiClient is stored here; scheduler, errorHandler and both named Rx schedulers go up to
 * RepositoryImpl, and the methods below read them back as inherited members.
 */
class ShopDetailRepository(
    scheduler: TaskScheduler,
    private val apiClient: ApiClient,
    errorHandler: ErrorHandler,
    @Named("ioScheduler") ioScheduler: Scheduler,
    @Named("threadScheduler") threadScheduler: Scheduler
) : RepositoryImpl(scheduler, errorHandler, ioScheduler, threadScheduler) {

    /**
     * Sends request.query as searchString and adds paging (offset, max), the tolerant flag and
     * sortingData; the error callback is optional.
     */
    fun getProductsFromMenuBySearch(
        request: GetProductsFromMenuBySearchRequest,
        success: (GetProductsFromSectionResult) -> Unit,
        error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null
    ) {
        // The interface class and the method reference are both passed to create before the
        // matching method is called on the result.
        val serviceInterface = apiClient.create(
            ShopDetailShelveServiceInterface::class,
            ShopDetailShelveServiceInterface::getProductsFromMenuBySearch
        )
            .getProductsFromMenuBySearch(
                menuId = request.menuId,
                partnerId = request.partnerId,
                searchString = request.query,
                offset = request.offset,
                max = request.max,
                tolerant = request.tolerant,
                sortingData = request.sortingData
            )

        // The error lambda wraps the nullable callback, so when no error handler was supplied a
        // failure is simply not forwarded.
        scheduler.execute(
            disposable = PeYaSingleDisposable(
                single = serviceInterface,
                errorHandler = errorHandler,
                success = success,
                error = { throwable, connectionError, showNotification ->
                    error?.invoke(throwable, connectionError, showNotification)
                },
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler
            )
        )
    }

    /**
     * Carries no search text, menuId or tolerant flag; request.shopId is sent as partnerId and
     * sortingData as sort.
     */
    fun getProductsFromSection(
        request: GetProductsFromSectionRequest,
        success: (GetProductsFromSectionResult) -> Unit,
        error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null
    ){

        // Builds the section call the same way as the menu search, with only sectionId, partner,
        // paging and sort.
        val serviceInterface = apiClient.create(
            ShopDetailShelveServiceInterface::class,
            ShopDetailShelveServiceInterface::getProductsFromSection
        )
            .getProductsFromSection(
                sectionId = request.sectionId,
                partnerId = request.shopId,
                offset = request.offset,
                max = request.max,
                sort = request.sortingData
            )
        // Same dispatch as getProductsFromMenuBySearch, with the disposable passed positionally
        // instead of by name.
        scheduler.execute(PeYaSingleDisposable(
            single = serviceInterface,
            errorHandler = errorHandler,
            success = success,
            error = { throwable, connectionError, showNotification ->
                error?.invoke(throwable,connectionError, showNotification)
            },
            ioScheduler = ioScheduler,
            threadScheduler = threadScheduler
        ))
    }

    /**
     * Narrows a search to one section by sending menuId, partnerId and sectionId together with the
     * query, paging, tolerant flag and sorting.
     */
    fun getProductsFromSectionBySearch(
        request: GetProductsFromSectionBySearchRequest,
        success: (GetProductsFromSectionResult) -> Unit,
        error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null
    ) {
        val serviceInterface = apiClient.create(
            ShopDetailShelveServiceInterface::class,
            ShopDetailShelveServiceInterface::getProductsFromSectionBySearch
        )
            .getProductsFromSectionBySearch(
                menuId = request.menuId,
                partnerId = request.partnerId,
                sectionId = request.sectionId,
                searchString = request.query,
                offset = request.offset,
                max = request.max,
                tolerant = request.tolerant,
                sortingData = request.sortingData
            )
        // Dispatches exactly like the other two methods, forwarding errors only when a callback
        // was given.
        scheduler.execute(
            PeYaSingleDisposable(
                single = serviceInterface,
                errorHandler = errorHandler,
                success = success,
                error = { throwable, connectionError, showNotification ->
                    error?.invoke(throwable, connectionError, showNotification)
                },
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler
            )
        )
    }
}
