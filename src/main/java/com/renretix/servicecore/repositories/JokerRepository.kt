/*
 * Exposes four remote operations and delivers their results through callbacks instead of return
 * values. Each method gets a service proxy from apiClient for the matching JokerData function and
 * builds a Single from it. It wraps that Single in a PeYaSingleDisposable along with the inherited
 * errorHandler, ioScheduler and threadScheduler, then hands it to the TaskScheduler. Only current
 * reads session state, taking countryId from sessionProperties.
 */
package com.renretix.servicecore.repositories

import com.renretix.commons.properties.SessionProperties
import com.renretix.models.errors.ConnectionError
import com.renretix.models.models.joker.JokerBodyRequest
import com.renretix.models.models.joker.JokerOffersRequest
import com.renretix.models.models.joker.JokerOffersResult
import com.renretix.models.models.joker.JokerResult
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.implementations.RepositoryImpl
import com.renretix.servicecore.internal.rx.PeYaSingleDisposable
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.servicecore.services.JokerData
import io.reactivex.Scheduler

/**
 * Only apiClient and sessionProperties are kept here. The scheduler, errorHandler and both Rx
 * schedulers go to RepositoryImpl, and the methods read them back from there as inherited members.
 */
class JokerRepository(
    scheduler: TaskScheduler,
    private val apiClient: ApiClient,
    private val sessionProperties: SessionProperties,
    errorHandler: ErrorHandler,
    ioScheduler: Scheduler,
    threadScheduler: Scheduler
) : RepositoryImpl(scheduler, errorHandler, ioScheduler, threadScheduler) {

    /**
     * Returns at once without a value. success or error runs later, once the scheduled Single
     * finishes.
     */
    fun book(
        offerId: Long,
        offerCode: Long,
        request: JokerBodyRequest,
        success: (JokerResult) -> Unit,
        error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null
    ) {
        // A new proxy is requested on every call rather than cached. Both offerId and offerCode
        // are passed through unchanged, along with the body.
        val current = apiClient.create(JokerData::class, JokerData::book).book(offerId, offerCode, request)
        // The error lambda passes all three values on unchanged. Because of the `?.invoke`, a null
        // error callback does nothing here.
        scheduler.execute(PeYaSingleDisposable(
            single = current,
            errorHandler = errorHandler,
            success = { success(it) },
            error = { throwable, connectionError, responseCode ->
                error?.invoke(
                    throwable,
                    connectionError,
                    responseCode
                )
            },
            ioScheduler = ioScheduler,
            threadScheduler = threadScheduler
        ))
    }

    fun current(
        request: JokerBodyRequest,
        success: (JokerResult) -> Unit,
        error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null
    ) {
        // countryId is read and converted with toInt when the call is made, so a session change
        // affects the next request only.
        val current = apiClient.create(JokerData::class, JokerData::current)
            .current(sessionProperties.countryId.toInt(), request)
        scheduler.execute(PeYaSingleDisposable(
            single = current,
            errorHandler = errorHandler,
            success = { success(it) },
            error = { throwable, connectionError, responseCode ->
                error?.invoke(
                    throwable,
                    connectionError,
                    responseCode
                )
            },
            ioScheduler = ioScheduler,
            threadScheduler = threadScheduler
        ))
    }

    /**
     * Takes no ids. The whole query is in JokerOffersRequest, and it yields a JokerOffersResult
     * rather than a JokerResult.
     */
    fun getOffers(
        request: JokerOffersRequest,
        success: (JokerOffersResult) -> Unit,
        error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null
    ) {
        val current = apiClient.create(JokerData::class, JokerData::getOffers).getOffers(request)
        scheduler.execute(PeYaSingleDisposable(
            single = current,
            errorHandler = errorHandler,
            success = { success(it) },
            error = { throwable, connectionError, responseCode ->
                error?.invoke(
                    throwable,
                    connectionError,
                    responseCode
                )
            },
            ioScheduler = ioScheduler,
            threadScheduler = threadScheduler
        ))
    }

    /**
     * Sends offerId with the body but, unlike book, no offer code. The scheduling and callback
     * wiring are the same as in the other methods.
     */
    fun reject(
        offerId: Long,
        request: JokerBodyRequest,
        success: (JokerResult) -> Unit,
        error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null
    ) {
        val current = apiClient.create(JokerData::class, JokerData::reject).reject(offerId, request)
        scheduler.execute(PeYaSingleDisposable(
            single = current,
            errorHandler = errorHandler,
            success = { success(it) },
            error = { throwable, connectionError, responseCode ->
                error?.invoke(
                    throwable,
                    connectionError,
                    responseCode
                )
            },
            ioScheduler = ioScheduler,
            threadScheduler = threadScheduler
        ))
    }
}
