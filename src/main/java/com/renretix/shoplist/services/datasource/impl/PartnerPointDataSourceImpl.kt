/*
 * Looks up a shop by id through the shop repository and maps a successful result to a PartnerPoint
 * with the asPartnerPoint extension.
 */
package com.renretix.shoplist.services.datasource.impl

import com.renretix.models.response.Response
import com.renretix.models.shop.repository.ShopDataRepository
import com.renretix.shoplist.extensions.asPartnerPoint
import com.renretix.shoplist.services.datasource.PartnerPointDataSource
import com.renretix.shoplist.services.dtos.PartnerPoint

/**
 * Implementation of [PartnerPointDataSource].
 */
internal class PartnerPointDataSourceImpl(
    private val shopDataRepository: ShopDataRepository
) : PartnerPointDataSource {

    /**
     * Suspends and retrieves the [PartnerPoint] by id.
     *
     * @param id id.
     * @return [PartnerPoint].
     */
    override suspend fun getPartnerPoint(id: Long): PartnerPoint? {
        val response = shopDataRepository.get(id)
        // Any response other than Response.Success yields null, so callers get no error details,
        // only the absence of a point.
        return if (response is Response.Success) response.output.asPartnerPoint() else null
    }
}
