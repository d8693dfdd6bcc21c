/*
 * Loads one menu product for a shop by building a ProductData client, getting a Deferred result
 * from it, and letting ApiManager run that call and route the outcome to the caller's callbacks.
 */
package com.renretix.ncr_banners.businesslogic.repositories

import com.renretix.models.errors.ServiceError
import com.renretix.models.models.shopping.product.MenuProduct
import com.renretix.ncr_banners.services.apiclient.ProductData
import com.renretix.servicecore.apiclients.manager.ApiManager
import com.renretix.servicecore.internal.core.ApiClient
import kotlinx.coroutines.Deferred

class ProductRepositoryImpl(
        private val apiClient: ApiClient,
        private val apiManager: ApiManager
) : ProductRepositoryInterface {

    override fun getProductById(
            shopId: Long,
            productId: Long, onError: ((ServiceError) -> Unit)?,
            onFinish: (() -> Unit)?,
            onSuccess: ((MenuProduct?) -> Unit)?
    ) {
        val restClient: ProductData = apiClient.create(ProductData::class, ProductData::getProductById)
        // The arguments go in the order productId then shopId, the reverse of this method's own
        // parameters.
        val call: Deferred<MenuProduct> = restClient.getProductById(productId, shopId)
        // If onSuccess is null, the product is dropped, while onError and onFinish still go to
        // ApiManager.
        apiManager.call(call, onError, onFinish) { onSuccess?.invoke(it) }
    }

}
