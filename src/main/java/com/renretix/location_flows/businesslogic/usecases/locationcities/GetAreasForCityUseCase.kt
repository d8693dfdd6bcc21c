/*
 * Loads the areas of a city by forwarding the city id and the withRestaurants switch to the cities
 * repository, then returns its Result without changes.
 */
package com.renretix.location_flows.businesslogic.usecases.locationcities

import com.renretix.location_flows.services.repositories.LocationCitiesRepository
import com.renretix.location_flows.utils.wrappers.Result
import com.renretix.models.models.location.Area

class GetAreasForCityUseCase(private val locationCitiesRepository: LocationCitiesRepository) {
    suspend operator fun invoke(cityId: Long, withRestaurants: Boolean): Result<List<Area>> {
        return locationCitiesRepository.getAreasForCity(cityId, withRestaurants)
    }
}
