package com.renretix.quix.infrastructure.repositories

import com.renretix.models.models.shopping.Shop
import com.renretix.models.response.Response
import com.renretix.models.shop.repository.ShopDataRepository
import com.renretix.quix.domain.services.RestaurantRepository

internal class RestaurantRepositoryImpl(private val shopDataRepository: ShopDataRepository) : RestaurantRepository {
    /** The offer's shop: the one kept on the device, else the server's. */
    override suspend fun getRestaurantById(shopId: Long): Shop? = (shopDataRepository.get(shopId) as? Response.Success)?.output
}
