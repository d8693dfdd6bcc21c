/*
 * Declares one Retrofit GET that loads a country's initial data as an RxJava Observable. The
 * ServiceInfo annotation gives the service name and base URL.
 */
package com.renretix.services.initialdata

import com.renretix.models.results.InitialDataResult
import com.renretix.services.core.ServiceInfo
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

@ServiceInfo(name = "GetInitialData", url = "https://mobile-api.example/mobile/v3/")
interface GetInitialDataInterface {
    /**
     * countryId fills the path segment, and callers that omit the flags send
     * includeFoodCategory=false, includeBusinessCategory=false and active=true.
     */
    @GET("functions/countries/{countryId}/initialData")
    fun getRxChannels(
            @Path("countryId") countryId: Long,
            @Query("includeFoodCategory") includeFoodCategory: Boolean = false,
            @Query("includeBusinessCategory") includeBusinessCategory: Boolean = false,
            @Query("active") active: Boolean = true): Observable<InitialDataResult>
}
