/*
 * Retrofit contract on WS_GW1 that fetches the list of measurement units.
 */
package com.renretix.servicecore.services

import com.renretix.models.results.MeasurementUnitsResult
import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import io.reactivex.Single
import retrofit2.http.GET

interface MeasurementUnitsData {

    /**
     * The only endpoint here that sets CacheInfo values, lifeTimeCache 3600 and lifeTimeOffline 7;
     * the others keep the annotation's defaults.
     */
    @GET("measurement-units")
    @CacheInfo(lifeTimeCache = 3600, lifeTimeOffline = 7)
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @ParseVersion
    fun getUnits(): Single<MeasurementUnitsResult>
}
