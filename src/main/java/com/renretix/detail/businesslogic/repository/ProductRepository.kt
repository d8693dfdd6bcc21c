/*
 * Loads a product and its options for one shop. Each function wraps the ids in a request object
 * and hands it to the remote data source. Both suspend until the source answers and return its
 * result unchanged.
 */
package com.renretix.detail.businesslogic.repository

import com.renretix.detail.businesslogic.datasource.ProductRemoteDataSource
import com.renretix.detail.entities.domain.Product
import com.renretix.detail.entities.domain.ProductOptions
import com.renretix.detail.entities.network.request.GetProductOptionsRequest
import com.renretix.detail.entities.network.request.GetProductRequest

class ProductRepository(
    private val productRemoteDataSource: ProductRemoteDataSource,
) {
    suspend fun get(
        id: Long,
        shopId: Long,
    ): Product =
        productRemoteDataSource.getProduct(
            GetProductRequest(productId = id, shopId = shopId)
        )

    /**
     * max is a String and goes into the options request without being parsed.
     */
    suspend fun getOptions(
        id: Long,
        shopId: Long,
        max: String
    ): ProductOptions =
        productRemoteDataSource.getOptions(
            getProductOptionsRequest = GetProductOptionsRequest(
                productId = id,
                shopId = shopId,
                max = max
            )
        )
}
