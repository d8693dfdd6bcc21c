/*
 * Declares the one registration call: a Retrofit POST of a RegisterUserByEmailRequest body to
 * /v2/users/register/phone on the WS_GW1 host type. The answer is a LoginResponse in one RxJava
 * Single, and the call carries the same service-core annotations as the other clients.
 */
package com.renretix.useraccount.v2.infrastructure.apiClients

import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import com.renretix.useraccount.v2.infrastructure.model.LoginResponse
import com.renretix.useraccount.v2.infrastructure.model.RegisterUserByEmailRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface RegistrationClient {

      @CacheInfo
      @ParseVersion
      @ServiceInfo(type = UrlProvider.Type.WS_GW1)
      @POST("/v2/users/register/phone")
      fun register(@Body request: RegisterUserByEmailRequest): Single<LoginResponse>
}
