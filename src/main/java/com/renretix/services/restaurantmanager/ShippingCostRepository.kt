/*
 * Runs a shipping cost request for a shop, point and total cost through the injected service and
 * hands the subscription to the task scheduler. Outcomes go to the success or error callback, and
 * after either one the request is passed to the shipping cost manager for logging and tracking.
 */
package com.renretix.services.restaurantmanager

import androidx.annotation.NonNull

import com.renretix.models.apidata.ShippingCostRequest
import com.renretix.models.results.ValidateCoordinatesResult
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.utils.toCustomDisposable

import org.koin.core.KoinComponent
import org.koin.core.inject

class ShippingCostRepository(
    private val taskScheduler: TaskScheduler
) : KoinComponent {

    /**
     * Both dependencies are resolved lazily from Koin on first use rather than through the
     * constructor.
     */
    private val shippingService: ShippingInfoForLocationService by inject()
    private val shippingCostManager: ShippingCostManager by inject()

    fun getShippingCost(
        @NonNull shippingCostRequest: ShippingCostRequest,
        onSuccess: (ValidateCoordinatesResult) -> Unit,
        onError: (throwable: Throwable) -> Unit
    ) {
        taskScheduler.add(shippingService.getShippingCost(
            shippingCostRequest.shopId,
            shippingCostRequest.point,
            shippingCostRequest.totalCost
        ).toCustomDisposable().run(
            { throwable ->
                onError(throwable)
                // A null result tells the manager the request failed, so it skips the service log
                // but still tracks.
                shippingCostManager.trackResult(shippingCostRequest, null)
            },
            { result ->
                if (result.deliveryTime != null) {
                    onSuccess(result)
                } else {
                    onError(IllegalArgumentException("Failed to parse shipping info"))
                }
                shippingCostManager.trackResult(shippingCostRequest, result)
            }
        ))
    }

}
