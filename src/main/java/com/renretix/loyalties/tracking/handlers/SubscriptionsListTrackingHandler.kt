/*
 * Reports one analytics event when the subscriptions list loads. It builds a property map with the
 * user id as a string, the "not_set" order placeholder, a tab name taken from the pager position,
 * the program ids joined by commas and the list origin, then passes it to pushData with
 * SUBSCRIPTION_LIST_LOADED. Nothing is kept between calls.
 */
package com.renretix.loyalties.tracking.handlers

import com.renretix.handlers.gtmtracking.gtmhandlers.BaseGTMHandler
import com.renretix.loyalties.tracking.wrappers.SubscriptionsListTrackingWrapper
import com.renretix.models.results.ProgramSubscriptionResult
import com.renretix.tracking.core.Events
import javax.inject.Inject

@Deprecated(message = "Move to tracking lib")
class SubscriptionsListTrackingHandler @Inject constructor() : BaseGTMHandler(),
    SubscriptionsListTrackingWrapper {
    override fun trackSubscriptionsListLoaded(
        userId: Long,
        subscriptions: List<ProgramSubscriptionResult>,
        subscriptionListOrigin: String,
        position: Int
    ) {
        val properties = hashMapOf<String, Any>()
        properties[USER_ID] = userId.toString()
        properties[USER_TOTAL_ORDERS] = NOT_SET
        properties[SUBSCRIPTION_TAB] = getTabFromPosition(position)
        // The ids are joined by hand: programs with ids 3 and 7 give "3,7", and an entry whose
        // program is null adds the text "null".
        val stringBuilder = StringBuilder()
        var index = 0
        subscriptions.forEach {
            index++
            stringBuilder.append(it.program?.id)
            // index is raised before this check, so the last item has index equal to size and gets
            // no trailing comma.
            if (index != subscriptions.size) {
                stringBuilder.append(COMA)
            }
        }
        // An empty list sends "no_subscriptions", not an empty string.
        if (subscriptions.isEmpty()) {
            stringBuilder.append(NO_SUBSCRIPTIONS)
        }
        properties[SUBSCRIPTION] = stringBuilder.toString()
        properties[ORIGIN] = subscriptionListOrigin
        pushData(
            properties,
            Events.SUBSCRIPTION_LIST_LOADED
        )
    }

    /**
     * Position 0 maps to "available" and 1 to "subscribed"; any other value, negatives included,
     * gives "not_set".
     */
    private fun getTabFromPosition(position: Int): String {
        return when (position) {
            0 -> AVAILABLE
            1 -> SUBSCRIBED
            else -> NOT_SET
        }
    }

    companion object {
        const val USER_ID = "userId"
        const val USER_TOTAL_ORDERS = "userTotalOrders"
        const val SUBSCRIPTION_TAB = "subscriptionTab"
        const val NOT_SET = "not_set"
        /**
         * The key sent is "subscriptionListOrigin", not "origin".
         */
        const val ORIGIN = "subscriptionListOrigin"
        const val AVAILABLE = "available"
        const val SUBSCRIBED = "subscribed"
        const val SUBSCRIPTION = "subscription"
        const val NO_SUBSCRIPTIONS = "no_subscriptions"
        const val COMA = ","
    }
}
