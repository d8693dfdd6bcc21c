package com.renretix.quix.infrastructure.repositories

import com.renretix.models.models.shopping.Shop
import com.renretix.models.shop.repository.ShopDataRepository
import com.renretix.quix.domain.services.RestaurantRepository

internal class RestaurantRepositoryImpl(private val shopDataRepository: ShopDataRepository) : RestaurantRepository {
    override suspend fun getRestaurantById(shopId: Long): Shop? = shopDataRepository.findById(shopId)
}
