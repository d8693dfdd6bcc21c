/*
 * Retrofit declarations for the location catalogue: the cities of a country, the areas of a city,
 * a country's street types and the city at a point. All four are suspend functions that return the
 * parsed body directly. Each carries the parse-version, cache and WS3 annotations.
 */
package com.renretix.location_flows.services.apiclient

import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.models.models.location.StreetType
import com.renretix.models.results.GetAreasByCityIDResult
import com.renretix.models.results.GetCitiesResult
import com.renretix.models.results.ServerCitiesResult
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Cities, areas and street types, and the city and country of a point.
 */
interface LocationService {

    /**
     * countryId fills the path, e.g. 3 gives countries/3/cities.
     */
    @GET("countries/{countryId}/cities")
    @ParseVersion
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS3)
    suspend fun getCities(@Path("countryId") countryId: Long): GetCitiesResult

    /**
     * withRestaurants goes out as a query value, e.g. cityId 5 and true give
     * cities/5/areas?withRestaurants=true.
     */
    @GET("cities/{cityId}/areas")
    @ParseVersion
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS3)
    suspend fun getAreas(
        @Path("cityId") cityId: Long,
        @Query("withRestaurants") withRestaurants: Boolean
    ): GetAreasByCityIDResult

    /**
     * The body is a bare list of street types rather than a result object.
     */
    @GET("countries/{countryId}/streetTypes")
    @ParseVersion
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS3)
    suspend fun getStreetTypes(@Path("countryId") countryId: Long): List<StreetType>

    /**
     * lat and lng are sent exactly as the caller formatted them, because they are strings and not
     * doubles.
     */
    @GET("geo/cities")
    @ParseVersion
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS3)
    suspend fun getCityForCoordinates(
        @Query("lat") lat: String,
        @Query("lng") lng: String
    ): ServerCitiesResult
}
