/*
 * Retrofit declarations of the geocoding endpoints. All four carry the same parse-version, cache
 * and WS3 service annotations from servicecore. Three return a Deferred that a caller awaits or
 * hands to ApiManager. locateAddress is a suspend function that returns its parsed result
 * directly.
 */
package com.renretix.location_flows.services.apiclient

import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.location_flows.services.dtos.AutocompleteResult
import com.renretix.location_flows.services.dtos.PlaceResult
import com.renretix.location_flows.services.dtos.ReverseGeoCodingResult
import com.renretix.models.results.LocationAddressResult
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Geocoding: reverse geocoding, address autocomplete and the streets that match a typed address.
 * Null query values are left out of the URL.
 */
interface GeoLocationService {

    /**
     * uuid is sent only so the reply can echo it back, letting a late reply be matched to its
     * request.
     */
    @GET("geo/reverse")
    @ParseVersion
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS3)
    fun reverseAsync(
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
        @Query("uuid") uuid: String?
    ): Deferred<ReverseGeoCodingResult>

    /**
     * The position is optional, e.g. input "Main" with country, lat and lng all null gives just
     * geo/autocomplete?input=Main.
     */
    @GET("geo/autocomplete")
    @ParseVersion
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS3)
    fun autoCompleteAsync(
        @Query("input") input: String,
        @Query("country") country: String?,
        @Query("lat") lat: Double?,
        @Query("lng") lng: Double?
    ): Deferred<AutocompleteResult>

    /**
     * placeId fills the path segment and Retrofit encodes it, e.g. placeId abc gives
     * geo/places/abc.
     */
    @GET("geo/places/{placeId}")
    @ParseVersion
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS3)
    fun placeInformationAsync(@Path("placeId") placeId: String): Deferred<PlaceResult>

    /**
     * Suspends instead of returning a Deferred; all three query values are non-null, so each
     * request carries country, city and address.
     */
    @GET("geo/locateAddress")
    @ParseVersion
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS3)
    suspend fun locateAddress(
        @Query("country") country: String,
        @Query("city") city: String,
        @Query("address") address: String
    ): LocationAddressResult
}
