/*
 * Retrofit contract that reads personalization data from WS_GW1 as an untyped map.
 */
package com.renretix.servicecore.services

import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import io.reactivex.Single
import retrofit2.http.GET

interface PersonalizationData {

    /**
     * No model class describes the answer, so callers look up the keys and cast the values
     * themselves.
     */
    @GET("personalization")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @ParseVersion
    fun getPersonalizationData(): Single<Map<String, Any>>
}
