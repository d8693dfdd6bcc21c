/*
 * Fetches an API token and the app-init payload from the InitialData service, and stores the token
 * each returns in serviceProperties before handing the result to the caller. Both calls build
 * their request from appProperties.appParamId() and userProperties.userHash(). Each pairs the
 * errorHandler with the known errors of its endpoint and hands a PeYaSingleDisposable to the
 * inherited scheduler, along with the io and thread schedulers. When the caller passes no error
 * callback, the lambda handed on does nothing.
 */
package com.renretix.servicecore.repositories

import com.renretix.commons.properties.AppProperties
import com.renretix.commons.properties.UserProperties
import com.renretix.models.apidata.AppInitRequest
import com.renretix.models.errors.ConnectionError
import com.renretix.models.extensions.empty
import com.renretix.models.results.ApplicationInitResult
import com.renretix.models.results.TokenRefreshResult
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.ServiceProperties
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.implementations.RepositoryImpl
import com.renretix.servicecore.internal.rx.PeYaSingleDisposable
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.servicecore.services.InitialData
import io.reactivex.Scheduler

/**
 * [RepositoryImpl] implementation for the AppInit service.
 */
class AppInitRepository(
    scheduler: TaskScheduler,
    private val apiClient: ApiClient,
    private val userProperties: UserProperties,
    private val appProperties: AppProperties,
    private val serviceProperties: ServiceProperties,
    errorHandler: ErrorHandler,
    ioScheduler: Scheduler,
    threadScheduler: Scheduler,
) : RepositoryImpl(
    scheduler,
    errorHandler,
    ioScheduler,
    threadScheduler
) {

    /**
     * The token is saved before the caller's success callback runs, so the callback is invoked
     * only after saveApiToken returns.
     */
    fun getToken(
        success: (TokenRefreshResult) -> Unit,
        error: ((Throwable, ConnectionError, needCachedInformationAvailable: Boolean) -> Unit)? = null
    ) {
        val initialData = apiClient.create(InitialData::class, InitialData::getToken)
        val single = initialData.getToken(appName = appProperties.appParamId(), userHash = userProperties.userHash())

        // The known errors are looked up by the same method reference used to create the client,
        // so they match the getToken endpoint.
        val knownErrors = errorHandler.withKnownErrors(apiClient.getKnownErrors(InitialData::getToken))

        scheduler.execute(
            PeYaSingleDisposable(
                single = single,
                errorHandler = knownErrors,
                success = {
                    // The stored token is kept without its "Bearer " prefix
                    val apiToken = it.token.replace("Bearer ", String.empty()).trim()
                    serviceProperties.saveApiToken(newToken = apiToken)
                    success(it)
                },
                error = { e, c, z -> error?.invoke(e, c, z) },
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler
            )
        )
    }

    /**
     * The body defaults to a freshly built AppInitRequest, so callers may omit it. The callbacks
     * follow the same order as getToken: save the token, then call success.
     */
    fun initialData(
        body: AppInitRequest = AppInitRequest(),
        success: (ApplicationInitResult) -> Unit,
        error: ((Throwable, ConnectionError, needCachedInformationAvailable: Boolean) -> Unit)? = null,
        executeAnyway: (() -> Unit)? = null
    ) {
        val initialData = apiClient.create(InitialData::class, InitialData::getAppInit)
        val single = initialData.getAppInit(
            appName = appProperties.appParamId(),
            userHash = userProperties.userHash(),
            request = body
        )

        // These known errors are looked up for getAppInit, not getToken, so each endpoint is
        // handled with its own error set.
        val knownErrors = errorHandler.withKnownErrors(apiClient.getKnownErrors(InitialData::getAppInit))

        // Unlike getToken, this call sets executeErrorBlockAnyway to true and passes
        // executeAnyway. The apiToken here is saved as received, without removing any "Bearer "
        // prefix.
        scheduler.execute(
            PeYaSingleDisposable(
                single = single,
                errorHandler = knownErrors,
                success = {
                    serviceProperties.saveApiToken(newToken = it.apiToken)
                    success(it)
                },
                error = { e, c, z -> error?.invoke(e, c, z) },
                executeAnyway = { executeAnyway?.invoke() },
                executeErrorBlockAnyway = true,
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler
            )
        )
    }

    val appInitPath = "appInit"
}
