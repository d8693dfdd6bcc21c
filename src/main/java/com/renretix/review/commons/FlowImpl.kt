/*
 * Implements ReviewFlows by building each review screen's intent and launching it from an
 * Activity. The rider and verticals flows first resolve an Activity from the given Context. They
 * then start OrderReviewActivity for result with request code 145, a ReviewType and the rating's
 * value, and play a slide-up enter animation. The order flow starts RestaurantReviewActivity for
 * result with code 141, and the opinion flow starts ReviewOpinionActivity without asking for a
 * result.
 */
package com.renretix.review.commons

import android.app.Activity
import android.content.Context
import com.renretix.baseui.extensions.getActivity
import com.renretix.commons.flows.reviews.ReviewFlows
import com.renretix.review.R
import com.renretix.review.view.activities.OrderReviewActivity
import com.renretix.review.view.activities.RestaurantReviewActivity
import com.renretix.review.view.activities.ReviewOpinionActivity
import com.renretix.review.view.uimodels.ReviewType

internal class FlowImpl : ReviewFlows {
    override fun goToReviewOrder(activity: Activity, orderId: Long, orderDate: String, shopName: String, shopImage: String, reminderChannel: String, pushReceived: Boolean) {
        // Request code 141 lets the caller's onActivityResult tell this result apart from the 145
        // used by the rider and verticals flows.
        activity.startActivityForResult(RestaurantReviewActivity.getIntent(activity, orderId, orderDate, shopName, shopImage, reminderChannel), 141)
    }

    override fun goToRiderReview(context: Context, orderId: Long, initialRating: ReviewFlows.PolarRating) {
        val activity = context.getActivity()
        activity.startActivityForResult(OrderReviewActivity.getIntent(activity, orderId, initialRating.value, ReviewType.RIDER), 145)
        // Called right after starting the activity so the animation applies to that transition:
        // the new screen slides up while the caller stays still.
        activity.overridePendingTransition(R.anim.slide_in_up, R.anim.no_change)
    }

    override fun goToSeeReviewOpinion(activity: Activity, orderHash: String, orderDate: String, pushReceived: Boolean) {
        // No result is expected back from the opinion screen.
        activity.startActivity(ReviewOpinionActivity.getIntent(activity, orderHash, orderDate))
    }

    override fun goToVerticalsReview(context: Context, orderId: Long, initialRating: ReviewFlows.StarRating) {
        val activity = context.getActivity()
        activity.startActivityForResult(OrderReviewActivity.getIntent(activity, orderId, initialRating.value, ReviewType.VERTICALS), 145)
        activity.overridePendingTransition(R.anim.slide_in_up, R.anim.no_change)
    }
}
