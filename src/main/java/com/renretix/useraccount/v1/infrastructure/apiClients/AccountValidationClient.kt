/*
 * Retrofit interface for a user's validation status: one GET whose {userId} segment is filled from
 * the Long argument. The leading slash makes Retrofit resolve the path from the host root,
 * dropping any path in the base URL. ServiceInfo selects the WS_GW1 URL type.
 */
package com.renretix.useraccount.v1.infrastructure.apiClients

import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import com.renretix.useraccount.v1.infrastructure.model.UserValidationStatusResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

internal interface AccountValidationClient {

    @CacheInfo
    @ParseVersion
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @GET("/v1/users/{userId}/validations")
    fun getValidationStatus(@Path("userId") userId: Long): Single<UserValidationStatusResponse>
}
