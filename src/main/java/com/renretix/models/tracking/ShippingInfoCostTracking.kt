/*
 * Turns a coordinate-validation result into nullable shipping-cost tracking fields, built through
 * the secondary constructor or the createTrackingData extension.
 */
package com.renretix.models.tracking

import com.renretix.models.extensions.default
import com.renretix.models.results.ValidateCoordinatesResult

data class ShippingInfoCostTracking(
    val isSuccess: Boolean? = false,
    val isDelivers: Boolean? = false,
    val shippingAmount: Double? = Double.default(),
    val isPercentage: Boolean? = false,
    val minDeliveryAmount: Double? = Double.default(),
    val deliveryTimeId: Int? = Int.default(),
    val deliveryZoneId: Int? = Int.default(),
    val calculatedShippingFee: Double? = null
) {
    /**
     * isSuccess is true only when a result exists. For null input every other field is passed as
     * null, not as the primary constructor's defaults.
     */
    constructor(result: ValidateCoordinatesResult?) : this(
        (result != null),
        result?.isDeliver,
        result?.shippingAmount,
        result?.isPercentage,
        result?.minDeliveryAmount,
        result?.deliveryTimeId,
        result?.deliveryZoneId,
        result?.calculatedShippingAmount
    )
}

fun ValidateCoordinatesResult.createTrackingData() = ShippingInfoCostTracking(this)
