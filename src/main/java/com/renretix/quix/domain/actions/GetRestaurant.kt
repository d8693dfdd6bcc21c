/*
 * Looks up a shop by its id in the restaurant repository and returns the nullable result
 * unchanged.
 */
package com.renretix.quix.domain.actions

import com.renretix.models.models.shopping.Shop
import com.renretix.quix.domain.services.RestaurantRepository

class GetRestaurant(private val restaurantRepository: RestaurantRepository) {

    suspend operator fun invoke(shopId: Long): Shop? = restaurantRepository.getRestaurantById(shopId)
}
