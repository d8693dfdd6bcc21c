/*
 * Declares the Retrofit login endpoints. Each method posts to the same login path with
 * extendedInfo=true, and the methods differ only in which credential goes into the query string
 * alongside countryId. Each call returns a Single that emits one LoginResponse or an error.
 */
package com.renretix.useraccount.v2.infrastructure.apiClients

import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import com.renretix.useraccount.v2.infrastructure.model.LoginResponse

import io.reactivex.Single

import retrofit2.http.POST
import retrofit2.http.Query

internal interface AuthClient {

      /**
       * The email and password are sent as the userName and password query parameters, not in a
       * request body.
       */
      @CacheInfo
      @ParseVersion
      @ServiceInfo(type = UrlProvider.Type.WS_GW1)
      @POST("/mobile/v1/users/login?extendedInfo=true")
      fun loginWithEmail(@Query("userName") email: String,
                         @Query("password") password: String,
                         @Query("countryId") countryId: Long): Single<LoginResponse>

      /**
       * Facebook sign-in, like Google and phone sign-in below, sends a single token parameter in
       * place of a user name and password.
       */
      @CacheInfo
      @ParseVersion
      @ServiceInfo(type = UrlProvider.Type.WS_GW1)
      @POST("/mobile/v1/users/login?extendedInfo=true")
      fun loginWithFacebook(@Query("fbtoken") facebookToken: String,
                            @Query("countryId") countryId: Long): Single<LoginResponse>

      @CacheInfo
      @ParseVersion
      @ServiceInfo(type = UrlProvider.Type.WS_GW1)
      @POST("/mobile/v1/users/login?extendedInfo=true")
      fun loginWithGoogle(@Query("googletoken") googleToken: String,
                          @Query("countryId") countryId: Long): Single<LoginResponse>

      @CacheInfo
      @ParseVersion
      @ServiceInfo(type = UrlProvider.Type.WS_GW1)
      @POST("/mobile/v1/users/login?extendedInfo=true")
      fun loginWithPhone(@Query("phonetoken") token: String,
                         @Query("countryId") countryId: Long): Single<LoginResponse>
}
