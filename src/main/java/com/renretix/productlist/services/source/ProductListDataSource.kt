/*
 * Declares the suspend fetch of one page of product list items, taking the api client's
 * parameters.
 */
package com.renretix.productlist.services.source

import com.renretix.models.shop.dto.Point
import com.renretix.productlist.businesslogic.entities.ProductListItem

interface ProductListDataSource {
    suspend fun fetch(tags: String?, channel: String?, point: Point, countryId: Long, offset: Int, max: Int): List<ProductListItem>
}
