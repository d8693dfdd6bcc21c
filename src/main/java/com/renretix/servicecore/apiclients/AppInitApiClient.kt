/*
 * Declares the callback-based contract for fetching app start data and a refreshed token; every
 * callback is optional, and initialData sends a default AppInitRequest when no body is given.
 */
package com.renretix.servicecore.apiclients

import com.renretix.models.apidata.AppInitRequest
import com.renretix.models.errors.ServiceError
import com.renretix.models.results.ApplicationInitResult
import com.renretix.models.results.TokenRefreshResult

interface AppInitApiClient {
    fun initialData(
        body: AppInitRequest = AppInitRequest(),
        onError: ((ServiceError) -> Unit)? = null,
        onFinish: (() -> Unit)? = null,
        onSuccess: ((ApplicationInitResult) -> Unit)? = null)

    fun getToken(onError: ((ServiceError) -> Unit)? = null,
                 onSuccess: ((TokenRefreshResult) -> Unit)? = null)
}
