/*
 * Sends a "rider survey loaded" tracking event for an in-progress order, with the order id, its
 * type as delivery provider, the given feedback type and a variation value picked from the order's
 * review-delay flag.
 */
package com.renretix.listadapters.homerestaurantlistadapter.viewholders.orderstatus

import com.renretix.handlers.gtmtracking.orderstatus.CompletionTrackingEnum
import com.renretix.handlers.gtmtracking.orderstatus.OrderStatusTrackingEnum
import com.renretix.models.models.orderstatus.OrderInProgress
import com.renretix.tracking.TrackingManager

object OrderInProgressTracking {

    @JvmStatic
    fun surveyLoaded(orderInProgress: OrderInProgress, feedbackType: String) {
        val reviewDelayFlag = orderInProgress.reviewDelayFlag
        // The flag's value is used only for "LOGISTIC" orders whose flag is enabled. A null flag
        // makes the check false, so those orders, like all other types, report the default value.
        val variation: String? =
            if (orderInProgress.type == "LOGISTIC" && reviewDelayFlag?.enabled == true) {
                reviewDelayFlag.value
            } else {
                CompletionTrackingEnum.DEFAULT.value
            }

        TrackingManager.createEvent((CompletionTrackingEnum.EVENT_RIDER_SURVEY_LOADED.value))
                .addProperty(CompletionTrackingEnum.VAR_VARIATION.value, variation)
                .addProperty(OrderStatusTrackingEnum.VAR_ORDER_ID.value, orderInProgress.id)
                .addProperty(OrderStatusTrackingEnum.VAR_DELIVERY_PROVIDER.value, orderInProgress.type)
                .addProperty(CompletionTrackingEnum.VAR_FEEDBACK_TYPE.value, feedbackType)
                .send()
    }

}
