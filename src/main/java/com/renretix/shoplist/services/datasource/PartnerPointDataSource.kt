package com.renretix.shoplist.services.datasource

import com.renretix.shoplist.services.dtos.PartnerPoint

/**
 * Interface for getting partner points.
 */
internal interface PartnerPointDataSource {

    /**
     * Gets the partner point for the given id.
     *
     * @param id The id of the partner.
     * @return The partner point.
     */
    suspend fun getPartnerPoint(id: Long): PartnerPoint?
}
