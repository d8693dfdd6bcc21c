/*
 * Fetches a shop's best-selling products over the network. getBestSellers builds a service call
 * from the request's partner id and max, wraps it in a PeYaSingleDisposable with the inherited
 * error handler and schedulers, and gives it to the task scheduler. Results and failures reach
 * callers only through the success and error callbacks.
 */
package com.renretix.detail.businesslogic.repository

import com.renretix.detail.businesslogic.service.BestSellersServiceInterface
import com.renretix.detail.entities.network.request.GetBestSellersRequest
import com.renretix.models.errors.ConnectionError
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.implementations.RepositoryImpl
import com.renretix.servicecore.internal.rx.PeYaSingleDisposable
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.shopdetail.api.bestsellers.MenuBestSellersResult
import io.reactivex.Scheduler
import javax.inject.Named

/**
 * The two Scheduler parameters are injected by name and passed on to RepositoryImpl with the task
 * scheduler and error handler. This class keeps only apiClient as its own field.
 */
class BestSellersRepository(
    scheduler: TaskScheduler,
    private val apiClient: ApiClient,
    errorHandler: ErrorHandler,
    @param:Named("ioScheduler")
    ioScheduler: Scheduler,
    @param:Named("threadScheduler")
    threadScheduler: Scheduler
) : RepositoryImpl(scheduler, errorHandler, ioScheduler, threadScheduler) {

    /**
     * The function returns nothing. Callers learn the outcome only through the callbacks. error
     * defaults to null, and then failures are dropped by the safe call below.
     */
    fun getBestSellers(
        request: GetBestSellersRequest,
        success: (data: MenuBestSellersResult) -> Unit,
        error: ((ex: Throwable, error: ConnectionError, executeFailPolicy: Boolean) -> Unit)? = null
    ) {
        val bestSellers = apiClient.create(BestSellersServiceInterface::class,
            BestSellersServiceInterface::getBestSellers).getBestSellers(
            request.partnerId, request.max)
        PeYaSingleDisposable(
            bestSellers,
            errorHandler,
            { success(it) },
            { e, c, z -> error?.invoke(e, c, z) },
            ioScheduler = ioScheduler,
            threadScheduler = threadScheduler
        ).also {
            // Handing the disposable to the shared scheduler is the step that runs the request. A
            // disposable that is built but never executed produces no callbacks.
            scheduler.execute(it)
        }
    }
}
