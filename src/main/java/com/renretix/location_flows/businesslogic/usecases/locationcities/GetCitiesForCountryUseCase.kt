/*
 * Loads cities by forwarding a country id to the cities repository. The id may be omitted, in
 * which case null is passed through as is.
 */
package com.renretix.location_flows.businesslogic.usecases.locationcities

import com.renretix.location_flows.services.repositories.LocationCitiesRepository
import com.renretix.location_flows.utils.wrappers.Result
import com.renretix.models.models.location.City

class GetCitiesForCountryUseCase(private val locationCitiesRepository: LocationCitiesRepository) {
    suspend operator fun invoke(countryId: Long? = null): Result<List<City>> {
        return locationCitiesRepository.getCitiesForCountry(countryId)
    }
}
