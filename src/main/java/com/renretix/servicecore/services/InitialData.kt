/*
 * Declares Retrofit endpoints for app startup: fetching the configuration, running app
 * initialisation and refreshing the OAuth token. Initialisation and token refresh each come in two
 * forms on the same path. One form is a deprecated RxJava Single and the other a coroutine
 * Deferred, so callers can switch forms without changing the request. Annotations attach cache
 * lifetimes and a UrlProvider host type to each call.
 */
package com.renretix.servicecore.services

import com.renretix.models.apidata.AppInitRequest
import com.renretix.models.results.ApplicationInitResult
import com.renretix.models.results.ConfigurationResult
import com.renretix.models.results.TokenRefreshResult
import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface InitialData {
    /**
     * The path segment lives in a const so that both initialisation calls build the same path from
     * one value.
     */
    companion object {
        /**
         * It must be const because annotation arguments have to be compile-time constants; a plain
         * val could not be interpolated into the POST path.
         */
        const val APP_INIT_PATH : String = "appInit"
    }

    /**
     * This call and both initialisation calls use the same CacheInfo lifetimes, while the token
     * calls use the annotation's defaults.
     */
    @GET("functions/wlConfig")
    @CacheInfo(lifeTimeCache = 3600, lifeTimeOffline = 7)
    @ServiceInfo(type = UrlProvider.Type.WS2)
    @ParseVersion
    fun getAppConfig(@Query("app") appName: String): Observable<ConfigurationResult>

    /**
     * The Kotlin default arguments let callers pass only appName: the hash is then null and
     * dropped from the query, and the body is a fresh AppInitRequest.
     */
    @POST("functions/$APP_INIT_PATH")
    @CacheInfo(lifeTimeCache = 3600, lifeTimeOffline = 7)
    @ServiceInfo(type = UrlProvider.Type.WS3)
    @ParseVersion
    @Deprecated(message = "Use getAppInitDeferred")
    fun getAppInit(
        @Query("app") appName: String,
        @Query("hash") userHash: String? = null,
        @Body request: AppInitRequest = AppInitRequest()
    ): Single<ApplicationInitResult>

    @POST("functions/$APP_INIT_PATH")
    @CacheInfo(lifeTimeCache = 3600, lifeTimeOffline = 7)
    @ServiceInfo(type = UrlProvider.Type.WS3)
    @ParseVersion
    fun getAppInitDeferred(
        @Query("app") appName: String,
        @Query("hash") userHash: String? = null,
        @Body request: AppInitRequest = AppInitRequest()
    ): Deferred<ApplicationInitResult>

    /**
     * This is a GET on the same refresh path as getTokenDeferred, with identical parameters; only
     * the return type differs.
     */
    @GET("oauth/refreshToken")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS1)
    @ParseVersion
    @Deprecated(message = "Use getTokenDeferred")
    fun getToken(@Query("app") appName: String, @Query("hash") userHash: String? = null): Single<TokenRefreshResult>

    @GET("oauth/refreshToken")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS1)
    @ParseVersion
    fun getTokenDeferred(
        @Query("app") appName: String,
        @Query("hash") userHash: String? = null
    ): Deferred<TokenRefreshResult>
}
