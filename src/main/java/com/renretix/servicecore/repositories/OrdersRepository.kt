/*
 * Fetches a user's recent repeatable orders and, in a combined call, their in-progress orders, and
 * delivers each API result to caller callbacks. Each method builds observables through ApiClient,
 * wraps them in a disposable from the internal rx package, and hands that to the TaskScheduler
 * held by RepositoryImpl, together with the shared error handler and io and thread schedulers.
 * Error and executeAnyway callbacks are optional, and a null one is simply skipped.
 */
package com.renretix.servicecore.repositories

import com.renretix.models.errors.ConnectionError
import com.renretix.models.models.responsedtos.OrderStatusWithRepeatableOrderResponse
import com.renretix.models.models.shopping.RepeatOrderBasicInfo
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.implementations.RepositoryImpl
import com.renretix.servicecore.internal.rx.PeYaBiParallelObservableDisposable
import com.renretix.servicecore.internal.rx.PeYaObservableDisposable
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.servicecore.services.OrderStatusData
import com.renretix.servicecore.services.OrdersData
import io.reactivex.Scheduler

public class OrdersRepository(
    scheduler: TaskScheduler,
    private val apiClient: ApiClient,
    errorHandler: ErrorHandler,
    ioScheduler: Scheduler,
    threadScheduler: Scheduler
    ) : RepositoryImpl(scheduler, errorHandler, ioScheduler, threadScheduler) {

    fun getLastOrders(latitude: String, longitude: String,
                      success: (List<RepeatOrderBasicInfo>) -> Unit,
                      error: ((exception: Throwable, errorType: ConnectionError, subscribe: Boolean) -> Unit)? = null,
                      executeAnyway: (() -> Unit)? = null) {
        // Inside apply, this is the getLastOrders observable, so it is the source passed to the
        // disposable.
        apiClient.create(OrdersData::class, OrdersData::getLastOrders).getLastOrders(latitude, longitude).apply {
            scheduler.execute(PeYaObservableDisposable(this, errorHandler, { result ->
                success(result.repeatOrdersArray)
            }, { exception, errorType, subscribe ->
                error?.invoke(exception, errorType, subscribe)
            }, { executeAnyway?.invoke() }, true, ioScheduler, threadScheduler))
        }
    }
    fun getOrderStatusWithRepeatableOrders(latitude: String, longitude: String, countryId: Long,
                                success: (OrderStatusWithRepeatableOrderResponse) -> Unit,
                                error: ((exception: Throwable, errorType: ConnectionError, subscribe: Boolean) -> Unit)? = null,
                                executeAnyway: (() -> Unit)? = null) {
        val lastOrders = apiClient.create(OrdersData::class, OrdersData::getLastOrders).getLastOrders(latitude, longitude)
        val orderStatusInfo = apiClient.create(OrderStatusData::class, OrderStatusData::getOrderStatusInfo).getOrderStatusInfo(countryId)
        // Both requests go into a single disposable, and its success lambda receives both results
        // at once.
        scheduler.execute(PeYaBiParallelObservableDisposable(lastOrders, orderStatusInfo, errorHandler,
            { lastOrderResult, inProgressOrdersResult ->
                val response = OrderStatusWithRepeatableOrderResponse().apply {
                    // In-progress orders take priority: with two in-progress orders,
                    // orderInProgressList holds both and repeatableOrders stays empty.
                    orderInProgressList =
                        if (inProgressOrdersResult.data.isNotEmpty()) inProgressOrdersResult.data else arrayListOf()
                    // Repeatable orders are filled only when nothing is in progress, and fall back
                    // to an empty list when repeatOrdersArray is null, so at most one of the two
                    // lists is non-empty.
                    repeatableOrders =
                        if (inProgressOrdersResult.data.isNotEmpty()) arrayListOf() else lastOrderResult.repeatOrdersArray ?: arrayListOf()
                }
                success(response)
            }, { exception, errorType, subscribe ->
                error?.invoke(exception, errorType, subscribe) }, {
                // The schedulers are passed by name, unlike the positional arguments in
                // getLastOrders.
                executeAnyway?.invoke() }, ioScheduler = ioScheduler, threadScheduler = threadScheduler))
    }

}
