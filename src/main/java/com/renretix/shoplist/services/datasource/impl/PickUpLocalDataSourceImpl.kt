/*
 * Keeps pick-up shops in a LongSparseArray keyed by shop id, and a one-shot deep link coordinate
 * guarded by a flag that setDeepLinkCoordinate raises and the next getDeepLinkCoordinate lowers.
 */
package com.renretix.shoplist.services.datasource.impl

import androidx.collection.LongSparseArray
import com.renretix.shoplist.businesslogic.entities.domain.Coordinate
import com.renretix.shoplist.businesslogic.entities.domain.Distance
import com.renretix.shoplist.businesslogic.entities.domain.PickUpShop
import com.renretix.shoplist.services.datasource.PickUpLocalDataSource

internal class PickUpLocalDataSourceImpl : PickUpLocalDataSource {
    private val cache = LongSparseArray<PickUpShop>()
    private var deepLinkInvoke:Boolean = false
    private var _deepLinkCoordinate: Coordinate = Coordinate()
    /**
     * Returns true only when the id was new, because putting an existing id replaces the entry
     * without growing the size; for a cache holding ids 1 and 2, adding id 2 leaves the size at 2
     * and returns false.
     */
    override suspend fun add(shop: PickUpShop): Boolean {
        val currentSize = cache.size()
        cache.put(shop.id, shop)
        return currentSize < cache.size()
    }

    override suspend fun addAll(shops: List<PickUpShop>): Boolean {
        // Replaces the whole cache instead of merging; for duplicate ids in the list the last shop
        // wins, and an empty list returns false.
        cache.clear()
        shops.forEach {
            cache.put(it.id, it)
        }
        return cache.size() > 0
    }

    override suspend fun clean() = cache.clear()

    override suspend fun count(): Int = cache.size()

    override suspend fun getDistance(shopId: Long): Distance? = cache[shopId]?.distance

    // The deep link coordinate is handed out only once after it is set
    override fun getDeepLinkCoordinate(): Coordinate? {
        return if(deepLinkInvoke){
            deepLinkInvoke = false
            _deepLinkCoordinate
        }else{
            null
        }
    }

    override fun setDeepLinkCoordinate(coordinate: Coordinate) {
        deepLinkInvoke = true
        _deepLinkCoordinate = coordinate
    }
}
