/*
 * Tracks that a user's subscription list was loaded, with its origin and a position.
 */
package com.renretix.loyalties.tracking.wrappers

import com.renretix.models.results.ProgramSubscriptionResult

interface SubscriptionsListTrackingWrapper {
    fun trackSubscriptionsListLoaded(
        userId: Long,
        subscriptions: List<ProgramSubscriptionResult>,
        subscriptionListOrigin: String,
        position: Int
    )
}
