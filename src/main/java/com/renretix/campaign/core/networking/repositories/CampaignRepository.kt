/*
 * Builds a one-shot request for campaign details from the API client and runs it on the scheduler
 * inherited from RepositoryImpl. The request is wrapped in a PeYaSingleDisposable together with
 * the error handler and both RX schedulers. The constructor only hands these values to the
 * superclass, so the members used here are the inherited ones. Callers must supply a success
 * callback and may add an error callback and an executeAnyway callback.
 */
package com.renretix.campaign.core.networking.repositories

import com.renretix.campaign.core.networking.services.CampaignData
import com.renretix.campaign.models.results.CampaignDetailResult
import com.renretix.models.errors.ConnectionError
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.implementations.RepositoryImpl
import com.renretix.servicecore.internal.rx.PeYaSingleDisposable
import com.renretix.servicecore.internal.scheduler.TaskScheduler

import io.reactivex.Scheduler

/**
 * Repository that fetches campaign details through [CampaignData].
 */
class CampaignRepository(
    scheduler: TaskScheduler,
    private val apiClient: ApiClient,
    errorHandler: ErrorHandler,
    ioScheduler: Scheduler,
    threadScheduler: Scheduler
) : RepositoryImpl(scheduler, errorHandler, ioScheduler, threadScheduler) {
    /**
     * Schedules the request for the details of the campaign with the given id and
     * reports the result to [success] or [error].
     */
    fun getCampaignDetail(
        campaignId: Long,
        success: (CampaignDetailResult) -> Unit,
        error: ((e: Throwable, connectionError: ConnectionError, responseGotten: Boolean) -> Unit)? = null,
        executeAnyway: (() -> Unit)? = null
    ) {
        // The success and error lambdas only forward to the caller's callbacks, and a null error
        // callback means a failure reaches no one here. The executeAnyway callback is passed over
        // unchanged, and PeYaSingleDisposable decides how the IO and thread schedulers are
        // applied.
        scheduler.execute(
            PeYaSingleDisposable(
                single = apiClient.create(CampaignData::class, CampaignData::getCampaignDetail).getCampaignDetail(campaignId),
                errorHandler = errorHandler,
                success = { campaignDetailResponse ->
                    success(campaignDetailResponse)
                },
                error = { e, c, z ->
                    error?.invoke(e, c, z)
                },
                executeAnyway = executeAnyway,
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler
            )
        )
    }
}
