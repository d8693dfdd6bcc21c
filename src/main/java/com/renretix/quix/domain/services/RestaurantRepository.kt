package com.renretix.quix.domain.services

import com.renretix.models.models.shopping.Shop

/**
 * Looks up a shop by its id; null when the lookup does not succeed.
 */
interface RestaurantRepository {
    suspend fun getRestaurantById(shopId: Long): Shop?
}
