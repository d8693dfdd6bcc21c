/*
 * Supplies the location that pick-up lookups start from: a pending deep link coordinate from the
 * local data source if there is one, otherwise the latitude and longitude held by the location
 * repository.
 */
package com.renretix.shoplist.services.datasource.impl

import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.shop.dto.Point
import com.renretix.shoplist.businesslogic.entities.domain.Coordinate
import com.renretix.shoplist.extensions.asNetworkPoint
import com.renretix.shoplist.services.datasource.CurrentPointDataSource
import com.renretix.shoplist.services.datasource.PickUpLocalDataSource
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Implementation of the current point data source.
 */
internal class CurrentPointDataSourceImpl(
    private val pickUpLocalDataSource: PickUpLocalDataSource,
    private val locationDataRepository: LocationDataRepository
) : CurrentPointDataSource {

    /**
     * Goes through getCurrentCoordinate, so it also consumes a pending deep link coordinate; a
     * later call to either method then falls back to the device location.
     */
    override suspend fun getCurrentPoint(): Point = getCurrentCoordinate().asNetworkPoint()

    override suspend fun getCurrentCoordinate(): Coordinate {
        // A pending deep link coordinate takes precedence over the device location
        val coordinate = pickUpLocalDataSource.getDeepLinkCoordinate() ?: Coordinate(
            locationDataRepository.currentLatitude,
            locationDataRepository.currentLongitude
        )
        // Resumes at once with the chosen coordinate; if the coroutine is already cancelled, the
        // continuation is never resumed and the caller sees the cancellation instead.
        return suspendCancellableCoroutine { continuation ->
            if (continuation.isActive) continuation.resume(coordinate)
        }
    }

    /**
     * Read straight from the repository, so a deep link coordinate does not change the country.
     */
    override fun getCountryId(): Long = locationDataRepository.countryId
}
