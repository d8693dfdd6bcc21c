/*
 * Sends app-rating requests through the shared repository plumbing. Each method builds a
 * single-response call from the API client and pairs it with an error handler given that
 * endpoint's known errors. It then hands the bundle to the task scheduler along with the io and
 * thread schedulers. The methods share only the injected collaborators.
 */
package com.renretix.servicecore.repositories

import com.renretix.models.models.app.rating.AppReviewDT
import com.renretix.models.models.app.rating.TargetingResult
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.implementations.RepositoryImpl
import com.renretix.servicecore.internal.rx.PeYaSingleDisposable
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.servicecore.services.AppRatingClient
import io.reactivex.Scheduler

class AppRatingRepository(
    scheduler: TaskScheduler,
    private val apiClient: ApiClient,
    errorHandler: ErrorHandler,
    ioScheduler: Scheduler,
    threadScheduler: Scheduler
) : RepositoryImpl(
    scheduler,
    errorHandler,
    ioScheduler,
    threadScheduler
) {

    /**
     * The targeting result reaches the caller only through success, since the method itself
     * returns Unit.
     */
    fun checkUserTargeting(
        success: (TargetingResult) -> Unit
    ) {
        scheduler.execute(PeYaSingleDisposable(
            apiClient.create(AppRatingClient::class, AppRatingClient::checkUserTargeting).checkUserTargeting(),
            errorHandler.withKnownErrors(apiClient.getKnownErrors(AppRatingClient::checkUserTargeting)),
            { success(it) },
            ioScheduler = ioScheduler,
            threadScheduler = threadScheduler
        ))
    }

    /**
     * The four arguments go in this order into one AppReviewDT body, and the empty success lambda
     * leaves the caller no signal of the outcome.
     */
    fun sendFeedback(appName: String, type: String, feedback: String, flow: String) {
        scheduler.execute(PeYaSingleDisposable(
            apiClient.create(AppRatingClient::class, AppRatingClient::sendFeedback)
                .sendFeedback(AppReviewDT(appName, type, feedback, flow)),
            errorHandler.withKnownErrors(apiClient.getKnownErrors(AppRatingClient::sendFeedback)),
            { },
            ioScheduler = ioScheduler,
            threadScheduler = threadScheduler
        ))
    }
}
