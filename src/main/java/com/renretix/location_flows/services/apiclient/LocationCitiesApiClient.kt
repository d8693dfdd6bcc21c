/*
 * Coroutine contract for the location catalogue: the areas of a city, the cities of a country, the
 * city data at a point and a country's street types, each wrapped in Response.
 */
package com.renretix.location_flows.services.apiclient

import com.renretix.models.results.ServerCitiesResult
import com.renretix.models.results.GetAreasByCityIDResult
import com.renretix.models.results.GetCitiesResult
import com.renretix.models.models.location.StreetType
import com.renretix.models.response.Response

interface LocationCitiesApiClient {
    suspend fun getAreas(cityId: Long, withRestaurants: Boolean): Response<GetAreasByCityIDResult>

    suspend fun getCitiesForCountry(countryId: Long): Response<GetCitiesResult>

    /**
     * Coordinates are strings here, matching the geo/cities query, while the geocoding calls take
     * Double.
     */
    suspend fun getLocationDataForCoordinates(lat: String, lng: String): Response<ServerCitiesResult>

    suspend fun getStreetTypes(countryId: Long): Response<List<StreetType>>
}
