/*
 * Declares the Retrofit endpoint that fetches advocate data for a country, putting the country
 * code into the {country} path segment.
 */
package com.renretix.raf.infrastructure.services

import com.renretix.raf.domain.entities.Advocate
import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider

import retrofit2.http.GET
import retrofit2.http.Path

interface RafApi {

    @GET("raf/country/{country}/advocate")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @ParseVersion
    suspend fun getAdvocateInfo(@Path("country") country: String): Advocate?

}
