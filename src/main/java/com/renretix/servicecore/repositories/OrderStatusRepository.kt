/*
 * Fetches the orders in progress for a country and passes them to the caller as plain lists. The
 * method builds an OrderStatusData proxy from ApiClient and wraps its Observable in a
 * PeYaObservableDisposable with the schedulers and error handler from RepositoryImpl. It then
 * submits that disposable to the shared TaskScheduler. Here the caller supplies the country id
 * instead of it coming from session properties.
 */
package com.renretix.servicecore.repositories

import com.renretix.models.errors.ConnectionError
import com.renretix.models.models.orderstatus.OrderInProgress
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.implementations.RepositoryImpl
import com.renretix.servicecore.internal.rx.PeYaObservableDisposable
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.servicecore.services.OrderStatusData
import io.reactivex.Scheduler

class OrderStatusRepository(
    scheduler: TaskScheduler,
    private val apiClient: ApiClient,
    errorHandler: ErrorHandler,
    ioScheduler: Scheduler,
    threadScheduler: Scheduler
) : RepositoryImpl(scheduler, errorHandler, ioScheduler, threadScheduler) {

    /**
     * success can run once per emitted response and receives only each response's data list;
     * executeAnyway is wired only to completion, so as written it is not called on the error path.
     */
    fun getOrderStatusInfo(
        countryId: Long,
        success: (List<OrderInProgress>) -> Unit,
        error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null,
        executeAnyway: (() -> Unit)? = null
    ) {
        scheduler.execute(
            PeYaObservableDisposable(
                observable = apiClient
                    .create(OrderStatusData::class, OrderStatusData::getOrderStatusInfo)
                    .getOrderStatusInfo(countryId),
                next = { success.invoke(it.data) },
                error = { t, cError, isServerError ->
                    error?.invoke(t, cError, isServerError)
                },
                complete = { executeAnyway?.invoke() },
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler,
                errorHandler = errorHandler
            )
        )
    }
}
