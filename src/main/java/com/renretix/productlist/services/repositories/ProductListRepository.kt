/*
 * Reads product lists from the local cache and joins the cached entries with products and shops
 * fetched remotely. Most methods wrap a synchronous cache read in a continuation that resumes at
 * once. The paged get fetches products and shops in parallel on the IO dispatcher and matches them
 * to cached items by id. The tag and channel get passes the current location to a separate data
 * source.
 */
package com.renretix.productlist.services.repositories

import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.shop.dto.Point
import com.renretix.productlist.businesslogic.entities.Header
import com.renretix.productlist.businesslogic.entities.ProductItem
import com.renretix.productlist.businesslogic.entities.ProductList
import com.renretix.productlist.businesslogic.entities.ProductListItem
import com.renretix.productlist.businesslogic.entities.TypeOfCard
import com.renretix.productlist.services.source.CacheDataSource
import com.renretix.productlist.services.source.ProductListDataSource
import com.renretix.productlist.services.source.ProductListSupportDataSource
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class ProductListRepository(
    private val shopsRepository: ShopsRepository,
    private val locationDataRepository: LocationDataRepository,
    private val cacheDataSource: CacheDataSource,
    private val remoteDataSource: ProductListSupportDataSource,
    private val productListDataSource: ProductListDataSource) {

    suspend fun findById(id: Long): ProductList? {
        // The continuation resumes at once, so the cache read runs on the calling thread; null
        // means no list with this id is cached.
        return suspendCoroutine { it.resume(cacheDataSource.get(id)) }
    }

    suspend fun get(id: Long, offset: Int, limit: Int): List<ProductListItem> {
        // A missing list gives an empty page. Offset and limit must be non-negative because drop
        // and take reject negative values. For example, offset 2 and limit 3 over 10 items keep
        // indices 2 to 4.
        val list = cacheDataSource.get(id)?.product.orEmpty()
            .drop(offset).take(limit)

        // Returning here skips both remote calls when the page is empty.
        if (list.isEmpty()) {
            return emptyList()
        }

        return withContext(Dispatchers.IO) {
            // The group keys are the distinct ids in first-seen order, so each id is requested
            // once.
            val productIds = list.groupBy { it.productId }.keys.toList()
            val shopIds = list.groupBy { it.shopId }.keys.toList()

            // Both requests start before either is awaited, so they run at the same time.
            val productsDeferred = async { remoteDataSource.getProducts(productIds) }
            val shopsDeferred = async { shopsRepository.get(shopIds) }

            val products = productsDeferred.await()
            val shops = shopsDeferred.await()

            list.mapNotNull { productItem ->
                val product = products.firstOrNull { it.id == productItem.productId }
                val shop = shops.firstOrNull { it.id == productItem.shopId }
                // Items whose product or shop was not returned are dropped, so the result can be
                // shorter than limit.
                if (product != null && shop != null) {
                    val currency = locationDataRepository.currency
                    ProductItem(shop, product, currency, card = TypeOfCard.GRID).apply { supportFirstVersion = true }
                } else null
            }
        }
    }

    suspend fun getCode(id: Long): String {
        // Gives an empty string when the list is not cached.
        return suspendCoroutine { it.resume(cacheDataSource.get(id)?.code ?: "") }
    }

    suspend fun getHeader(id: Long): Header? {
        return suspendCancellableCoroutine { it.resume(cacheDataSource.getHeader(id)) }
    }

    suspend fun getLastHeader(): Header? {
        return suspendCancellableCoroutine { it.resume(cacheDataSource.getLastHeader()) }
    }

    suspend fun getQuantity(id: Long): Int {
        return suspendCoroutine { it.resume(cacheDataSource.get(id)?.count() ?: 0) }
    }

    suspend fun get(tags: String?, channel: String?, offset: Int, limit: Int) : List<ProductListItem> {
        val currentLatitude: Double = locationDataRepository.currentLatitude
        val currentLongitude: Double = locationDataRepository.currentLongitude
        val countryId: Long = locationDataRepository.countryId


        // Reads the location and country, not the cache.
        return productListDataSource.fetch(tags, channel, Point(currentLatitude, currentLongitude), countryId, offset, limit)
    }
}
