/*
 * Declares suspending lookups for one restaurant, by id or by link, each returning a Response that
 * wraps a possibly null result.
 */
package com.renretix.detail.services.apiclient

import com.renretix.detail.services.dto.RestaurantByIdRequest
import com.renretix.detail.services.dto.RestaurantByLinkRequest
import com.renretix.models.response.Response
import com.renretix.models.results.GetRestaurantResult

interface ShopApiClient {
    suspend fun getRestaurantById(request: RestaurantByIdRequest): Response<GetRestaurantResult?>

    suspend fun getRestaurantByLink(request: RestaurantByLinkRequest): Response<GetRestaurantResult?>
}
