/*
 * Saves one hit after the request provider enriches it, then asks WorkManager to run PerseusWorker
 * once a network connection is available.
 */
package com.taltedex.perseus

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import io.reactivex.Completable

/**
 * Queues one hit in the local database and makes sure a send job is waiting for the network.
 */
class PerseusSaveHitUseCase(
    private val perseusHitsRepository: PerseusHitsRepository,
    private val perseusHitsRequestProvider: PerseusHitsRequestProvider,
    private val workManager: WorkManager
) {
    fun run(params: Map<String, String>): Completable =
        perseusHitsRepository.saveHit(perseusHitsRequestProvider.provideHit(params))
            .doOnComplete {
                // This runs only when the save completes, so a failed save queues no job and its
                // error goes to the subscriber. Under one unique name with KEEP, a send job that
                // is still pending or running is left as it is and this request is dropped, so
                // many saved hits share one job.
                workManager.enqueueUniqueWork(
                    PerseusWorker.WORKER_NAME,
                    ExistingWorkPolicy.KEEP,
                    OneTimeWorkRequest.Builder(PerseusWorker::class.java)
                        .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                        .build()
                )
            }
}
