/*
 * Loads products and shops for a list of ids through ProductListService, converting the ids with
 * the query extension and returning the data list of the response output. Both methods follow one
 * pattern: the request runs inside a try that rethrows cancellation and passes any other Throwable
 * to serviceErrorManager, and the Response is then unwrapped so that a failure becomes an empty
 * list. The processed error never reaches the caller, who therefore cannot tell a failed request
 * from an empty result.
 */
package com.renretix.productlist.services.apiclient.client

import com.renretix.models.response.Response
import com.renretix.productlist.extensions.query
import com.renretix.productlist.services.apiclient.SupportProductListApiClient
import com.renretix.productlist.services.apiclient.service.ProductListService
import com.renretix.productlist.services.dtos.remote.product.Product
import com.renretix.productlist.services.dtos.remote.shop.Shop
import com.renretix.servicecore.apiclients.base.BaseApiClient
import com.renretix.servicecore.apiclients.manager.ApiManager
import com.renretix.servicecore.erros.ServiceErrorManager
import com.renretix.servicecore.internal.core.ApiClient
import kotlin.coroutines.cancellation.CancellationException

@Deprecated("legacy implementation")
class SupportProductListApiClientImpl(
    apiClient: ApiClient,
    apiManager: ApiManager,
    serviceErrorManager: ServiceErrorManager
) : BaseApiClient(apiClient, apiManager, serviceErrorManager), SupportProductListApiClient {
    override suspend fun getProducts(ids: List<Long>): List<Product> {
        val service = apiClient.create(ProductListService::class, ProductListService::getProduct)
        val response = try {
            // No check is made on ids, so an empty list is still sent as a request.
            Response.Success(service.getProduct(ids.query()))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Response.Failed(serviceErrorManager.process(e))
        }
        // failures yield an empty list
        return if (response is Response.Success) response.output.data else emptyList()
    }

    /**
     * Same contract as getProducts. Any failure other than cancellation returns an empty list, never an exception.
     */
    override suspend fun getShops(ids: List<Long>): List<Shop> {
        // As in getProducts, the service is created outside the try, so only the request itself is
        // covered by the empty-list fallback.
        val service = apiClient.create(ProductListService::class, ProductListService::getShops)
        val response = try {
            Response.Success(service.getShops(ids.query()))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Response.Failed(serviceErrorManager.process(e))
        }
        return if (response is Response.Success) response.output.data else emptyList()
    }
}
