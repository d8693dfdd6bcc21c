/*
 * Fetches location reference data from the remote data source. Every method except
 * getCitiesForCountry forwards its arguments unchanged, while getCitiesForCountry first resolves
 * which country to use.
 */
package com.renretix.location_flows.services.repositories

import com.renretix.location_flows.businesslogic.entities.domain.location.LocationDataForCoordinates
import com.renretix.location_flows.services.datasource.LocationCitiesRemoteDataSource
import com.renretix.location_flows.utils.wrappers.Result
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.models.location.Area
import com.renretix.models.models.location.City
import com.renretix.models.models.location.StreetType

internal class LocationCitiesRepositoryImpl(
    private val locationCitiesRemoteDataSource: LocationCitiesRemoteDataSource,
    private val locationDataRepository: LocationDataRepository
) : LocationCitiesRepository {

    override suspend fun getAreasForCity(cityId: Long, withRestaurants: Boolean) =
        locationCitiesRemoteDataSource.getAreasForCity(cityId, withRestaurants)

    override suspend fun getCitiesForCountry(countryId: Long?): Result<List<City>> {
        // An explicit countryId wins; otherwise the selected country's id is used, e.g. a null
        // countryId with a selected country of id 3 asks for the cities of country 3.
        val id = countryId ?: locationDataRepository.selectedCountry?.id
        // If neither id exists, Result.Failure() is returned without calling the data source.
        return id?.let { locationCitiesRemoteDataSource.getCitiesForCountry(it) }
            ?: Result.Failure()
    }

    override suspend fun getLocationDataForCoordinates(lat: String, lng: String) =
        locationCitiesRemoteDataSource.getLocationDataForCoordinates(lat, lng)

    override suspend fun getStreetTypes(countryId: Long) =
        locationCitiesRemoteDataSource.getStreetTypes(countryId)
}
