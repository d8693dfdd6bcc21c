/*
 * Callbacks the review screens fire for analytics, each taking a possibly null OrderStatus and
 * ratings and options as strings; the isRiderReview flag picks the rider or general review labels
 * where it is taken.
 */
package com.renretix.review.businesslogic.tracking

import com.renretix.review.businesslogic.entities.OrderStatus

interface TrackingEvent {

    fun feedbackCancelled(order: OrderStatus?, rating: String, feedbackOption: String, isRiderReview: Boolean)

    /**
     * This callback has no isRiderReview flag; it only applies to rider reviews.
     */
    fun feedbackLateSelected(order: OrderStatus?, rating: String, riderFeedback: String?, riderLate: String)

    fun feedbackLoaded(order: OrderStatus?, isRiderReview: Boolean)

    fun feedbackOptionsLoaded(order: OrderStatus?, rating: String, isRiderReview: Boolean)

    fun feedbackSelected(order: OrderStatus?, rating: String, feedbackOption: String, isRiderReview: Boolean)

    fun feedbackSubmitted(order: OrderStatus?, rating: String, feedbackOption: String, riderLate: String, isRiderReview: Boolean)

    fun onlineHelpClicked(order: OrderStatus?)

}
