/*
 * Sends review analytics events: each callback creates a named event through
 * TrackingManager.createEvent, fills its properties inside apply and calls send once they are all
 * added. Most callbacks start from the shared map built by addCommonParams and add their own
 * fields on top, while onlineHelpClicked builds its own property set. Value formatting is
 * delegated to TrackingMapper, and missing values are replaced with the orNoSet fallback. Apart
 * from the mapper the class keeps no state between calls.
 */
package com.renretix.review.businesslogic.tracking

import com.renretix.models.extensions.orNoSet
import com.renretix.review.businesslogic.entities.OrderStatus
import com.renretix.review.businesslogic.managers.TrackingMapper
import com.renretix.tracking.TrackingManager
import com.renretix.tracking.core.Event

internal class TrackingEventImpl(
    private val mapper: TrackingMapper
) : TrackingEvent {

    /**
     * orderId and shopId come out null when order itself is null, because orNoSet is only reached
     * through ?.; shopName calls orNoSet on the nullable value, so it gets the fallback instead.
     * riderId is always the NOT_SET text.
     */
    private fun addCommonParams(order: OrderStatus?, isRiderReview: Boolean) = mapOf(
        ORDER_ID to order?.id?.orNoSet(),
        RIDER_ID to NOT_SET,
        SHOP_ID to order?.shopId?.orNoSet(),
        SHOP_NAME to order?.shopName.orNoSet(),
        BUSINESS_TYPE to mapper.getBusinessType(order?.business?.orNoSet()),
        DELIVERY_PROVIDER to mapper.getDeliveryProvider(order?.type?.orNoSet()),
        FEEDBACK_TYPE to mapper.getFeedbackType(isRiderReview)
    )

    override fun feedbackCancelled(order: OrderStatus?, rating: String, feedbackOption: String, isRiderReview: Boolean) {
        TrackingManager.createEvent(FEEDBACK_CANCELLED).apply {
            addProperties(addCommonParams(order, isRiderReview))
            addProperty(RATING_SELECTED, rating.orNoSet())
            addProperty(FEEDBACK_OPTION, feedbackOption.orNoSet())
        }.send()
    }

    override fun feedbackLateSelected(order: OrderStatus?, rating: String, riderFeedback: String?, riderLate: String) {
        TrackingManager.createEvent(FEEDBACK_LATE_SELECTED).apply {
            // The flag is fixed to true, so feedbackType is always the rider value for this event.
            addProperties(addCommonParams(order, true))
            addProperty(RIDER_RATING, rating.orNoSet())
            addProperty(RIDER_FEEDBACK, riderFeedback.orNoSet())
            addProperty(RIDER_LATE, riderLate.orNoSet())
        }.send()
    }

    override fun feedbackLoaded(order: OrderStatus?, isRiderReview: Boolean) {
        TrackingManager.createEvent(FEEDBACK_LOADED).apply {
            addProperties(addCommonParams(order, isRiderReview))
            // origin is "rider_review" for rider reviews and "review" otherwise.
            addProperty(ORIGIN, mapper.getOrigin(isRiderReview))
        }.send()
    }

    override fun feedbackOptionsLoaded(order: OrderStatus?, rating: String, isRiderReview: Boolean) {
        TrackingManager.createEvent(FEEDBACK_OPTIONS_LOADED).apply {
            addProperties(addCommonParams(order, isRiderReview))
            addProperty(ORIGIN, mapper.getOrigin(isRiderReview))
            addProperty(RATING_SELECTED, rating.orNoSet())
        }.send()
    }

    override fun feedbackSelected(order: OrderStatus?, rating: String, feedbackOption: String, isRiderReview: Boolean) {
        TrackingManager.createEvent(FEEDBACK_SELECTED).apply {
            addProperties(addCommonParams(order, isRiderReview))
            addProperty(RATING_SELECTED, rating.orNoSet())
            addProperty(FEEDBACK_OPTION, feedbackOption.orNoSet())
        }.send()
    }

    override fun feedbackSubmitted(order: OrderStatus?, rating: String, feedbackOption: String, riderLate: String, isRiderReview: Boolean) {
        TrackingManager.createEvent(FEEDBACK_SUBMITTED).apply {
            addProperties(addCommonParams(order, isRiderReview))
            addProperty(RATING_SELECTED, rating.orNoSet())
            addProperty(FEEDBACK_OPTION, feedbackOption.orNoSet())
            // riderLate is only attached for rider reviews; a blank value is sent as "N/A".
            if (isRiderReview) {
                addProperty(RIDER_LATE, mapper.getRiderLate(riderLate))
            }
        }.send()
    }

    /**
     * Origin is fixed to rider_review here whatever the review type, and paymentMethod is sent as
     * is, possibly null.
     */
    override fun onlineHelpClicked(order: OrderStatus?) {
        TrackingManager.createEvent(ONLINE_HELP_CLICKED).apply {
            addProperty(SHOP_ID, order?.shopId?.orNoSet())
            addProperty(ORDER_ID, order?.id?.orNoSet())
            addProperty(ORIGIN, RIDER_REVIEW)
            addProperty(PAYMENT_METHOD_SELECTED, order?.paymentMethod)
            // The mapper joins state and type as "state, type".
            addProperty(ORDER_IN_PROGRESS, mapper.getOrderInProgress(order?.state, order?.type?.orNoSet()))
            addProperty(CART_VALUE, order?.totalAmount?.orNoSet())
            addProperty(ORDER_DATE, order?.dateTo?.orNoSet())
            addProperty(BUSINESS_TYPE, mapper.getBusinessType(order?.business?.orNoSet()))
            // A missing dateTo is passed as an empty string because getTimeDiffOrderTimeMax takes
            // a non-null String; the mapper sends "0" when it cannot get a date from it.
            addProperty(TIME_DIFF_ORDER_TIME_MAX, mapper.getTimeDiffOrderTimeMax(order?.dateTo.orEmpty()))
        }.send()

    }

    companion object {

        /**
         * Property keys are camelCase, while event names such as FEEDBACK_CANCELLED below are
         * snake_case.
         */
        private const val BUSINESS_TYPE = "businessType"
        private const val CART_VALUE = "cartValue"
        private const val DELIVERY_PROVIDER = "deliveryProvider"
        private const val FEEDBACK_CANCELLED = "feedback_cancelled"
        private const val FEEDBACK_LATE_SELECTED = "feedback_late_selected"
        private const val FEEDBACK_LOADED = "feedback_loaded"
        private const val FEEDBACK_OPTION = "feedbackOption"
        private const val FEEDBACK_OPTIONS_LOADED = "feedback_options_loaded"
        private const val FEEDBACK_SELECTED = "feedback_selected"
        private const val FEEDBACK_SUBMITTED = "feedback_submitted"
        private const val FEEDBACK_TYPE = "feedbackType"
        /**
         * Sent as riderId in every event built from addCommonParams.
         */
        private const val NOT_SET = "(not set)"
        private const val ONLINE_HELP_CLICKED = "online_help_clicked"
        private const val ORDER_DATE = "orderDate"
        private const val ORDER_ID = "orderId"
        private const val ORDER_IN_PROGRESS = "orderInProgress"
        private const val ORIGIN = "origin"
        private const val PAYMENT_METHOD_SELECTED = "paymentMethodSelected"
        private const val RATING_SELECTED = "ratingSelected"
        private const val RIDER_FEEDBACK = "riderFeedback"
        private const val RIDER_ID = "riderId"
        private const val RIDER_LATE = "riderLate"
        private const val RIDER_RATING = "riderRating"
        /**
         * Same text as the mapper's rider origin, so onlineHelpClicked reports the same origin as
         * getOrigin(true).
         */
        private const val RIDER_REVIEW = "rider_review"
        private const val SHOP_ID = "shopId"
        private const val SHOP_NAME = "shopName"
        private const val TIME_DIFF_ORDER_TIME_MAX = "timeDiffOrderTimeMax"
    }
}
