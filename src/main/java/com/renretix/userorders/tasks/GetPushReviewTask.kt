/*
 * Fetches one order's review state from the push-review service and turns the reply into an order
 * the list screens can show. execute picks the lookup key: a non-empty order hash wins, otherwise
 * the migration id is used. A wrapped callback builds the order with getOrder on success and
 * passes it on with the already-reviewed flag, or signals failure. The connection manager's
 * Disposable is returned so the caller can cancel the request.
 */
package com.renretix.userorders.tasks

import com.google.common.base.Strings
import com.renretix.models.models.shopping.OrdersListData
import com.renretix.models.models.shopping.Review
import com.renretix.models.results.PushReviewsResult
import com.renretix.presenters.base.Task
import com.renretix.services.core.connection.ConnectionCallback
import com.renretix.services.core.connection.ConnectionCallbackWrapper
import com.renretix.services.core.connection.ConnectionError
import com.renretix.services.core.connection.ConnectionManagerProvider
import com.renretix.services.reviewsmanager.PushReviewConnectionManager
import io.reactivex.disposables.Disposable

/**
 * Abstracts all operations needed to get a review values according to an order hash or a migration id.
 *
 * @property connectionManager The custom service wrapper.
 */
class GetPushReviewTask(managerProvider: ConnectionManagerProvider) : Task<GetPushReviewTask.RequestValues, GetPushReviewTaskCallback>() {

    private val connectionManager: PushReviewConnectionManager = managerProvider.pushReviewConnectionManager

    /**
     * Copies the shared order fields, then branches on isHasReview: a reviewed order gets the
     * rating, the message and a Review holding the per-aspect scores, while an unreviewed one gets
     * the expected delivery window instead, so only one of these groups is filled.
     */
    private fun getOrder(result: PushReviewsResult): OrdersListData {
        val order = OrdersListData()
        order.orderId = result.orderId
        order.restaurantName = result.restaurantName
        order.registeredDate = result.registeredDate
        order.shop = result.shop
        order.detailsMinimized = result.detailsMinimized
        order.setFavorite(result.isFavorite)

        if (result.isHasReview) {
            order.reviewMessage = result.description
            order.reviewRating = result.rating

            val review = Review()
            review.generalScore = result.generalScore
            review.description = result.description
            review.food = result.food
            review.service = result.service
            review.speed = result.speed
            order.review = review
        } else {
            order.deliveryExpectedFrom = result.deliveryExpectedFrom
            order.deliveryExpectedTo = result.deliveryExpectedTo
        }
        return order
    }

    private fun getPushCallback(callback: GetPushReviewTaskCallback): ConnectionCallback<PushReviewsResult> {
        return object : ConnectionCallbackWrapper<PushReviewsResult>(callback) {

            /**
             * The ConnectionError is dropped, so the caller learns only that the lookup failed.
             */
            override fun serviceDidFail(error: ConnectionError) {
                callback.onPushReviewFail()
            }

            override fun serviceDidSuccess(result: PushReviewsResult) {
                val order = getOrder(result)
                // isHasReview is passed alongside the order so the receiver need not inspect which
                // fields getOrder filled.
                callback.onPushReviewSuccess(ResponseValue(order, result.isHasReview))
            }
        }
    }

    override fun execute(requestValues: RequestValues, callback: GetPushReviewTaskCallback): Disposable {
        this.requestValues = requestValues
        this.callback = callback

        // Strings.isNullOrEmpty sends both null and empty hashes to the migration lookup; for
        // example, an empty orderHas with migrationId 42 queries by migration 42.
        return if (!Strings.isNullOrEmpty(requestValues.orderHas)) {
            connectionManager.getReviewByHash(requestValues.orderHas, getPushCallback(callback))
        } else {
            connectionManager.getReviewByMigration(requestValues.migrationId, getPushCallback(callback))
        }
    }

    /**
     * migrationId defaults to 0, and that value is what gets sent when the hash is empty and no id
     * was given.
     */
    class RequestValues(var orderHas: String, val migrationId: Long = 0) : Task.RequestValues()

    class ResponseValue(val order: OrdersListData, val isAlreadyReviewed: Boolean) : Task.ResponseValue()

}
