/*
 * Fetches one page of the product list through a ProductListService built by the inherited
 * apiClient, and returns a Response instead of throwing. The Point is reduced to its queryParam
 * before the call, while tags and channel are passed through as they are, possibly null, together
 * with countryId, offset and max.
 */
package com.renretix.productlist.services.apiclient.client

import com.renretix.models.response.Response
import com.renretix.models.shop.dto.Point
import com.renretix.productlist.services.apiclient.ProductListApiClient
import com.renretix.productlist.services.apiclient.service.ProductListService
import com.renretix.productlist.services.dtos.remote.productlist.ProductListResponse
import com.renretix.servicecore.apiclients.base.BaseApiClient
import com.renretix.servicecore.apiclients.manager.ApiManager
import com.renretix.servicecore.erros.ServiceErrorManager
import com.renretix.servicecore.internal.core.ApiClient
import kotlin.coroutines.cancellation.CancellationException

class ProductListApiClientImpl(
    apiClient: ApiClient,
    apiManager: ApiManager,
    serviceErrorManager: ServiceErrorManager
) : BaseApiClient(apiClient, apiManager, serviceErrorManager), ProductListApiClient {
    override suspend fun fetchProductList(
        tags: String?,
        channel: String?,
        point: Point,
        countryId: Long,
        offset: Int,
        max: Int
    ): Response<ProductListResponse> {
        val queryParam = point.queryParam
        // The service is created before the try, so an error thrown by create propagates as an
        // exception rather than becoming a Failed response.
        val service = apiClient.create(ProductListService::class, ProductListService::fetchProductList)
        // Catches Throwable, so any exception other than cancellation from the request or parsing ends up as Failed.
        return try {
            val response = service.fetchProductList(tags, channel, queryParam, countryId, offset, max)
            Response.Success(response)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so coroutine cancellation still propagates; the later
            // Throwable catch would otherwise turn a cancelled request into a Failed response.
            throw e
        } catch (e: Throwable) {
            // any failure is mapped to a service error
            Response.Failed(serviceErrorManager.process(e))
        }
    }
}
