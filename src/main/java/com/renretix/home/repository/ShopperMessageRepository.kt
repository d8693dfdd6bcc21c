/*
 * Requests shopper message modal content from ShopperMessageService and returns a
 * ListShopperMessageResult through callbacks. getModalContentUrl turns a ShopperMessageRequest
 * into a service call, wraps it in a PeYaSingleDisposable with the inherited error handler and
 * schedulers, and submits it to the inherited task scheduler.
 */
package com.renretix.home.repository

import com.renretix.home.network.ListShopperMessageResult
import com.renretix.home.network.ShopperMessageRequest
import com.renretix.home.network.ShopperMessageService
import com.renretix.models.errors.ConnectionError
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.implementations.RepositoryImpl
import com.renretix.servicecore.internal.rx.PeYaSingleDisposable
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import io.reactivex.Scheduler

class ShopperMessageRepository(
    scheduler: TaskScheduler,
    private val apiClient: ApiClient,
    errorHandler: ErrorHandler,
    ioScheduler: Scheduler,
    threadScheduler: Scheduler
) : RepositoryImpl(scheduler, errorHandler, ioScheduler, threadScheduler) {

    /**
     * Only request.countryId and request.type are sent to the service. Unlike getChannelsItems,
     * this method takes no executeAnyway callback.
     */
    fun getModalContentUrl(
        request: ShopperMessageRequest,
        success: (action: ListShopperMessageResult) -> Unit,
        error: ((throwable: Throwable, connectionError: ConnectionError, b: Boolean) -> Unit)? = null,
    ) {
        // A missing error callback is replaced by a lambda that does nothing, so callers that omit
        // error get no failure notification.
        scheduler.execute(PeYaSingleDisposable(
            apiClient.create(ShopperMessageService::class, ShopperMessageService::getModalContentUrl)
                .getModalContentUrl(request.countryId, request.type),
            errorHandler,
            success,
            { throwable, connectionError, b -> error?.let { it(throwable, connectionError, b) } },
            ioScheduler = ioScheduler,
            threadScheduler = threadScheduler))
    }
}
