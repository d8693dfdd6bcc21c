/*
 * Exposes loyalty-program operations as callback-style calls that return nothing. Each method asks
 * ApiClient for a LoyaltiesData endpoint tied to one member reference and calls that member with
 * the caller's arguments. It then wraps the request, the inherited error handler and both
 * Schedulers in a PeYaSingleDisposable and passes it to the inherited TaskScheduler. Results,
 * failures and the final hook reach the caller only through the lambdas passed in. The methods
 * share no state of their own, so they can be called in any order.
 */
package com.renretix.servicecore.repositories

import com.renretix.models.errors.ConnectionError
import com.renretix.models.results.DeleteAllianceResult
import com.renretix.models.results.GetBenefitResult
import com.renretix.models.results.PendingBenefitsResult
import com.renretix.models.results.ProgramCheckResult
import com.renretix.models.results.ProgramSubscriptionResult
import com.renretix.models.results.ProgramTermsResult
import com.renretix.models.results.ProgramsResult
import com.renretix.models.results.SubscriptionsResult
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.implementations.RepositoryImpl
import com.renretix.servicecore.internal.rx.PeYaSingleDisposable
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.servicecore.services.LoyaltiesData
import io.reactivex.Scheduler

/**
 * Only apiClient is kept as a property here. The other constructor values go to RepositoryImpl,
 * and the methods below read them back through its members scheduler, errorHandler, ioScheduler
 * and threadScheduler.
 */
