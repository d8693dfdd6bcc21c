/*
 * Legacy Retrofit contract for the cities of a country, offered both as a Call and as an
 * Observable.
 */
package com.renretix.services.countrymanager

import com.renretix.models.results.GetCitiesResult
import com.renretix.services.core.ServiceInfo
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

@ServiceInfo(name = "GetCitiesClient")
interface GetCitiesInterface {

    /**
     * Both methods hit the same path: getCities suits code that runs a Call itself, and
     * getCitiesObservable suits executeService.
     */
    @GET("countries/{countryId}/cities")
    fun getCities(@Path("countryId") countryId: Long): Call<GetCitiesResult>

    @GET("countries/{countryId}/cities")
    fun getCitiesObservable(@Path("countryId") countryId: Long): Observable<GetCitiesResult>
}
