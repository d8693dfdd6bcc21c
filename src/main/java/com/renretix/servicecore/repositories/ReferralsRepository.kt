/*
 * Requests a referral program object from the remote API for a country, city and device, then
 * hands it to the caller's callbacks. ApiClient builds the call from the ReferralsData service.
 * The call is wrapped in a PeYaSingleDisposable with the error handler and schedulers and given to
 * the TaskScheduler.
 */
package com.renretix.servicecore.repositories

import com.renretix.models.errors.ConnectionError
import com.renretix.models.results.ReferralProgramObject
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.implementations.RepositoryImpl
import com.renretix.servicecore.internal.rx.PeYaSingleDisposable
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.servicecore.services.ReferralsData
import io.reactivex.Scheduler

internal class ReferralsRepository(
    scheduler: TaskScheduler,
    private val apiClient: ApiClient,
    errorHandler: ErrorHandler,
    ioScheduler: Scheduler,
    threadScheduler: Scheduler
) : RepositoryImpl(scheduler, errorHandler, ioScheduler, threadScheduler) {

    /**
     * error and executeAnyway are optional. When left null, the wrapping lambdas below do nothing,
     * so the disposable always receives a non-null function.
     */
    fun getReferralCode(
        countryCode: Long,
        cityId: Long,
        deviceId: String,
        deviceIdLegacy: String,
        success: (data: ReferralProgramObject) -> Unit,
        error: ((throwable: Throwable, error: ConnectionError, isServerError: Boolean) -> Unit)? = null,
        executeAnyway: (() -> Unit)? = null
    ) {
        // The arguments are forwarded to getReferralCode in their declared order, including both
        // deviceId and deviceIdLegacy.
        scheduler.execute(
            PeYaSingleDisposable(
                single = apiClient.create(ReferralsData::class, ReferralsData::getReferralCode)
                    .getReferralCode(countryCode, cityId, deviceId, deviceIdLegacy),
                errorHandler = errorHandler,
                success = success,
                error = { e, c, isServerError -> error?.invoke(e, c, isServerError) },
                executeAnyway = { executeAnyway?.invoke() },
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler
            )
        )
    }
}
