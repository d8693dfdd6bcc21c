/*
 * Retrofit endpoint for the OntimeOrFree campaign, with both ids sent as query parameters. For
 * example, country 1 and city 5 give campaigns/ontimeOrFree?country=1&city=5.
 */
package com.renretix.services.ontimeorfree

import com.renretix.models.models.campaign.OntimeOrFree
import com.renretix.services.core.ServiceInfo
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

@ServiceInfo(name = "OntimeOrFreeClient")
interface OntimeOrFreeInterface {

    @GET("campaigns/ontimeOrFree")
    fun getOntimeOrFree(@Query("country") countryId: Long, @Query("city") cityId: Long): Observable<OntimeOrFree>
}
