/*
 * Fetches channel data from a remote API and hands the results to callbacks. Each method builds a
 * ChannelsData call through apiClient. It wraps the resulting single in a PeYaSingleDisposable,
 * together with the inherited errorHandler and the io and thread schedulers. It then passes that
 * disposable to the inherited TaskScheduler's execute. Neither method returns a value: results
 * reach callers only through the success, error and executeAnyway callbacks, and failures go to
 * the optional error callback with their Throwable, ConnectionError and Boolean arguments
 * unchanged.
 */
package com.renretix.servicecore.repositories

import com.renretix.models.errors.ConnectionError
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.space
import com.renretix.models.results.SearchRestaurantsResult
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.implementations.RepositoryImpl
import com.renretix.servicecore.internal.rx.PeYaSingleDisposable
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.servicecore.services.ChannelsData
import io.reactivex.Scheduler

class ChannelsRepository(
    scheduler: TaskScheduler,
    errorHandler: ErrorHandler,
    ioScheduler: Scheduler,
    threadScheduler: Scheduler,
    private val apiClient: ApiClient
) : RepositoryImpl(scheduler, errorHandler, ioScheduler, threadScheduler) {

    /**
     * Passes the parameters map straight to ChannelsData.getChannelItems and delivers the
     * SearchRestaurantsResult to success. executeAnyway is handed on as given, null included.
     */
    fun getChannelsItems(
        parameters: Map<String, String>,
        success: (SearchRestaurantsResult) -> Unit,
        error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null,
        executeAnyway: (() -> Unit)? = null
    ) {

        scheduler.execute(
            PeYaSingleDisposable(
                apiClient.create(ChannelsData::class, ChannelsData::getChannelItems)
                    .getChannelItems(parameters),
                errorHandler,
                success = { success(it) },
                error = { t, c, r -> error?.invoke(t, c, r) },
                executeAnyway = executeAnyway,
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler
            )
        )
    }

    /**
     * The ids are joined with joinToString's default ", " separator, and every space is then
     * removed. For example, ids 12, 7 and 30 reach success as "12,7,30", and an empty id list
     * gives an empty string.
     */
    fun getOnlinePaymentMethodsId(
        countryId: String,
        success: (String) -> Unit,
        error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null,
        executeAnyway: (() -> Unit)? = null
    ) {

        scheduler.execute(
            PeYaSingleDisposable(
                apiClient.create(ChannelsData::class, ChannelsData::getOnlinePaymentMethodsIds)
                    .getOnlinePaymentMethodsIds(countryId),
                errorHandler,
                success = { channelItemsResponse ->
                    // Comma-separated method ids with the spaces stripped
                    success(
                        channelItemsResponse.paymentMethodIdList.joinToString { it.id.toString() }
                            .replace(String.space(), String.empty())
                    )
                },
                error = { t, c, r -> error?.invoke(t, c, r) },
                executeAnyway = executeAnyway,
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler
            )
        )
    }
}
