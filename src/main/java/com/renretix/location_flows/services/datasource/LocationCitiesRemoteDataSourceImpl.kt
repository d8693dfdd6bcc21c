/*
 * Adapts each LocationCitiesApiClient call to the module's Result type. Each method awaits one
 * client call and maps its Response. On Response.Success the output is cast to the expected result
 * type and unpacked. On Response.Failed the error is carried over. Any other Response becomes a
 * Failure with no error. Only areas are post-processed, and only coordinate data is converted to a
 * domain entity. The class holds no state beyond the client.
 */
package com.renretix.location_flows.services.datasource

import com.renretix.location_flows.businesslogic.entities.domain.location.LocationDataForCoordinates
import com.renretix.location_flows.extensions.toDomainEntity
import com.renretix.location_flows.services.apiclient.LocationCitiesApiClient
import com.renretix.models.results.ServerCitiesResult
import com.renretix.models.results.GetAreasByCityIDResult
import com.renretix.models.results.GetCitiesResult
import com.renretix.location_flows.utils.wrappers.Result
import com.renretix.models.extensions.notNull
import com.renretix.models.models.location.Area
import com.renretix.models.models.location.City
import com.renretix.models.models.location.StreetType
import com.renretix.models.response.Response

internal class LocationCitiesRemoteDataSourceImpl(
    private val locationApiClient: LocationCitiesApiClient,
) : LocationCitiesRemoteDataSource {

    override suspend fun getAreasForCity(cityId: Long, withRestaurants: Boolean): Result<List<Area>> {
        val response = locationApiClient.getAreas(cityId, withRestaurants)
        // The else branch catches any Response subtype other than Success and Failed and returns a
        // Failure with no error attached.
        return when (response) {
            is Response.Success<*> -> {
                // Unchecked cast: a Success whose output is not GetAreasByCityIDResult throws
                // ClassCastException instead of returning a Failure.
                val areas = (response.output as GetAreasByCityIDResult).areas
                // Keeps only areas whose id and name both pass notNull, then orders them by name.
                // For example, areas named "B", "A" and one with no name come back as "A", "B".
                val filteredAreas = areas.filter { it.id.notNull() && it.name.notNull() }.sortedBy { it.name }
                Result.Success(filteredAreas)
            }
            is Response.Failed -> Result.Failure(error = response.error)
            else -> Result.Failure()
        }
    }

    /**
     * Cities are returned as the server sent them, with no filtering or sorting, unlike
     * getAreasForCity.
     */
    override suspend fun getCitiesForCountry(countryId: Long): Result<List<City>> {
        val response = locationApiClient.getCitiesForCountry(countryId)
        return when (response) {
            is Response.Success<*> -> Result.Success((response.output as GetCitiesResult).cities)
            is Response.Failed -> Result.Failure(error = response.error)
            else -> Result.Failure()
        }
    }

    override suspend fun getLocationDataForCoordinates(
        lat: String,
        lng: String,
    ): Result<LocationDataForCoordinates> {
        val response = locationApiClient.getLocationDataForCoordinates(lat, lng)
        return when (response) {
            is Response.Success<*> -> Result.Success((response.output as ServerCitiesResult).toDomainEntity())
            is Response.Failed -> Result.Failure(response.error)
            else -> Result.Failure()
        }
    }

    override suspend fun getStreetTypes(countryId: Long): Result<List<StreetType>> {
        val response = locationApiClient.getStreetTypes(countryId)
        return when (response) {
            is Response.Success -> Result.Success(response.output)
            is Response.Failed -> Result.Failure(error = response.error)
            else -> Result.Failure()
        }
    }
}
