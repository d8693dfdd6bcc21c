/*
 * A Retrofit GET of /v1/countries/configuration on the WS_GW1 host type, with no parameters.
 * Because of the leading slash, Retrofit resolves the path from the base URL's host root and drops
 * any path the base URL has.
 */
package com.renretix.useraccount.v2.infrastructure.apiClients

import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import com.renretix.useraccount.v2.infrastructure.model.GetCountriesResponse
import io.reactivex.Single
import retrofit2.http.GET

internal interface CountryClient {

      @CacheInfo
      @ParseVersion
      @ServiceInfo(type = UrlProvider.Type.WS_GW1)
      @GET("/v1/countries/configuration")
      fun getCountriesConfiguration(): Single<GetCountriesResponse>
}
