/*
 * Calls OrderStatusApi and turns each outcome into an OrderStatusServiceResponse. A returned value
 * becomes Success and coroutine cancellation is rethrown. Any other Throwable goes through
 * ServiceErrorManager and getExceptionState, which picks NoInternetConnection or Failed from the
 * processed error's internalCode. Callers therefore branch on the wrapper instead of catching
 * exceptions.
 */
package com.renretix.orderstatus.services.repositories.order

import com.renretix.orderstatus.services.apiclient.OrderStatusApi
import com.renretix.orderstatus.services.dtos.Order
import com.renretix.orderstatus.services.dtos.OrderStatusResponse
import com.renretix.orderstatus.services.dtos.OrderTrackingResponse
import com.renretix.orderstatus.utils.helper.OrderStatusServiceResponse
import com.renretix.servicecore.erros.ServiceErrorManager
import kotlin.coroutines.cancellation.CancellationException

class OrderNetworkDataSourceImpl(
    private val orderStatusApi: OrderStatusApi,
    private val serviceErrorManager: ServiceErrorManager
) : OrderNetworkDataSource {

    /**
     * All three lookups share this method, and the generic T lets one mapper build the failure
     * variant for any payload type. For example, an internalCode of 601 gives NoInternetConnection
     * and 500 gives Failed, and both carry the processed error.
     */
    private fun <T> getExceptionState(exception: Throwable): OrderStatusServiceResponse<T> {
        val error = serviceErrorManager.process(exception)
        return when (error.internalCode) {
            // connection error codes
            600, 601 -> OrderStatusServiceResponse.NoInternetConnection(error)
            else -> OrderStatusServiceResponse.Failed(error)
        }
    }

    override suspend fun getCurrentOrders(userId: Long?): OrderStatusServiceResponse<List<Order>> =
        try {
            OrderStatusServiceResponse.Success(orderStatusApi.getCurrentOrders(userId))
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Throwable) {
            getExceptionState(exception)
        }

    override suspend fun getOrderStatus(orderId: Long): OrderStatusServiceResponse<OrderStatusResponse> =
        try {
            OrderStatusServiceResponse.Success(orderStatusApi.getOrderStatus(orderId))
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Throwable) {
            getExceptionState(exception)
        }

    override suspend fun getOrderTracking(orderId: Long): OrderStatusServiceResponse<OrderTrackingResponse> =
        try {
            OrderStatusServiceResponse.Success(orderStatusApi.getOrderTracking(orderId))
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Throwable) {
            getExceptionState(exception)
        }
}
