/*
 * Adds a product list to the cache after converting it with asDomainModel, and returns the Long
 * that the cache's add gives back.
 */
package com.renretix.productlist.services.repositories

import com.renretix.models.productlist.ProductListData
import com.renretix.models.productlist.ProductListDataRepository
import com.renretix.productlist.extensions.asDomainModel
import com.renretix.productlist.services.source.CacheDataSource

internal class ProductListDataRepositoryImpl(private val cacheDataSource: CacheDataSource): ProductListDataRepository {

    override fun add(productList: ProductListData) : Long {
        return cacheDataSource.add(productList.asDomainModel())
    }
}
