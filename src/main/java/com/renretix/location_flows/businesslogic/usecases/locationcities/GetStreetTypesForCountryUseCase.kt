/*
 * Loads the street types of a country by forwarding its id to the cities repository and returning
 * the repository's Result without any mapping.
 */
package com.renretix.location_flows.businesslogic.usecases.locationcities

import com.renretix.location_flows.services.repositories.LocationCitiesRepository
import com.renretix.location_flows.utils.wrappers.Result
import com.renretix.models.models.location.StreetType

class GetStreetTypesForCountryUseCase(private val locationCitiesRepository: LocationCitiesRepository) {

    suspend operator fun invoke(countryId: Long): Result<List<StreetType>> {
        return locationCitiesRepository.getStreetTypes(countryId)
    }
}
