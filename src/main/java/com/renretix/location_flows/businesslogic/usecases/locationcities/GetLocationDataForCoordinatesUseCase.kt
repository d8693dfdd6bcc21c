/*
 * Resolves location data for a coordinate pair by passing latitude and longitude, both as strings,
 * to the cities repository and returning its Result unchanged. No parsing or range check happens
 * here.
 */
package com.renretix.location_flows.businesslogic.usecases.locationcities

import com.renretix.location_flows.businesslogic.entities.domain.location.LocationDataForCoordinates
import com.renretix.location_flows.services.repositories.LocationCitiesRepository
import com.renretix.location_flows.utils.wrappers.Result

class GetLocationDataForCoordinatesUseCase(private val locationCitiesRepository: LocationCitiesRepository) {
    suspend operator fun invoke(lat: String, lng: String): Result<LocationDataForCoordinates> {
        return locationCitiesRepository.getLocationDataForCoordinates(lat, lng)
    }
}
