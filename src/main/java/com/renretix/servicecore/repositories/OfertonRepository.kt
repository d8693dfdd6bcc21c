/*
 * Wraps three remote shop-campaign calls so callers get results through callbacks instead of
 * handling reactive streams. Each method builds a service proxy from ApiClient, makes one request
 * and wraps the returned Single in a PeYaSingleDisposable. That disposable also gets the
 * schedulers and error handler inherited from RepositoryImpl, and is submitted to the shared
 * TaskScheduler. The calls are independent, and nothing is kept between them beyond the injected
 * session properties.
 */
package com.renretix.servicecore.repositories

import com.renretix.commons.properties.SessionProperties
import com.renretix.models.errors.ConnectionError
import com.renretix.models.models.oferton.OfertonReserveRequest
import com.renretix.models.results.OfertonActiveResult
import com.renretix.models.results.OfertonReservedResult
import com.renretix.models.results.OfertonResult
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.implementations.RepositoryImpl
import com.renretix.servicecore.internal.rx.PeYaSingleDisposable
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.servicecore.services.OfertonData
import io.reactivex.Scheduler

/**
 * Only apiClient and sessionProperties are held here; the task scheduler, error handler and both
 * Rx schedulers go up to RepositoryImpl, and the methods read them back as inherited properties.
 */
class OfertonRepository(
    scheduler: TaskScheduler,
    private val apiClient: ApiClient,
    private val sessionProperties: SessionProperties,
    errorHandler: ErrorHandler,
    ioScheduler: Scheduler,
    threadScheduler: Scheduler
) : RepositoryImpl(scheduler, errorHandler, ioScheduler, threadScheduler) {

    /**
     * The country is not a parameter: it is read from sessionProperties when the call is made, so
     * a request issued after the session's country changes uses the new value.
     */
    fun checkIsActive(
        shopId: Long,
        success: (OfertonActiveResult) -> Unit,
        error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null
    ) {
        // The optional error callback is wrapped so a null one is skipped through the safe call;
        // with no callback this method does nothing further with a failure, though errorHandler is
        // still handed to the disposable.
        scheduler.execute(
            disposable = PeYaSingleDisposable(
                single = apiClient
                    .create(OfertonData::class, OfertonData::getIsActive)
                    .getIsActive(
                        shopId,
                        sessionProperties.countryId
                    ),
                success = { success(it) },
                error = { t, cError, isServerError ->
                    error?.invoke(t, cError, isServerError)
                },
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler,
                errorHandler = errorHandler
            )
        )
    }

    /**
     * Same request shape as checkIsActive, shop id plus the session's country id, with the answer
     * delivered as an OfertonResult.
     */
    fun getCampangs(
        shopId: Long,
        success: (OfertonResult) -> Unit,
        error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null
    ) {
        scheduler.execute(
            disposable = PeYaSingleDisposable(
                single = apiClient
                    .create(OfertonData::class, OfertonData::getCampaigns)
                    .getCampaigns(
                        shopId,
                        sessionProperties.countryId
                    ),
                success = { success(it) },
                error = { t, cError, isServerError ->
                    error?.invoke(t, cError, isServerError)
                },
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler,
                errorHandler = errorHandler
            )
        )
    }

    /**
     * Unlike the two lookups, no country id is added here; the request object is sent exactly as
     * the caller built it, so it must already carry everything the call needs.
     */
    fun reserveCampaign(
        reserveRequest: OfertonReserveRequest,
        success: (OfertonReservedResult) -> Unit,
        error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null
    ) {
        scheduler.execute(
            disposable = PeYaSingleDisposable(
                single = apiClient
                    .create(OfertonData::class, OfertonData::reserveCampaign)
                    .reserveCampaign(reserveRequest),
                success = { success(it) },
                error = { t, cError, isServerError ->
                    error?.invoke(t, cError, isServerError)
                },
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler,
                errorHandler = errorHandler
            )
        )
    }
}
