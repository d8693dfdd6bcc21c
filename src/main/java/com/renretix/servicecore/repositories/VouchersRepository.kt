/*
 * Requests a user's voucher session for a country from the API client and returns the result
 * through callbacks. The VouchersData service call is wrapped in a single disposable and run by
 * the task scheduler's execute, sharing the error handler and Rx schedulers held by
 * RepositoryImpl.
 */
package com.renretix.servicecore.repositories

import com.renretix.models.errors.ConnectionError
import com.renretix.models.results.VoucherSessionResult
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.implementations.RepositoryImpl
import com.renretix.servicecore.internal.rx.PeYaSingleDisposable
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.servicecore.services.VouchersData
import io.reactivex.Scheduler

class VouchersRepository(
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
     * compact is passed straight to the service. error and executeAnyway are optional; each is
     * wrapped in a lambda that calls it only when it is non-null, so the disposable always
     * receives non-null handlers.
     */
    fun getUserVouchersSession(
        userId: Long,
        countryId: Long,
        compact: Boolean,
        success: (voucherSession: VoucherSessionResult) -> Unit,
        error: ((throwable: Throwable, connectionError: ConnectionError, val304: Boolean) -> Unit)? = null,
        executeAnyway: (() -> Unit)? = null
    ) {
        scheduler.execute(
            disposable = PeYaSingleDisposable(
                single = apiClient.create(VouchersData::class, VouchersData::getUserSessionVouchers)
                    .getUserSessionVouchers(userId, countryId, compact),
                errorHandler = errorHandler,
                success = { vouchersResult -> success(vouchersResult) },
                error = { throwable, connectionError, val304 -> error?.invoke(throwable, connectionError, val304) },
                executeAnyway = { executeAnyway?.invoke() },
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler
            )
        )
    }
}
