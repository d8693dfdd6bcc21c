/*
 * Suspending reads of one product and of its options. Each read takes a request object and returns
 * a domain wrapper built from it.
 */
package com.renretix.detail.businesslogic.datasource

import com.renretix.detail.entities.domain.Product
import com.renretix.detail.entities.domain.ProductOptions
import com.renretix.detail.entities.network.request.GetProductOptionsRequest
import com.renretix.detail.entities.network.request.GetProductRequest

interface ProductRemoteDataSource {
    suspend fun getProduct(getProductRequest: GetProductRequest): Product
    suspend fun getOptions(getProductOptionsRequest: GetProductOptionsRequest): ProductOptions
}
