/*
 * Suspending shop lookups by id or link, returning a bare Shop, a Response wrapper or a Distance.
 * The deprecated members keep a selected or current shop, and their messages point callers to
 * lookup by id.
 */
package com.renretix.models.shop.repository

import com.renretix.models.models.shopping.Shop
import com.renretix.models.response.Response
import com.renretix.models.shop.dto.Distance

interface ShopDataRepository {
    suspend fun findById(id: Long): Shop?
    suspend fun get(link: String): Response<Shop>?
    suspend fun get(id: Long): Response<Shop>?
    suspend fun getDistance(shopId: Long): Distance?

    @Deprecated(message = "support legacy code, migrate to find by id")
    fun getSelectedShop(): Shop?

    @Deprecated(message = "support legacy code, migrate to find by id")
    fun setSelectedShop(shop: Shop): Boolean

    /**
     * This is the suspending counterpart of the selected-shop pair. Its setter returns a nullable
     * Boolean, unlike setSelectedShop.
     */
    @Deprecated(message = "support legacy code, migrate to find by id")
    suspend fun getCurrent(): Shop?

    @Deprecated(message = "support legacy code, migrate to find by id")
    suspend fun setCurrent(shop: Shop): Boolean?

    @Deprecated(message = "use getCurrent, return current selected shop")
    suspend fun getShop(): Shop?
}
