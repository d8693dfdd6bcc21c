/*
 * Retrofit interface listing the user's saved addresses for a country, with countryId sent as a
 * query parameter. The path has no leading slash, so Retrofit appends it to the base URL's path.
 * ServiceInfo selects the WS3 URL type.
 */
package com.renretix.useraccount.v1.infrastructure.apiClients

import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import com.renretix.models.results.GetSavedAddressResult
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface AddressClient {

    @CacheInfo
    @ParseVersion
    @ServiceInfo(type = UrlProvider.Type.WS3)
    @GET("users/addresses")
    fun getUserAddresses(@Query("countryId") countryId: Long): Single<GetSavedAddressResult>
}
