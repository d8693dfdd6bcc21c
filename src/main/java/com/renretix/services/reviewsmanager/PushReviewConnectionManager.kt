/*
 * Looks up the order a review push refers to, either by order hash or by migration id. Each method
 * creates a PushReviewInterface proxy via createRequest, calls the matching query and gives that
 * Observable with the callback to executeService.
 */
package com.renretix.services.reviewsmanager

import com.renretix.models.results.PushReviewsResult
import com.renretix.services.core.connection.ConnectionCallback
import com.renretix.services.core.connection.ConnectionManager
import io.reactivex.disposables.Disposable

class PushReviewConnectionManager(private val connectionManager: ConnectionManager<PushReviewsResult, PushReviewInterface>) {

    /**
     * A null orderHash drops the hash parameter, so the request becomes plain reviews/push.
     */
    fun getReviewByHash(orderHash: String?, callback: ConnectionCallback<PushReviewsResult>): Disposable =
        connectionManager.executeService(connectionManager.createRequest(PushReviewInterface::class.java).getReviewByHash(orderHash), callback)

    fun getReviewByMigration(migrationId: Long, callback: ConnectionCallback<PushReviewsResult>): Disposable =
        connectionManager.executeService(connectionManager.createRequest(PushReviewInterface::class.java).getReviewByMigration(migrationId), callback)
}
