/*
 * Serves shop lookups cache-first. By id or link, a shop already in the local data source is
 * returned directly. Otherwise the remote source is queried with the current coordinates and
 * payment-methods setting, and a successful result is stored locally. Current and selected shop
 * state is simply forwarded to the local data source.
 */
package com.renretix.detail.services.repositories

import com.renretix.detail.services.datasource.ShopLocalDataSource
import com.renretix.detail.services.datasource.ShopRemoteDataSource
import com.renretix.detail.services.dto.Point
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.models.shopping.Shop
import com.renretix.models.payments.repositories.PaymentMethodsRepository
import com.renretix.models.response.Response
import com.renretix.models.shop.dto.Distance
import com.renretix.models.shop.repository.ShopDataRepository

class ShopDataRepositoryImpl(
    private val shopLocalDataSource: ShopLocalDataSource,
    private val shopRemoteDataSource: ShopRemoteDataSource,
    private val locationDataRepository: LocationDataRepository,
    private val paymentMethodsRepository: PaymentMethodsRepository
) : ShopDataRepository {

    /**
     * Read from the payments repository on first use and then reused, so later changes there are
     * not picked up.
     */
    private val includePaymentMethods by lazy {
        paymentMethodsRepository.includePaymentMethods
    }

    override suspend fun getDistance(shopId: Long): Distance? {
        return null
    }

    override suspend fun findById(id: Long): Shop? {
        return shopLocalDataSource.findById(id)
    }

    override suspend fun get(id: Long): Response<Shop> {
        // The return inside apply exits get itself, so a local hit skips both the location read
        // and the network.
        shopLocalDataSource.find(id)?.apply {
            return Response.Success(this)
        }

        // Coordinates are read per call, so each remote fetch uses the latest known location.
        val latitude = locationDataRepository.currentLatitude
        val longitude = locationDataRepository.currentLongitude
        return shopRemoteDataSource.find(id, Point(latitude, longitude), includePaymentMethods)
            .also {
                // Only successes are cached. An error is returned to the caller, and the next call
                // tries the remote source again.
                if (it is Response.Success) shopLocalDataSource.put(it.output)
            }
    }

    override suspend fun getCurrent(): Shop? {
        return shopLocalDataSource.getCurrent()
    }

    override suspend fun get(link: String): Response<Shop> {
        shopLocalDataSource.find(link)?.apply {
            return Response.Success(this)
        }

        val latitude = locationDataRepository.currentLatitude
        val longitude = locationDataRepository.currentLongitude
        return shopRemoteDataSource.find(link, Point(latitude, longitude), includePaymentMethods)
            .also {
                if (it is Response.Success) shopLocalDataSource.put(it.output)
            }
    }

    override suspend fun setCurrent(shop: Shop): Boolean {
        return shopLocalDataSource.setCurrent(shop)
    }

    override fun setSelectedShop(shop: Shop): Boolean {
        return shopLocalDataSource.setSelectedShop(shop)
    }

    override fun getSelectedShop(): Shop? {
        return shopLocalDataSource.getSelectedShop()
    }

    /**
     * Reads the same local current shop as getCurrent.
     */
    override suspend fun getShop(): Shop? {
        return shopLocalDataSource.getCurrent()
    }
}
