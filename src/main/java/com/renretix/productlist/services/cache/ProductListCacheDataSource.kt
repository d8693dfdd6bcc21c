/*
 * Keeps product lists and channel headers in memory, each keyed by a random Long handed back to
 * the caller. Each add or addHeader first empties its own store, so each store holds at most one
 * entry and older keys stop resolving. Lookups convert stored cache models back to domain models,
 * giving null for unknown keys.
 */
package com.renretix.productlist.services.cache

import androidx.collection.LongSparseArray
import com.renretix.productlist.businesslogic.entities.Header
import com.renretix.productlist.businesslogic.entities.ProductList
import com.renretix.productlist.extensions.asCacheModel
import com.renretix.productlist.extensions.asDomainModel
import com.renretix.productlist.extensions.asHeaderCache
import com.renretix.productlist.extensions.asHeaderDomainModel
import com.renretix.productlist.services.dtos.cache.ProductListData
import com.renretix.productlist.services.dtos.remote.productlist.Channel
import com.renretix.productlist.services.source.CacheDataSource
import kotlin.random.Random

class ProductListCacheDataSource : CacheDataSource {
    private val cache = LongSparseArray<ProductListData>()
    private val headers = LongSparseArray<Channel>()

    override fun add(item: ProductList): Long {
        clear()
        val keyId = Random.nextLong()
        // The generated key is also written into the cache model's id, so the stored entry and its
        // map key match.
        val productList = item.asCacheModel().apply {
            id = keyId
        }

        cache.put(keyId, productList)
        return keyId
    }

    override fun addHeader(header: Header): Long {
        cleanHeaders()
        val keyId = Random.nextLong()
        val headerCache = header.asHeaderCache().apply {
            id = keyId
        }

        headers.put(keyId, headerCache)
        return keyId
    }

    override fun cleanHeaders() {
        headers.clear()
    }

    override fun clear() {
        cache.clear()
    }

    override fun exists(id: Long) = cache.containsKey(id)

    override fun get(id: Long) = cache[id]?.asDomainModel()

    override fun getHeader(id: Long) = headers[id]?.asHeaderDomainModel()

    /**
     * LongSparseArray orders entries by key, so valueAt(size - 1) takes the highest key, which
     * here is the only header stored.
     */
    override fun getLastHeader() = headers.takeIf {
        !it.isEmpty()
    }?.valueAt(headers.size() - 1)?.asHeaderDomainModel()

    override fun get(ids: List<Long>): List<ProductList> {
        // Unknown ids are skipped, so the result may be shorter than ids.
        val existingKeys = ids.filter { exists(it) }
        val list = existingKeys.map { get(it)!! } // All keys exist, NPE should not happen
        return list
    }
}
