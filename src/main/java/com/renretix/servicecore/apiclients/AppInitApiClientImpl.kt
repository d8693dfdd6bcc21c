/*
 * Implements the app start calls by building an InitialData service through ApiClient, asking it
 * for a Deferred request keyed by the app parameter id and user hash, and handing that Deferred to
 * ApiManager, which runs it and routes the outcome to the caller's callbacks.
 */
package com.renretix.servicecore.apiclients

import com.renretix.commons.properties.AppProperties
import com.renretix.commons.properties.UserProperties
import com.renretix.models.apidata.AppInitRequest
import com.renretix.models.errors.ServiceError
import com.renretix.models.results.ApplicationInitResult
import com.renretix.models.results.TokenRefreshResult
import com.renretix.servicecore.apiclients.manager.ApiManager
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.services.InitialData

internal class AppInitApiClientImpl(
        private val apiClient: ApiClient,
        private val apiManager: ApiManager,
        private val appProperties: AppProperties,
        private val userProperties: UserProperties
) : AppInitApiClient {

    override fun initialData(body: AppInitRequest, onError: ((ServiceError) -> Unit)?, onFinish: (() -> Unit)?, onSuccess: ((ApplicationInitResult) -> Unit)?) {
       val service = apiClient.create(InitialData::class, InitialData::getAppInit)
       val deferred = service.getAppInitDeferred(appProperties.appParamId(), userProperties.userHash(), body)
        // Wrapping onSuccess in a lambda gives ApiManager a non-null success handler even when the
        // caller passed none, in which case the result is dropped.
        apiManager.call(deferred, onError, onFinish, { onSuccess?.invoke(it) })
    }

    override fun getToken(onError: ((ServiceError) -> Unit)?, onSuccess: ((TokenRefreshResult) -> Unit)?) {
        val service = apiClient.create(InitialData::class, InitialData::getAppInit)
        val deferred = service.getTokenDeferred( appProperties.appParamId(), userProperties.userHash())
        // Unlike initialData, getToken offers and forwards no onFinish callback.
        apiManager.call(deferred, onError) { onSuccess?.invoke(it) }
    }
}
