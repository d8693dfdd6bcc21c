/*
 * Maps the api client's remote products and shops to domain models one by one, keeping their order
 * and count. Nothing is caught here, so exceptions thrown by the client reach the caller.
 */
package com.renretix.productlist.services.source.impl

import com.renretix.productlist.businesslogic.entities.Product
import com.renretix.productlist.businesslogic.entities.Shop
import com.renretix.productlist.extensions.asDomainModel
import com.renretix.productlist.services.apiclient.SupportProductListApiClient
import com.renretix.productlist.services.source.ProductListSupportDataSource

class ProductListSupportDataSourceImpl(private val apiClient: SupportProductListApiClient) : ProductListSupportDataSource {

    override suspend fun getProducts(ids: List<Long>): List<Product> = apiClient.getProducts(ids).map { it.asDomainModel() }

    override suspend fun getShops(ids: List<Long>): List<Shop> = apiClient.getShops(ids).map { it.asDomainModel() }
}
