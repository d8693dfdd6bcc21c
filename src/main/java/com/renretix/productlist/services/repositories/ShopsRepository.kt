/*
 * Passes shop lookups by id straight to the remote data source, with no caching or filtering.
 */
package com.renretix.productlist.services.repositories

import com.renretix.productlist.businesslogic.entities.Shop
import com.renretix.productlist.services.source.ProductListSupportDataSource

class ShopsRepository(private val remoteDataSource: ProductListSupportDataSource) {
    suspend fun get(ids: List<Long>): List<Shop> {
        return remoteDataSource.getShops(ids)
    }
}
