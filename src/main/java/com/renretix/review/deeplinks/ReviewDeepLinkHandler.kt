/*
 * Handles /review deep links in app, host-less and web form. It reads orderId and subject from the
 * query parameters. If a user is logged in and an order id was parsed, it routes to the rider or
 * verticals review flow by matching subject against the ReviewType values. Any other case calls
 * failedEvaluation when one is given.
 */
package com.renretix.review.deeplinks

import android.app.Activity
import com.renretix.commons.deeplinks.AppDeepLink
import com.renretix.commons.deeplinks.NoHostDeepLink
import com.renretix.commons.deeplinks.WebDeepLink
import com.renretix.commons.flows.reviews.ReviewFlows
import com.renretix.review.deeplinks.ReviewDeepLinkHelper.Companion.NO_ORDER_ID
import com.renretix.review.view.uimodels.ReviewType
import com.renretix.routing.businesslogic.handlers.BaseDeeplinkHandler

@AppDeepLink("/review")
@NoHostDeepLink("//review")
@WebDeepLink("/review")
internal class ReviewDeepLinkHandler(private val reviewFlows: ReviewFlows, private val deepLinkHelper: ReviewDeepLinkHelper) : BaseDeeplinkHandler() {

    override fun gotoActivity(source: Activity, failedEvaluation: (() -> Unit)?) {
        val orderId = deepLinkHelper.getOrderId(queryParams)
        val subject = deepLinkHelper.getSubject(queryParams)

        // NO_ORDER_ID covers both a missing and a non-numeric orderId, so either one ends in
        // failedEvaluation.
        if (userIsLogged() && orderId != NO_ORDER_ID) {
            if (subject == ReviewType.RIDER.value) {
                reviewFlows.goToRiderReview(source, orderId)
            } else if (subject == ReviewType.VERTICALS.value) {
                reviewFlows.goToVerticalsReview(source, orderId)
            } else {
                // An empty or unknown subject, for example subject=foo, lands here.
                failedEvaluation?.invoke()
            }
        } else {
            failedEvaluation?.invoke()
        }
    }
}
