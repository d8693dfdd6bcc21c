/*
 * Contract for location reference data: areas of a city, cities of a country, location data for a
 * coordinate pair given as strings, and street types of a country.
 */
package com.renretix.location_flows.services.repositories

import com.renretix.location_flows.businesslogic.entities.domain.location.LocationDataForCoordinates
import com.renretix.location_flows.utils.wrappers.Result
import com.renretix.models.models.location.Area
import com.renretix.models.models.location.City
import com.renretix.models.models.location.StreetType

interface LocationCitiesRepository {
    suspend fun getAreasForCity(cityId: Long, withRestaurants: Boolean): Result<List<Area>>
    suspend fun getCitiesForCountry(countryId: Long? = null): Result<List<City>>
    suspend fun getLocationDataForCoordinates(lat: String, lng: String): Result<LocationDataForCoordinates>
    suspend fun getStreetTypes(countryId: Long): Result<List<StreetType>>
}
