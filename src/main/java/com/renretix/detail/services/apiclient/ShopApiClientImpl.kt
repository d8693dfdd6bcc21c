/*
 * Implements the restaurant lookups on top of BaseApiClient. Each method unpacks its request, gets
 * a ShopServices object for the one service function it needs, and awaits that call. A returned
 * value is wrapped in Response.Success. Any Throwable is turned into Response.Failed through
 * serviceErrorManager, so failures reach callers as values.
 */
package com.renretix.detail.services.apiclient

import com.renretix.detail.services.apiclient.interfaces.ShopServices
import com.renretix.detail.services.dto.RestaurantByIdRequest
import com.renretix.detail.services.dto.RestaurantByLinkRequest
import com.renretix.models.response.Response
import com.renretix.models.results.GetRestaurantResult
import com.renretix.servicecore.apiclients.base.BaseApiClient
import com.renretix.servicecore.apiclients.manager.ApiManager
import com.renretix.servicecore.erros.ServiceErrorManager
import com.renretix.servicecore.internal.core.ApiClient

/**
 * Inside the methods, apiClient and serviceErrorManager refer to the properties inherited from
 * BaseApiClient, because these constructor parameters are not declared as properties here.
 */
internal class ShopApiClientImpl(
    apiClient: ApiClient,
    apiManager: ApiManager,
    serviceErrorManager: ServiceErrorManager
) : BaseApiClient(apiClient, apiManager, serviceErrorManager), ShopApiClient {

    override suspend fun getRestaurantById(request: RestaurantByIdRequest): Response<GetRestaurantResult?> {
        val id = request.id
        // When point is null, the query parameter is sent as null.
        val queryParam = request.point?.queryParam
        val includePaymentMethods = request.includePaymentMethods
        val newVoucherVersion = request.newVoucherVersion
        // A new services object is requested on every call, passing in the function that is then
        // invoked.
        val services = apiClient.create(ShopServices::class, ShopServices::getRestaurantByIdAsync)
        // Any failure of the call is mapped to a service error
        return try {
            Response.Success(services.getRestaurantByIdAsync(id, queryParam, includePaymentMethods, newVoucherVersion))
        } catch (e: Throwable) {
            Response.Failed(serviceErrorManager.process(e))
        }
    }

    /**
     * This follows the same flow as the id lookup, but it is keyed by link and sends no
     * voucher-version flag.
     */
    override suspend fun getRestaurantByLink(request: RestaurantByLinkRequest): Response<GetRestaurantResult?> {
        val link = request.link
        val queryParam = request.point?.queryParam
        val includePaymentMethods = request.includePaymentMethods
        val services = apiClient.create(ShopServices::class, ShopServices::getRestaurantByLinkAsync)
        // Any failure of the call is mapped to a service error
        return try {
            Response.Success(services.getRestaurantByLinkAsync(link, queryParam, includePaymentMethods))
        } catch (e: Throwable) {
            Response.Failed(serviceErrorManager.process(e))
        }
    }

}
