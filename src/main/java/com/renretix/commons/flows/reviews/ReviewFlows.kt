/*
 * Review navigation contract covering order reviews, viewing a review opinion, and rider or
 * verticals ratings, with two enums that map rating ints to states.
 */
package com.renretix.commons.flows.reviews

import android.app.Activity
import android.content.Context

interface ReviewFlows {

    fun goToReviewOrder(
        activity: Activity,
        orderId: Long,
        orderDate: String,
        shopName: String,
        shopImage: String,
        reminderChannel: String,
        pushReceived: Boolean
    )

    fun goToSeeReviewOpinion(activity: Activity, orderHash: String, orderDate: String, pushReceived: Boolean)

    /**
     * Omitting initialRating passes NO_SELECTED, whose value is 0.
     */
    fun goToRiderReview(
        context: Context,
        orderId: Long,
        initialRating: PolarRating = PolarRating.NO_SELECTED
    )

    fun goToVerticalsReview(
        context: Context,
        orderId: Long,
        initialRating: StarRating = StarRating.NO_SELECTED
    )

    /**
     * Two-way rating whose values are 0, 1 and -1.
     */
    enum class PolarRating(val value: Int) {
        NO_SELECTED(0),
        POSITIVE(1),
        NEGATIVE(-1);

        companion object {
            /**
             * Scans values() in order; an int with no match, such as 2, yields NO_SELECTED instead
             * of throwing.
             */
            fun getRating(state: Int): PolarRating {
                return values().firstOrNull { it.value == state } ?: NO_SELECTED
            }
        }
    }

    enum class StarRating(val value: Int) {
        NO_SELECTED(0),
        ONE_STAR(1),
        TWO_STAR(2),
        THREE_STAR(3),
        FOUR_STAR(4),
        FIVE_STAR(5);

        companion object {
            /**
             * Same lookup: 3 gives THREE_STAR, while 6 or -1 gives NO_SELECTED.
             */
            fun getRating(state: Int): StarRating {
                return values().firstOrNull { it.value == state } ?: NO_SELECTED
            }
        }
    }
}
