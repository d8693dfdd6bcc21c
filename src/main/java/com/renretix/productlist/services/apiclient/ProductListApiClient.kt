/*
 * Declares the suspend call for one page of the product list, filtered by optional tags or
 * channel, around a point and country.
 */
package com.renretix.productlist.services.apiclient

import com.renretix.models.response.Response
import com.renretix.models.shop.dto.Point
import com.renretix.productlist.services.dtos.remote.productlist.ProductListResponse

interface ProductListApiClient {
    suspend fun fetchProductList(
        tags: String?,
        channel: String?,
        point: Point,
        countryId: Long,
        offset: Int,
        max: Int
    ): Response<ProductListResponse>
}
