/*
 * Fetches channel items from the remote ChannelsData service and hands back the
 * SearchRestaurantsResult through caller callbacks. getChannelsItems builds the call through
 * apiClient, wraps it in a PeYaSingleDisposable with the inherited error handler and schedulers,
 * and submits it to the inherited task scheduler.
 */
package com.renretix.home.repository

import com.renretix.models.results.SearchRestaurantsResult
import com.renretix.servicecore.services.ChannelsData
import com.renretix.models.errors.ConnectionError
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.implementations.RepositoryImpl
import com.renretix.servicecore.internal.rx.PeYaSingleDisposable
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import io.reactivex.Scheduler

class ChannelsRepository(
    scheduler: TaskScheduler,
    errorHandler: ErrorHandler,
    ioScheduler: Scheduler,
    threadScheduler: Scheduler,
    private val apiClient: ApiClient
) : RepositoryImpl(scheduler, errorHandler, ioScheduler, threadScheduler) {

    /**
     * The parameters map goes to the service call as it is. Both error and executeAnyway are
     * optional and default to null.
     */
    fun getChannelsItems(
        parameters: MutableMap<String, String>,
        success: (SearchRestaurantsResult) -> Unit,
        error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null,
        executeAnyway: (() -> Unit)? = null
    ) {
        // The failure argument is always a non-null lambda. It forwards to error only when one was
        // supplied, so a null error drops failures silently.
        scheduler.execute(PeYaSingleDisposable(
            apiClient.create(ChannelsData::class, ChannelsData::getChannelItems)
                .getChannelItems(parameters),
            errorHandler,
            success,
            { throwable, connectionError, b ->
                error?.let { it(throwable, connectionError, b) }
            },
            executeAnyway,
            ioScheduler = this.ioScheduler, threadScheduler = this.threadScheduler))
    }
}
