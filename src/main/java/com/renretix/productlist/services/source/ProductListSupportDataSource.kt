/*
 * Declares suspend lookups of domain products and shops for a list of ids.
 */
package com.renretix.productlist.services.source

import com.renretix.productlist.businesslogic.entities.Product
import com.renretix.productlist.businesslogic.entities.Shop

interface ProductListSupportDataSource {
    suspend fun getProducts(ids: List<Long>): List<Product>
    suspend fun getShops(ids: List<Long>): List<Shop>
}
