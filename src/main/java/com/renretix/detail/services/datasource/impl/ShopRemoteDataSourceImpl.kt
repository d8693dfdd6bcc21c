/*
 * Loads a shop over the network through the API client and turns the restaurant result into a
 * Response of Shop. Both lookups build a request, copy the optional point into a new Point, and
 * pass on Failed and Error unchanged. A Success with no output or no shop becomes a Failed.
 */
package com.renretix.detail.services.datasource.impl

import com.renretix.detail.services.apiclient.ShopApiClient
import com.renretix.detail.services.datasource.DataSourceError
import com.renretix.detail.services.datasource.ShopRemoteDataSource
import com.renretix.detail.services.dto.Point
import com.renretix.detail.services.dto.RestaurantByIdRequest
import com.renretix.detail.services.dto.RestaurantByLinkRequest
import com.renretix.models.errors.ServiceError
import com.renretix.models.models.shopping.Shop
import com.renretix.models.response.Response

class ShopRemoteDataSourceImpl(
    private val shopApiClient: ShopApiClient
) : ShopRemoteDataSource {

    override suspend fun find(id: Long, point: Point?, payments: String?): Response<Shop> {
        val request = RestaurantByIdRequest(
            id = id,
            point = point.asPointRequest(),
            includePaymentMethods = payments
        )
        // A Success whose output or shop is null is reported as Failed, with EMPTY_SHOP_ERROR used
        // for both ServiceError arguments. Callers can then handle a missing shop like any other
        // service failure.
        return when (val response = shopApiClient.getRestaurantById(request)) {
            is Response.Success -> response.output?.shop?.let { Response.Success(it) }
                ?: Response.Failed(ServiceError(DataSourceError.EMPTY_SHOP_ERROR, DataSourceError.EMPTY_SHOP_ERROR))

            is Response.Failed -> Response.Failed(response.error)

            is Response.Error -> Response.Error(response.error)
        }
    }

    override suspend fun find(link: String, point: Point?, payments: String?): Response<Shop> {
        val request = RestaurantByLinkRequest(
            link = link,
            point = point.asPointRequest(),
            includePaymentMethods = payments
        )
        return when (val response = shopApiClient.getRestaurantByLink(request)) {
            is Response.Success -> response.output?.shop?.let { Response.Success(it) }
                ?: Response.Failed(ServiceError(DataSourceError.EMPTY_SHOP_ERROR, DataSourceError.EMPTY_SHOP_ERROR))
            is Response.Failed -> Response.Failed(response.error)
            is Response.Error -> Response.Error(response.error)
        }
    }

    /**
     * Copies lat and lng into a new Point, and a null receiver stays null.
     */
    private fun Point?.asPointRequest(): Point? = this?.let { Point(lat, lng) }
}
