package com.renretix.models.demandcapacity

import com.renretix.models.models.shopping.DeliveryDate

/**
 * Whether a shop still takes ASAP and preorder orders, when the capacity check is on.
 */
interface DemandCapacityRepository {

    fun checkDeliveryTimeCapacity(
        shop: Long,
        checkCapacity: Boolean,
        onSuccess: (asapObjectState: Boolean, preorderObjectState: Boolean, deliveryDateList: List<DeliveryDate>) -> Unit
    )

    fun getCheckCapacityFlag(onSuccess: (checkCapacityFlag: Boolean) -> Unit)
}
