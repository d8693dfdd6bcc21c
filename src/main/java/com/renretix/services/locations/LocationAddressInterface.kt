/*
 * Declares a Retrofit lookup that sends country, city and address text as query parameters and
 * emits the result as an Observable.
 */
package com.renretix.services.locations

import com.renretix.models.results.LocationAddressResult
import com.renretix.services.core.ServiceInfo
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

@ServiceInfo(name = "LocationAddressClient")
interface LocationAddressInterface {

    @GET("geo/locateAddress")
    fun getLocateAddress(
            @Query("country") country: String,
            @Query("city") city: String,
            @Query("address") address: String): Observable<LocationAddressResult>
}
