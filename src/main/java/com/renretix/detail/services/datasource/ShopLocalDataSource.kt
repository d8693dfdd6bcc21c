package com.renretix.detail.services.datasource

import com.renretix.models.models.shopping.Shop

/**
 * The shop last fetched and the shop selected for the order.
 */
interface ShopLocalDataSource {
    suspend fun find(id: Long): Shop?
    suspend fun findById(id: Long): Shop?
    suspend fun find(link: String): Shop?
    suspend fun getCurrent(): Shop?
    fun getSelectedShop(): Shop?
    suspend fun put(shop: Shop)
    suspend fun setCurrent(shop: Shop): Boolean
    fun setSelectedShop(shop: Shop): Boolean
}
