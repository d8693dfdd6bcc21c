/*
 * Declares suspending lookups of cities for a country, areas for a city, street types for a
 * country, and location data for a coordinate pair, each returning a Result.
 */
package com.renretix.location_flows.services.datasource

import com.renretix.location_flows.businesslogic.entities.domain.location.LocationDataForCoordinates
import com.renretix.location_flows.utils.wrappers.Result
import com.renretix.models.models.location.Area
import com.renretix.models.models.location.City
import com.renretix.models.models.location.StreetType

interface LocationCitiesRemoteDataSource {
    suspend fun getCitiesForCountry(countryId: Long): Result<List<City>>

    suspend fun getAreasForCity(
        cityId: Long,
        withRestaurants: Boolean
    ): Result<List<Area>>

    suspend fun getStreetTypes(countryId: Long): Result<List<StreetType>>

    /**
     * Unlike the geolocation sources, latitude and longitude are passed here as strings.
     */
    suspend fun getLocationDataForCoordinates(lat: String, lng: String): Result<LocationDataForCoordinates>
}
