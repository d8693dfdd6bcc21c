package com.renretix.shoplist.services.datasource

import com.renretix.models.shop.dto.Point
import com.renretix.shoplist.businesslogic.entities.domain.Coordinate

/**
 * Interface for getting the current point and country id.
 */
interface CurrentPointDataSource {

    /**
     * Gets the current point.
     *
     * @return The current point.
     */
    suspend fun getCurrentPoint(): Point

    /**
     * Gets the current coordinate.
     *
     * @return The current coordinate.
     */
    suspend fun getCurrentCoordinate(): Coordinate

    /**
     * Gets the country id.
     *
     * @return The country id.
     */
    fun getCountryId(): Long
}
