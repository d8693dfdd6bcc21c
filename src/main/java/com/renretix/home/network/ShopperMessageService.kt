/*
 * Retrofit service for a country's shopper messages. The call returns an RxJava Single, which
 * emits the parsed list once or fails. countryId fills the path segment and type is sent as the
 * type query parameter.
 */
package com.renretix.home.network

import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ShopperMessageService {

    /**
     * The messages of the given type for the country.
     */
    @GET("countries/{countryId}/shopperMessages")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS3)
    @ParseVersion
    fun getModalContentUrl(
        @Path("countryId") countryId: Long,
        @Query("type") type: String
    ): Single<ListShopperMessageResult>
}
