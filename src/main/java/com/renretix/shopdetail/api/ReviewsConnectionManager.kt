/*
 * Fetches a restaurant's reviews through a generic ConnectionManager. getReviews builds the
 * request interface, creates the call from the id, page size, offset and minimum length, and
 * passes it to executeService with the caller's callback. It returns the Disposable so the caller
 * can cancel the request.
 */
package com.renretix.shopdetail.api

import com.renretix.models.results.GetReviewsByRestaurantIDResult
import com.renretix.services.core.connection.ConnectionCallback
import com.renretix.services.core.connection.ConnectionManager
import com.renretix.services.restaurantmanager.GetReviewsByRestaurantIDInterface
import io.reactivex.disposables.Disposable

class ReviewsConnectionManager(private val connectionManager: ConnectionManager<GetReviewsByRestaurantIDResult, GetReviewsByRestaurantIDInterface>) {

    fun getReviews(restoId: Long?, max: Int, offset: Int, minLength: Int,
                   callback: ConnectionCallback<GetReviewsByRestaurantIDResult>): Disposable {
        val grbridi = connectionManager.createRequest(GetReviewsByRestaurantIDInterface::class.java)
        return connectionManager.executeService(grbridi.getReviews(restoId, max, offset, minLength), callback)
    }

}
