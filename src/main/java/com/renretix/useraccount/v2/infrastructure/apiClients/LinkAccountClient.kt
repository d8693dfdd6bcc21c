/*
 * Declares the Retrofit endpoints that link another sign-in method to a phone account, with one
 * endpoint each for password, Facebook and Google. Unlike the login calls, each one sends its
 * request object as the POST body. Each returns a Single of the same LoginResponse type that
 * sign-in uses.
 */
package com.renretix.useraccount.v2.infrastructure.apiClients

import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import com.renretix.useraccount.v2.infrastructure.model.LinkFacebookAccountRequest
import com.renretix.useraccount.v2.infrastructure.model.LinkGoogleAccountRequest
import com.renretix.useraccount.v2.infrastructure.model.LinkPasswordAccountRequest
import com.renretix.useraccount.v2.infrastructure.model.LoginResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

interface LinkAccountClient {

      @CacheInfo
      @ParseVersion
      @ServiceInfo(type = UrlProvider.Type.WS_GW1)
      @POST("/v2/users/link_account/phone/password")
      fun linkPasswordAccount(@Body request: LinkPasswordAccountRequest): Single<LoginResponse>

      /**
       * The Facebook and Google variants differ from the password one only in the path suffix and
       * in the request type sent as the body.
       */
      @CacheInfo
      @ParseVersion
      @ServiceInfo(type = UrlProvider.Type.WS_GW1)
      @POST("/v2/users/link_account/phone/facebook")
      fun linkFacebookAccount(@Body request: LinkFacebookAccountRequest): Single<LoginResponse>

      @CacheInfo
      @ParseVersion
      @ServiceInfo(type = UrlProvider.Type.WS_GW1)
      @POST("/v2/users/link_account/phone/google")
      fun linkGoogleAccount(@Body request: LinkGoogleAccountRequest): Single<LoginResponse>
}
