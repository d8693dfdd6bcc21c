/*
 * Records the outcome of a shipping cost lookup: a non-null result is written to the service log
 * for the request's shop and point, and tracking is called on every path.
 */
package com.renretix.services.restaurantmanager

import com.renretix.handlers.ShippingForLocationLogHelper
import com.renretix.managers.LocationTrackingManager
import com.renretix.models.apidata.ShippingCostRequest
import com.renretix.models.results.ValidateCoordinatesResult
import com.renretix.models.tracking.createTrackingData

import org.koin.core.KoinComponent

class ShippingCostManager(private val locationTrackingManager: LocationTrackingManager) : KoinComponent {

    internal fun trackResult(request: ShippingCostRequest, result: ValidateCoordinatesResult?) {
        result?.let {
            ShippingForLocationLogHelper.setServiceLog(request.shopId, request.point, it)
        }

        // A null result gives null tracking data, so failed lookups are still tracked.
        locationTrackingManager.trackShippingInfoCost(request, result?.createTrackingData())
    }
}
