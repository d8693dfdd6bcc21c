/*
 * A Retrofit GET of /v2/users/login_methods on the WS_GW1 host type. The phone token travels as
 * the phone-token header, and the email and country id go as query parameters. Because of the
 * leading slash, the path replaces any path of the base URL.
 */
package com.renretix.useraccount.v2.infrastructure.apiClients

import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import com.renretix.useraccount.v2.infrastructure.model.FoundLoginMethodsResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface LoginMethodsClient {

      /**
       * Retrofit URL-encodes the email and country id into the query string and sends the token as
       * a header value.
       */
      @CacheInfo
      @ParseVersion
      @ServiceInfo(type = UrlProvider.Type.WS_GW1)
      @GET("/v2/users/login_methods")
      fun find(@Header("phone-token") phoneToken: String,
               @Query("email") email: String,
               @Query("country_id") countryId: Long): Single<FoundLoginMethodsResponse>
}
