/*
 * Declares one Retrofit GET to oauth/refreshToken that sends appName as the app query parameter
 * and emits the parsed TokenRefreshResult through an RxJava Observable.
 */
package com.renretix.tokenrefresh

import com.renretix.models.results.TokenRefreshResult
import com.renretix.services.core.ServiceInfo
import com.renretix.services.core.WebClient
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The legacy token refresh, the same endpoint as InitialData.getToken.
 */
@ServiceInfo(name = "TokenRefreshClient", url = WebClient.WS1)
interface TokenRefreshInterface {

    @GET("oauth/refreshToken")
    fun getToken(@Query("app") appName: String): Observable<TokenRefreshResult>
}
