package com.renretix.checkout.ui.ordertimes

import com.renretix.checkout.services.dtos.DeliveryTimeRequest

interface OrderTimesRepository {
    /** (asap, preorder): whether the vendor takes orders now and for later. */
    suspend fun checkCapacity(request: DeliveryTimeRequest): Pair<Boolean, Boolean>
}
