/*
 * Retrofit interface for the email code round trip on the WS_GW1 URL type. One POST sends a code
 * using a UserMetadata body and answers with an untyped value; the other posts a VerificationCode
 * and answers with UserMetadata. Both paths start with a slash, so they resolve from the host
 * root.
 */
package com.renretix.useraccount.v1.infrastructure.apiClients

import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import com.renretix.useraccount.v1.domain.model.UserMetadata
import com.renretix.useraccount.v1.domain.model.VerificationCode
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

internal interface EmailValidationClient {

    @CacheInfo
    @ParseVersion
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @POST("/v1/users/email_validation/check")
    fun checkCode(@Body code: VerificationCode): Single<UserMetadata>

    @CacheInfo
    @ParseVersion
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @POST("/v1/users/email_validation/send")
    fun sendCode(@Body metadata: UserMetadata): Single<Any>
}
