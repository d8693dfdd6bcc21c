/*
 * Turns raw order fields into the string values sent with review tracking events, using orNoSet as
 * the fallback when a field is missing. It holds no state; each method maps its inputs
 * independently.
 */
package com.renretix.review.businesslogic.managers

import com.renretix.commons.util.extensions.getDiffInMinutes
import com.renretix.commons.util.extensions.toDate
import com.renretix.models.extensions.orNoSet
import com.renretix.models.extensions.toLowerRoot

import java.util.Date

internal class TrackingMapper {

    internal fun getBusinessType(verticalType: String?) = verticalType?.toLowerRoot().orNoSet()

    internal fun getDeliveryProvider(deliveryType: String?) = deliveryType?.toLowerRoot().orNoSet()

    /**
     * Both parts are always joined with ", ", even when one or both fall back to the orNoSet
     * value.
     */
    internal fun getOrderInProgress(state: String?, type: String?) = state.orNoSet() + ", " + type.orNoSet()

    /**
     * Empty or whitespace-only input is reported as "N/A".
     */
    internal fun getRiderLate(riderLate: String) = riderLate.ifBlank { NOT_APPLICABLE }

    /**
     * If strDateTo cannot be turned into a Date the result is "0"; now can be passed in to fix the
     * reference time.
     */
    internal fun getTimeDiffOrderTimeMax(strDateTo: String, now: Date = Date()): String {
        return (strDateTo.toDate("yyyy-MM-dd'T'HH:mm:ss'Z'")?.getDiffInMinutes(now) ?: 0).toString()
    }

    internal fun getFeedbackType(isRiderReview: Boolean): String =
        if (isRiderReview) RIDER else NEW_VERTICALS

    internal fun getOrigin(isRiderReview: Boolean): String =
        if (isRiderReview) RIDER_REVIEW else REVIEW

    companion object {

        private const val NEW_VERTICALS = "new_verticals"
        private const val NOT_APPLICABLE = "N/A"
        private const val REVIEW = "review"
        private const val RIDER = "rider"
        private const val RIDER_REVIEW = "rider_review"
    }
}
