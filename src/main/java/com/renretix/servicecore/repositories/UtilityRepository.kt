/*
 * Fetches the server date for a country through the API client and hands only its time field to
 * the caller. The UtilityData service call is wrapped in a single disposable and passed to the
 * task scheduler's execute, along with the shared error handler and the two Rx schedulers from
 * RepositoryImpl.
 */
package com.renretix.servicecore.repositories

import com.renretix.models.errors.ConnectionError
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.implementations.RepositoryImpl
import com.renretix.servicecore.internal.rx.PeYaSingleDisposable
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.servicecore.services.UtilityData
import io.reactivex.Scheduler

class UtilityRepository(
    scheduler: TaskScheduler,
    private val apiClient: ApiClient,
    errorHandler: ErrorHandler,
    ioScheduler: Scheduler,
    threadScheduler: Scheduler
) : RepositoryImpl(
    scheduler = scheduler,
    errorHandler = errorHandler,
    ioScheduler = ioScheduler,
    threadScheduler = threadScheduler
) {

    /**
     * error is optional: when it is null the wrapper's error callback still runs but does nothing,
     * so a failure is dropped for callers that omit it.
     */
    fun getServerDate(
        countryId: Long,
        success: (serverDate: String) -> Unit,
        error: ((throwable: Throwable, connectionError: ConnectionError, val304: Boolean) -> Unit)? = null
    ) {
        scheduler.execute(
            disposable = PeYaSingleDisposable(
                single = apiClient.create(UtilityData::class, UtilityData::getServerDate)
                    .getServerDate(countryId),
                errorHandler = errorHandler,
                success = { serverDateResult -> success(serverDateResult.time) },
                error = { throwable, connectionError, val304 -> error?.invoke(throwable, connectionError, val304) },
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler
            )
        )
    }
}
