/*
 * Suspending lookups of a shop by numeric id or by link, each taking a nullable Point and payments
 * string and returning the shop wrapped in Response.
 */
package com.renretix.detail.services.datasource

import com.renretix.detail.services.dto.Point
import com.renretix.models.models.shopping.Shop
import com.renretix.models.response.Response

interface ShopRemoteDataSource {
    suspend fun find(id: Long, point: Point?, payments: String?): Response<Shop>
    suspend fun find(link: String, point: Point?, payments: String?): Response<Shop>
}
