/*
 * Retrofit GET endpoints on the WS3 host: one returns a channel's restaurant items filtered by
 * arbitrary query parameters, the other a country's online payment method ids.
 */
package com.renretix.servicecore.services

import com.renretix.models.results.OnlinePaymentMehodResult
import com.renretix.models.results.SearchRestaurantsResult
import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ChannelsData {

    /**
     * The channel's filters go as query parameters, one per map entry.
     */
    @GET("restaurants")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS3)
    @ParseVersion
    fun getChannelItems(@QueryMap parameters: Map<String, String>): Single<SearchRestaurantsResult>

    /**
     * countryId is a String placed into the path, so getOnlinePaymentMethodsIds("5") requests
     * countries/5/onlinePaymentMethods.
     */
    @GET("countries/{countryId}/onlinePaymentMethods")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS3)
    @ParseVersion
    fun getOnlinePaymentMethodsIds(@Path("countryId") countryId: String): Single<OnlinePaymentMehodResult>
}
