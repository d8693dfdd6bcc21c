/*
 * Keeps shops in two places: one in-memory shop held by this object, and the selected shop stored
 * in the checkout state repository. The find methods and put use only the in-memory copy, while
 * the other methods read or write the repository.
 */
package com.renretix.detail.services.datasource.impl

import com.renretix.detail.services.datasource.ShopLocalDataSource
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.models.shopping.Shop

class ShopLocalDataSourceImpl(
    private val checkoutStateRepository: CheckoutStateRepository
) : ShopLocalDataSource {

    private var shop: Shop? = null

    override suspend fun find(id: Long): Shop? {
        return if (shop?.id == id) shop else null
    }

    override suspend fun findById(id: Long): Shop? = checkoutStateRepository.selectedShop.takeIf { it?.id == id }

    /**
     * The link is compared with the cached shop's name, so an empty cache or any mismatch returns
     * null.
     */
    override suspend fun find(link: String): Shop? {
        return if (shop?.name == link) shop else null
    }

    override suspend fun getCurrent(): Shop? = checkoutStateRepository.selectedShop

    override fun getSelectedShop(): Shop? = checkoutStateRepository.selectedShop

    override suspend fun put(shop: Shop) {
        this.shop = shop
    }

    /**
     * Always returns true after writing to the repository.
     */
    override suspend fun setCurrent(shop: Shop): Boolean {
        checkoutStateRepository.selectedShop = shop
        return true
    }

    override fun setSelectedShop(shop: Shop): Boolean {
        checkoutStateRepository.selectedShop = shop
        return true
    }
}
