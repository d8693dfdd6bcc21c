/*
 * Retrofit interface for exercising Generator. getUrl, getParse and getCache each lack exactly one
 * of ServiceInfo, ParseVersion and CacheInfo, so each hits a different missing-annotation
 * exception. getTest carries all three, and getErrors adds an Errors entry. The remaining methods
 * cover the Observable, Single, Completable and Maybe return types.
 */
package com.renretix.servicecore.internal.utils

import com.renretix.models.results.ApplicationInitResult
import com.renretix.models.results.TokenRefreshResult
import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.Errors
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.core.errors.SupportedErrors

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.http.GET

interface ServiceTest {
    @GET("test/url")
    @ParseVersion
    @CacheInfo
    fun getUrl(): Single<*>

    @GET("test/parse")
    @CacheInfo
    @ServiceInfo
    fun getParse(): Single<*>

    @GET("test/cache")
    @ParseVersion
    @ServiceInfo
    fun getCache(): Single<*>

    @GET("test/success")
    @ParseVersion
    @ServiceInfo
    @CacheInfo
    fun getTest(): Single<*>

    @GET("test/errors")
    @ParseVersion
    @ServiceInfo
    @CacheInfo
    @Errors(errors = [SupportedErrors.BAD_OTHER])
    fun getErrors(): Single<*>

    /**
     * These methods have no HTTP method annotation, so Retrofit rejects them if they are called
     * through a created service.
     */
    fun observable1(): Observable<TokenRefreshResult>

    fun observable2(): Observable<ApplicationInitResult>

    fun single(): Single<TokenRefreshResult>

    fun completable(): Completable

    fun maybe(): Maybe<TokenRefreshResult>

}
