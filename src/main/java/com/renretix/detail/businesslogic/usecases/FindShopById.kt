/*
 * Looks up a shop by id through the shop repository and returns its possibly null result
 * unchanged.
 */
package com.renretix.detail.businesslogic.usecases

import com.renretix.models.models.shopping.Shop
import com.renretix.models.shop.repository.ShopDataRepository

class FindShopById(private val shopDataRepository: ShopDataRepository) {

    suspend operator fun invoke(id: Long): Shop? = shopDataRepository.findById(id)
}
