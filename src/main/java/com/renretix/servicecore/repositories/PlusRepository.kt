/*
 * Wraps the PlusData endpoints so that callers pass plain callbacks instead of handling reactive
 * streams. Each method follows one path: apiClient builds a PlusData proxy for a single endpoint,
 * and the returned source is wrapped with an error handler, the caller's callbacks and two RxJava
 * schedulers. The wrapper is then handed to scheduler.execute. deleteSubscription and
 * postSubscription use the single wrapper with an error handler extended by that endpoint's known
 * errors, while the three getters use the observable wrapper with the shared handler. The injected
 * collaborators are the only state, so calls do not depend on each other.
 */
package com.renretix.servicecore.repositories

import com.renretix.models.errors.ConnectionError
import com.renretix.models.models.payment.PaymentMethod
import com.renretix.models.models.plus.PlusPlan
import com.renretix.models.models.plus.SubscriptionRequest
import com.renretix.models.models.plus.SubscriptionResult
import com.renretix.models.results.PlusSubscriptionResult
import com.renretix.models.results.UnsubscribePlusResult
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.implementations.RepositoryImpl
import com.renretix.servicecore.internal.rx.PeYaObservableDisposable
import com.renretix.servicecore.internal.rx.PeYaSingleDisposable
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.servicecore.services.PlusData
import io.reactivex.Scheduler

/**
 * The task scheduler, error handler and both RxJava schedulers are passed to RepositoryImpl and
 * read back as inherited members; apiClient is the only one held here.
 */
class PlusRepository(
    scheduler: TaskScheduler,
    private val apiClient: ApiClient,
    errorHandler: ErrorHandler,
    ioScheduler: Scheduler,
    threadScheduler: Scheduler
) : RepositoryImpl(scheduler, errorHandler, ioScheduler, threadScheduler) {

    /**
     * error and executeAnyway may be null because the lambdas call them with safe calls; a failure
     * then runs no caller code, and the completion hook is skipped.
     */
    fun deleteSubscription(
        userId: Long,
        planId: Int,
        success: (UnsubscribePlusResult) -> Unit,
        error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null,
        executeAnyway: (() -> Unit)? = null
    ) {
        // getKnownErrors is looked up with the same method reference that builds the proxy, so the
        // handler gets the errors listed for deleteSubscription.
        scheduler.execute(
            PeYaSingleDisposable(
                apiClient.create(PlusData::class, PlusData::deleteSubscription).deleteSubscription(
                    userId,
                    planId
                ),
                errorHandler.withKnownErrors(apiClient.getKnownErrors(PlusData::deleteSubscription)),
                { success.invoke(it) },
                { throwable, connectionError, isOffline ->
                    error?.invoke(throwable, connectionError, isOffline)
                },
                { executeAnyway?.invoke() },
                // the boolean flag keeps its default here
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler
            )
        )
    }

    /**
     * The success callback gets only the paymentMethods list taken from the response, not the
     * response object.
     */
    fun getPaymentMethods(
        planId: Int,
        success: (List<PaymentMethod>) -> Unit,
        error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null,
        executeAnyway: (() -> Unit)? = null
    ) {
        // Unlike the delete and post calls, this passes the unextended errorHandler and sets the
        // boolean flag to true.
        scheduler.execute(
            PeYaObservableDisposable(
                apiClient.create(PlusData::class, PlusData::getPaymentMethod).getPaymentMethod(planId),
                errorHandler,
                { success(it.paymentMethods) },
                { throwable, connectionError, isOffline ->
                    error?.invoke(throwable, connectionError, isOffline)
                },
                { executeAnyway?.invoke() },
                true,
                ioScheduler,
                threadScheduler
            )
        )
    }

    /**
     * This works like getPaymentMethods, except that success receives the plans list from the
     * response.
     */
    fun getPlansByCountry(
        countryId: Long,
        success: (List<PlusPlan>) -> Unit,
        error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null,
        executeAnyway: (() -> Unit)? = null
    ) {
        scheduler.execute(
            PeYaObservableDisposable(
                apiClient.create(PlusData::class, PlusData::getPlansByCountry).getPlansByCountry(countryId),
                errorHandler,
                { success(it.plans) },
                { throwable, connectionError, isOffline ->
                    error?.invoke(throwable, connectionError, isOffline)
                },
                { executeAnyway?.invoke() },
                true,
                ioScheduler,
                threadScheduler
            )
        )
    }

    /**
     * validation defaults to false and goes unchanged to getSubscription as its third argument;
     * success receives the whole SubscriptionResult.
     */
    fun getSubscriptions(
        userId: Long,
        countryId: Long,
        validation: Boolean = false,
        success: (SubscriptionResult) -> Unit,
        error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null,
        executeAnyway: (() -> Unit)? = null
    ) {
        scheduler.execute(
            PeYaObservableDisposable(
                apiClient.create(PlusData::class, PlusData::getSubscription)
                    .getSubscription(userId, countryId, validation),
                errorHandler,
                { success(it) },
                { throwable, connectionError, isOffline ->
                    error?.invoke(throwable, connectionError, isOffline)
                },
                { executeAnyway?.invoke() },
                true,
                ioScheduler,
                threadScheduler
            )
        )
    }

    /**
     * The request object is forwarded exactly as given, and this method does not check its
     * contents.
     */
    fun postSubscription(
        subscriptionRequest: SubscriptionRequest,
        success: (PlusSubscriptionResult) -> Unit,
        error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null,
        executeAnyway: (() -> Unit)? = null
    ) {
        // This mirrors deleteSubscription, but it passes true for the flag that deleteSubscription
        // leaves at its default.
        scheduler.execute(
            PeYaSingleDisposable(
                apiClient.create(PlusData::class, PlusData::postSubscription)
                    .postSubscription(subscriptionRequest),
                errorHandler.withKnownErrors(apiClient.getKnownErrors(PlusData::postSubscription)),
                { success(it) },
                { throwable, connectionError, isOffline ->
                    error?.invoke(throwable, connectionError, isOffline)
                },
                { executeAnyway?.invoke() },
                true,
                ioScheduler,
                threadScheduler
            )
        )
    }
}