class AlliancesRepository(
    scheduler: TaskScheduler,
    private val apiClient: ApiClient,
    errorHandler: ErrorHandler,
    ioScheduler: Scheduler,
    threadScheduler: Scheduler,
) : RepositoryImpl(scheduler, errorHandler, ioScheduler, threadScheduler) {

    /**
     * Looks up the benefit info for one order. The error and executeAnyway parameters are
     * optional. When error is null, failures still pass through errorHandler, but the caller gets
     * no error callback.
     */
    fun getBenefitsGenerated(
        orderId: Long,
        success: (GetBenefitResult) -> Unit,
        error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null,
        executeAnyway: (() -> Unit)? = null
    ) {
        // Despite its name, this value is the request object built by getBenefitInfo, not a
        // disposable. It is handed to PeYaSingleDisposable as its single.
        val disposable = apiClient.create(LoyaltiesData::class, LoyaltiesData::getBenefitInfo).getBenefitInfo(orderId)
        // The error lambda forwards all three values (throwable, ConnectionError, flag) unchanged.
        // The safe call makes it a no-op when the caller gave no error handler. executeAnyway is
        // passed on as given, and may be null.
        scheduler.execute(disposable = PeYaSingleDisposable(
            single = disposable,
            errorHandler = errorHandler,
            success = { success(it) },
            error = { e, c, z -> error?.invoke(e, c, z) },
            executeAnyway = executeAnyway,
            ioScheduler = ioScheduler,
            threadScheduler = threadScheduler
        ))
    }

    /**
     * Subscribes the given document type and number to a program. The outcome arrives as a
     * ProgramSubscriptionResult.
     */
    fun addSubscription(
        programId: String,
        documentType: String,
        documentNumber: String,
        success: (ProgramSubscriptionResult) -> Unit,
        error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null,
        executeAnyway: (() -> Unit)? = null
    ) {
        // The three arguments go to subscribe in the same order they are received: program,
        // document type, then document number.
        val disposable = apiClient.create(LoyaltiesData::class, LoyaltiesData::subscribe).subscribe(programId, documentType, documentNumber)
        scheduler.execute(disposable = PeYaSingleDisposable(
            single = disposable,
            errorHandler = errorHandler,
            success = { success(it) },
            error = { e, c, z -> error?.invoke(e, c, z) },
            executeAnyway = executeAnyway,
            ioScheduler = ioScheduler,
            threadScheduler = threadScheduler
        ))
    }

    /**
     * Takes the same inputs as addSubscription but calls check, reporting a ProgramCheckResult.
     */
    fun checkSubscription(
        programId: String,
        documentType: String,
        documentNumber: String,
        success: (ProgramCheckResult) -> Unit,
        error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null,
        executeAnyway: (() -> Unit)? = null
    ) {
        // The order of the arguments matters here too. Swapping documentType and documentNumber
        // would still compile, because both are Strings.
        val disposable = apiClient.create(LoyaltiesData::class, LoyaltiesData::check).check(programId, documentType, documentNumber)
        scheduler.execute(disposable = PeYaSingleDisposable(
            single = disposable,
            errorHandler = errorHandler,
            success = { success(it) },
            error = { e, c, z -> error?.invoke(e, c, z) },
            executeAnyway = executeAnyway,
            ioScheduler = ioScheduler,
            threadScheduler = threadScheduler
        ))
    }

    /**
     * Removes a program for a country, identified by programId plus countryId rather than by
     * document data. The result type is DeleteAllianceResult.
     */
    fun deleteSubscription(
        programId: String,
        countryId: Long,
        success: (DeleteAllianceResult) -> Unit,
        error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null,
        executeAnyway: (() -> Unit)? = null
    ) {
        // The endpoint is bound to deleteProgram, so the call does not use the subscribe or check
        // members.
        val disposable = apiClient.create(LoyaltiesData::class, LoyaltiesData::deleteProgram).deleteProgram(programId, countryId)
        scheduler.execute(disposable = PeYaSingleDisposable(
            single = disposable,
            errorHandler = errorHandler,
            success = { success(it) },
            error = { e, c, z -> error?.invoke(e, c, z) },
            executeAnyway = executeAnyway,
            ioScheduler = ioScheduler,
            threadScheduler = threadScheduler
        ))
    }

    /**
     * Fetches the pending benefits for a single program.
     */
    fun getPendingBenefits(
        programId: String,
        success: (PendingBenefitsResult) -> Unit,
        error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null,
        executeAnyway: (() -> Unit)? = null
    ) {
        // Only programId is sent. No country or document data is part of this request.
        val disposable = apiClient.create(LoyaltiesData::class, LoyaltiesData::getPendingBenefits).getPendingBenefits(programId)
        scheduler.execute(disposable = PeYaSingleDisposable(
            single = disposable,
            errorHandler = errorHandler,
            success = { success(it) },
            error = { e, c, z -> error?.invoke(e, c, z) },
            executeAnyway = executeAnyway,
            ioScheduler = ioScheduler,
            threadScheduler = threadScheduler
        ))
    }

    /**
     * Fetches the terms of one program, reported as a ProgramTermsResult.
     */
    fun getProgramTerms(
        programId: String,
        success: (ProgramTermsResult) -> Unit,
        error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null,
        executeAnyway: (() -> Unit)? = null
    ) {
        // Follows the same create-then-call pattern. The member reference passed to create names
        // the same member that is invoked right after.
        val disposable = apiClient.create(LoyaltiesData::class, LoyaltiesData::getProgramTerms).getProgramTerms(programId)
        scheduler.execute(disposable = PeYaSingleDisposable(
            single = disposable,
            errorHandler = errorHandler,
            success = { success(it) },
            error = { e, c, z -> error?.invoke(e, c, z) },
            executeAnyway = executeAnyway,
            ioScheduler = ioScheduler,
            threadScheduler = threadScheduler
        ))
    }

    /**
     * Lists programs by country, keyed by countryId alone.
     */
    fun getPrograms(
        countryId: Long,
        success: (ProgramsResult) -> Unit,
        error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null,
        executeAnyway: (() -> Unit)? = null
    ) {
        // For example, getPrograms(5, …) builds the request getPrograms(5) and delivers the
        // decoded ProgramsResult to success.
        val disposable = apiClient.create(LoyaltiesData::class, LoyaltiesData::getPrograms).getPrograms(countryId)
        scheduler.execute(disposable = PeYaSingleDisposable(
            single = disposable,
            errorHandler = errorHandler,
            success = { success(it) },
            error = { e, c, z -> error?.invoke(e, c, z) },
            executeAnyway = executeAnyway,
            ioScheduler = ioScheduler,
            threadScheduler = threadScheduler
        ))
    }

    /**
     * Lists subscriptions by country. It mirrors getPrograms but delivers a SubscriptionsResult.
     */
    fun getSubscriptions(
        countryId: Long,
        success: (SubscriptionsResult) -> Unit,
        error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null,
        executeAnyway: (() -> Unit)? = null
    ) {
        // This is the last endpoint. Its PeYaSingleDisposable is built the same way as in the
        // other methods, so a change to that wiring must be repeated in all eight methods.
        val disposable = apiClient.create(LoyaltiesData::class, LoyaltiesData::getSubscriptions).getSubscriptions(countryId)
        scheduler.execute(disposable = PeYaSingleDisposable(
            single = disposable,
            errorHandler = errorHandler,
            success = { success(it) },
            error = { e, c, z -> error?.invoke(e, c, z) },
            executeAnyway = executeAnyway,
            ioScheduler = ioScheduler,
            threadScheduler = threadScheduler
        ))
    }

}
