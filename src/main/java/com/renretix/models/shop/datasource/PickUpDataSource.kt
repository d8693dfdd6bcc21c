package com.renretix.models.shop.datasource

import com.renretix.models.shop.dto.Distance

interface PickUpDataSource {
    /**
     * The distance from the customer to the pick-up point of the shop, or null when unknown.
     */
    suspend fun getDistance(shopId: Long): Distance?
}
