/*
 * Turns three banner and news-feed API calls into callback-style methods. Each method asks
 * apiClient for a BannersData request and wraps it in PeYaSingleDisposable with the inherited
 * errorHandler and the IO and thread schedulers. It then hands the wrapper to the inherited
 * TaskScheduler to run. A result goes to the success callback, and a failure goes to the optional
 * error callback.
 */
package com.renretix.servicecore.repositories

import com.renretix.models.errors.ConnectionError
import com.renretix.models.models.banner.LauncherBannerResponse
import com.renretix.models.models.newsfeed.NewsFeedResponse
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.implementations.RepositoryImpl
import com.renretix.servicecore.internal.rx.PeYaSingleDisposable
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.servicecore.services.BannersData
import io.reactivex.Scheduler

/**
 * Only apiClient is kept here; the other constructor arguments go to RepositoryImpl, which
 * provides the scheduler, errorHandler, ioScheduler and threadScheduler used below.
 */
class BannersRepository(
        scheduler: TaskScheduler,
        private val apiClient: ApiClient,
        errorHandler: ErrorHandler,
        ioScheduler: Scheduler,
        threadScheduler: Scheduler
) : RepositoryImpl(scheduler, errorHandler, ioScheduler, threadScheduler) {

    /**
     * filterId and slotId are sent to getBanners unchanged, and the whole LauncherBannerResponse
     * reaches success.
     */
    fun getBanners(
            filterId: Long,
            slotId: Int,
            success: (LauncherBannerResponse) -> Unit,
            error: ((throwable: Throwable?, errorType: ConnectionError?, errorsNeedInternet: Boolean?) -> Unit)? = null,
            executeAnyway: (() -> Unit)? = null
    ) {
        // If error is null, the error lambda does nothing, so the failure never reaches the caller
        // through this method.
        scheduler.execute(PeYaSingleDisposable(
                apiClient.create(BannersData::class, BannersData::getBanners)
                        .getBanners(filterId, slotId),
                errorHandler, {
            success(it)
        }, { t, e, i ->
            error?.invoke(t, e, i)
        }, executeAnyway, false,
                ioScheduler, threadScheduler))
    }

    /**
     * Same flow as getBanners, keyed only by filterId, returning the whole NewsFeedResponse.
     */
    fun getNewsFeedBanners(filterId: Long,
                           success: (NewsFeedResponse) -> Unit,
                           error: ((throwable: Throwable?, errorType: ConnectionError?, errorsNeedInternet: Boolean?) -> Unit)? = null,
                           executeAnyway: (() -> Unit)? = null) {
        scheduler.execute(PeYaSingleDisposable(
                apiClient.create(BannersData::class, BannersData::getNewsFeedBanners)
                        .getNewsFeedBanners(filterId),
                errorHandler, {
            success(it)
        }, { t, e, i ->
            error?.invoke(t, e, i)
        }, executeAnyway, false,
                ioScheduler, threadScheduler))
    }

    fun getNewsFeedState(
            filterId: Long,
            success: (Boolean) -> Unit,
            error: ((throwable: Throwable?, errorType: ConnectionError?, errorsNeedInternet: Boolean?) -> Unit)? = null,
            executeAnyway: (() -> Unit)? = null
    ) {
        scheduler.execute(PeYaSingleDisposable(
                apiClient.create(BannersData::class, BannersData::getNewsFeedState)
                        .getNewsFeedState(filterId),
                errorHandler, {
            // Only the hasBanners flag of the response reaches the caller.
            success(it.hasBanners)
        }, { t, e, i ->
            error?.invoke(t, e, i)
        }, executeAnyway, false,
                ioScheduler, threadScheduler))
    }
}
