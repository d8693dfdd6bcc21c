/*
 * Asks the backend for a help center URL and gives the caller only the url field of the response.
 * The request's fields are passed one by one to the getHelpCenterUrl call on a HelpCenterData
 * built by apiClient. The resulting Observable is wrapped together with the error handler, three
 * callbacks and the two schedulers, and the wrapper is handed to the inherited task scheduler. The
 * error and executeAnyway callbacks are optional, and each is skipped when null.
 */
package com.renretix.servicecore.repositories

import com.renretix.models.errors.ConnectionError
import com.renretix.models.models.helpcenter.HelpCenterUrlRequest
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.implementations.RepositoryImpl
import com.renretix.servicecore.internal.rx.PeYaObservableDisposable
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.servicecore.services.HelpCenterData
import io.reactivex.Scheduler

class HelpCenterRepository(
    scheduler: TaskScheduler,
    private val apiClient: ApiClient,
    errorHandler: ErrorHandler,
    ioScheduler: Scheduler,
    threadScheduler: Scheduler
) : RepositoryImpl(scheduler, errorHandler, ioScheduler, threadScheduler) {

    /**
     * The argument order must match the HelpCenterData parameters, from brand through deviceId,
     * because the fields are passed positionally and are not matched by name.
     */
    fun getHelpCenterUrl(
        request: HelpCenterUrlRequest,
        success: (String) -> Unit,
        error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null,
        executeAnyway: (() -> Unit)? = null
    ) {
        // The apiClient call is built eagerly here, but the result is delivered only through the
        // callbacks below, so this method returns nothing.
        scheduler.execute(
            PeYaObservableDisposable(
                apiClient.create(HelpCenterData::class, HelpCenterData::getHelpCenterUrl)
                    .getHelpCenterUrl(
                        request.brand,
                        request.userId,
                        request.userToken,
                        request.timeZone,
                        request.appVersion,
                        request.orderId,
                        request.email,
                        request.country,
                        request.language,
                        request.verificationToken,
                        request.name,
                        request.guest,
                        request.deviceId
                    ),
                errorHandler,
                { response ->
                    success.invoke(response.url)
                },
                { throwable, connectionError, booleanError ->
                    error?.invoke(throwable, connectionError, booleanError)
                },
                {
                    // The wrapper is given this lambda as its third callback, and a null
                    // executeAnyway makes it a no-op.
                    executeAnyway?.invoke()
                },
                true,
                ioScheduler,
                threadScheduler
            )
        )
    }
}
