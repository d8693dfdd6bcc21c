/*
 * Retrofit contract on WS3 that reads the server's time for a country.
 */
package com.renretix.servicecore.services

import com.renretix.models.results.GetDateResult
import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface UtilityData {

    /**
     * The country id is a path segment, so country 5 requests countries/5/time.
     */
    @GET("countries/{countryId}/time")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS3)
    @ParseVersion
    fun getServerDate(@Path("countryId") countryId: Long): Single<GetDateResult>
}
