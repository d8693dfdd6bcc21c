/*
 * Three Retrofit POST calls on the WS_GW1 host type make up phone validation. Sending a code by
 * SMS or by WhatsApp takes its own request body and returns a Completable that signals only
 * success or failure. Checking a code puts the phone in the URL path, sends the code request as
 * the body, and returns a parsed response. Each call carries the service-core CacheInfo and
 * ParseVersion annotations.
 */
package com.renretix.useraccount.v2.infrastructure.apiClients

import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import com.renretix.useraccount.v2.infrastructure.model.CodeViaSMSRequest
import com.renretix.useraccount.v2.infrastructure.model.CodeViaWhatsAppRequest
import com.renretix.useraccount.v2.infrastructure.model.ValidateCodeRequest
import com.renretix.useraccount.v2.infrastructure.model.ValidateCodeResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

internal interface PhoneValidationClient {

      /**
       * The phone fills the {phone} path segment, which Retrofit encodes as a path value.
       */
      @CacheInfo
      @ParseVersion
      @ServiceInfo(type = UrlProvider.Type.WS_GW1)
      @POST("/v2/users/phone_validation/{phone}/check")
      fun checkCode(@Path("phone") phone: String, @Body request: ValidateCodeRequest): Single<ValidateCodeResponse>

      /**
       * As a Completable, the response body is discarded; only completion or an error reaches the
       * caller.
       */
      @CacheInfo
      @ParseVersion
      @ServiceInfo(type = UrlProvider.Type.WS_GW1)
      @POST("/v2/users/phone_validation/sms")
      fun sendCodeViaSMS(@Body request: CodeViaSMSRequest): Completable

      @CacheInfo
      @ParseVersion
      @ServiceInfo(type = UrlProvider.Type.WS_GW1)
      @POST("/v2/users/phone_validation/whatsapp")
      fun sendCodeViaWhatsApp(@Body request: CodeViaWhatsAppRequest): Completable
}
