/*
 * Loads delivery times for a vendor location from OrderTimesApi and delivers them through
 * callbacks. The API interface is created once per instance, and each request runs in a task
 * started by launchTask, whose exception handler maps failures to a ServiceError.
 */
package com.renretix.checkout.services.repositories

import com.renretix.checkout.services.apiclient.OrderTimesApi
import com.renretix.checkout.services.dtos.DeliveryTimeRequest
import com.renretix.checkout.services.dtos.DeliveryTimeResult
import com.renretix.commons.util.functions.launchTask
import com.renretix.models.errors.ServiceError
import com.renretix.servicecore.erros.ServiceErrorManagerImpl
import com.renretix.servicecore.internal.core.ApiClient

class OrderTimesDataSourceImp(apiClient: ApiClient) : OrderTimesDataSource {

    private val apiInterface = apiClient.create(OrderTimesApi::class, OrderTimesApi::getOrderTimes)

    override fun getDeliveryTimeItems(
        request: DeliveryTimeRequest,
        onSuccess: (DeliveryTimeResult) -> Unit,
        onError: ((ServiceError) -> Unit)?
    ) {
        // A failed request reaches onError, with the failure mapped to a ServiceError.
        launchTask(exceptionHandler = { onError?.invoke(ServiceErrorManagerImpl().process(it)) }) {
            // Only the vendor id, latitude and longitude from the request are sent.
            val call = apiInterface.getOrderTimes(request.vendorId, request.lat, request.lng)
            // await suspends until the call completes, and a failure here means onSuccess is never
            // reached.
            val deliveryTimeResult = call.await()

            onSuccess(deliveryTimeResult)
        }
    }
}
