/*
 * Retrofit GET endpoints on WS3 for location lookups; the city and country lists carry explicit
 * cache lifetimes, while the coordinate and address lookups use the CacheInfo defaults.
 */
package com.renretix.servicecore.services

import com.renretix.models.models.location.StreetType
import com.renretix.models.results.GetAreasByCityIDResult
import com.renretix.models.results.GetCitiesResult
import com.renretix.models.results.LocationAddressResult
import com.renretix.models.results.ServerCitiesResult
import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface LocationData {

    /**
     * With lifeTimeCache 3600 and lifeTimeOffline 7, CacheInterceptor marks these replies fresh
     * for one hour online and accepts them up to 604800 seconds stale offline; withRestaurants is
     * sent as true or false.
     */
    @GET("cities/{cityId}/areas")
    @CacheInfo(lifeTimeCache = 3600, lifeTimeOffline = 7)
    @ServiceInfo(type = UrlProvider.Type.WS3)
    @ParseVersion
    fun getAreas(@Path("cityId") cityId: Long, @Query("withRestaurants") withRestaurants: Boolean): Observable<GetAreasByCityIDResult>

    /**
     * This is returned as an Observable, which with Retrofit's RxJava adapter emits the one reply
     * and then completes.
     */
    @GET("countries/{countryId}/streetTypes")
    @CacheInfo(lifeTimeCache = 3600, lifeTimeOffline = 7)
    @ServiceInfo(type = UrlProvider.Type.WS3)
    @ParseVersion
    fun getStreetTypes(@Path("countryId") countryId: Long): Observable<List<StreetType>>

    @GET("countries/{countryId}/cities")
    @CacheInfo(lifeTimeCache = 3600, lifeTimeOffline = 7)
    @ServiceInfo(type = UrlProvider.Type.WS3)
    @ParseVersion
    fun getCities(@Path("countryId") countryId: Long): Single<GetCitiesResult>

    /**
     * The city and country the coordinates fall in.
     */
    @GET("geo/cities")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS3)
    @ParseVersion
    fun getServerLocation(@Query("lat") latitude: String, @Query("lng") longitude: String): Single<ServerCitiesResult>

    /**
     * The three strings go out as query parameters that Retrofit URL-encodes, so the caller passes
     * the address text as it is.
     */
    @GET("geo/locateAddress")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS3)
    @ParseVersion
    fun locateAddress(
        @Query("country") country: String,
        @Query("city") city: String,
        @Query("address") stringAddress: String
    ): Single<LocationAddressResult>
}
