/*
 * Callback form of the order-times lookup: the result reaches onSuccess, and a failure reaches
 * onError, which may be null.
 */
package com.renretix.checkout.services.repositories

import com.renretix.checkout.services.dtos.DeliveryTimeRequest
import com.renretix.checkout.services.dtos.DeliveryTimeResult
import com.renretix.models.errors.ServiceError

interface OrderTimesDataSource {
    fun getDeliveryTimeItems(
        deliveryTimeRequest: DeliveryTimeRequest,
        onSuccess: (DeliveryTimeResult) -> Unit,
        onError: ((ServiceError) -> Unit)?
    )
}
