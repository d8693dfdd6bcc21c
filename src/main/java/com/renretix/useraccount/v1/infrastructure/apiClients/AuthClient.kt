/*
 * Retrofit interface for login, registration, email verification and password recovery. Paths have
 * no leading slash, so Retrofit appends them to the base URL's path. Request bodies are serialized
 * from request objects, except in password recovery, which is form-encoded.
 */
package com.renretix.useraccount.v1.infrastructure.apiClients

import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import com.renretix.models.apidata.UserLoginDT
import com.renretix.models.apidata.auth.RegisterUserRequest
import com.renretix.models.results.LoginUserResult
import com.renretix.models.results.RecoveryPasswordResult
import com.renretix.models.results.auth.RegisterUserResponse
import com.renretix.models.results.auth.VerifyEmailResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthClient {

    @CacheInfo
    @ParseVersion
    @ServiceInfo(type = UrlProvider.Type.WS3)
    @POST("users/login")
    fun login(@Query("extendedInfo") extendedInfo: Boolean, @Body user: UserLoginDT): Single<LoginUserResult>

    @CacheInfo
    @ParseVersion
    @ServiceInfo(type = UrlProvider.Type.WS3)
    @POST("users")
    fun register(@Body request: RegisterUserRequest): Single<RegisterUserResponse>

    @CacheInfo
    @ParseVersion
    @ServiceInfo(type = UrlProvider.Type.WS3)
    @GET("users/verifyEmail")
    fun verifyEmail(@Query("email") email: String): Single<VerifyEmailResponse>

    @FormUrlEncoded
    @POST("users/recoverPassword")
    fun recoverPassword(@Field("email") email: String): Single<RecoveryPasswordResult>
}
