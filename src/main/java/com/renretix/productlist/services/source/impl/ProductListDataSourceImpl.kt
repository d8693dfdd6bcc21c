package com.renretix.productlist.services.source.impl

import com.renretix.models.response.Response
import com.renretix.models.shop.dto.Point
import com.renretix.productlist.businesslogic.entities.Header
import com.renretix.productlist.businesslogic.entities.ProductListItem
import com.renretix.productlist.extensions.asDomainCollection
import com.renretix.productlist.extensions.asHeaderDomainModel
import com.renretix.productlist.services.apiclient.ProductListApiClient
import com.renretix.productlist.services.source.CacheDataSource
import com.renretix.productlist.services.source.ProductListDataSource

/**
 * Fetches a page of the channel or tags list. The channel of the response (a blank one for a tags
 * list) is kept in the cache as the list's header, with the response total; a failed request gives
 * an empty page.
 */
class ProductListDataSourceImpl(
    private val apiClient: ProductListApiClient,
    private val cacheDataSource: CacheDataSource
) : ProductListDataSource {

    override suspend fun fetch(tags: String?, channel: String?, point: Point, countryId: Long, offset: Int, max: Int): List<ProductListItem> {
        val response = apiClient.fetchProductList(tags, channel, point, countryId, offset, max)
        if (response !is Response.Success) return emptyList()
        cacheDataSource.addHeader((response.output.channel?.asHeaderDomainModel() ?: Header()).apply { total = response.output.total })
        return response.output.asDomainCollection()
    }
}
