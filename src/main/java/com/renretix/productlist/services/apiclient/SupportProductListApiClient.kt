/*
 * Declares suspend lookups that return the remote products and shops for a list of ids.
 */
package com.renretix.productlist.services.apiclient

import com.renretix.productlist.services.dtos.remote.product.Product
import com.renretix.productlist.services.dtos.remote.shop.Shop

interface SupportProductListApiClient {
    suspend fun getProducts(ids: List<Long>): List<Product>
    suspend fun getShops(ids: List<Long>): List<Shop>
}
