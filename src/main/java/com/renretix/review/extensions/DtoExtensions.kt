/*
 * Converts order-status and review DTOs from the service layer into business entities, and
 * converts a review-result entity into the body sent back to the API. Nullable response fields are
 * replaced with empty strings or other fallbacks, so the entities always receive values.
 * toOrderStatus relies on the two private helpers to work out the order date and the payment
 * label.
 */
package com.renretix.review.extensions

import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.orNoSet
import com.renretix.review.businesslogic.entities.OrderReview
import com.renretix.review.businesslogic.entities.OrderStatus
import com.renretix.review.businesslogic.entities.ReviewResponsesEntity
import com.renretix.review.businesslogic.entities.ReviewResultEntity
import com.renretix.review.businesslogic.entities.SurveyCompleteEntity
import com.renretix.review.services.dtos.OrderReviewResponse
import com.renretix.review.services.dtos.OrderStatusResponse
import com.renretix.review.services.dtos.ReviewResponses
import com.renretix.review.services.dtos.ReviewResultBody
import com.renretix.review.services.dtos.SurveyCompleteResponse
import com.renretix.review.utils.enums.OrderStatusCode

/**
 * These are the prefixes getPaymentMethod puts in front of the payment id.
 */
private const val DELIVERY = "Delivery"
private const val ONLINE = "Online"


// Uses the queued step when present, otherwise the pending step.
private fun OrderStatusResponse.getOrderDate(): String {
    // If steps is null, or it holds neither code, or the chosen step has a null date, the result
    // is the empty string. A queued step wins even when a pending step comes earlier in the list.
    return (steps?.find { it.code == OrderStatusCode.QUEUED.value } ?: steps?.find { it.code == OrderStatusCode.PENDING.value })?.date ?: String.empty()
}

private fun OrderStatusResponse.getPaymentMethod(): String {
    // For example, online true with id 3 gives "Online-3", and online false gives "Delivery-3". A
    // null payment is handed to orNoSet for its fallback.
    return payment?.let { payment ->
        "${ if (payment.online) ONLINE else DELIVERY }-${payment.id}"
    }.orNoSet()
}

/**
 * description becomes comment and registeredDate becomes reviewDate. A null restaurant name or
 * logo becomes an empty string.
 */
fun OrderReviewResponse.toOrderReview(): OrderReview {
    return OrderReview(
        comment = description,
        speed = speed,
        food = food,
        service = service,
        generalScore = generalScore,
        reviewDate = registeredDate,
        restaurantName = restaurant.name ?: String.empty(),
        restaurantImage = restaurant.logo ?: String.empty()
    )
}

fun OrderStatusResponse.toOrderStatus(): OrderStatus {
    return OrderStatus(
        id = id.toNotNullable(),
        type = type ?: String.empty(),
        business = business ?: String.empty(),
        shopName = vendor?.name  ?: String.empty(),
        dateFrom = getOrderDate(),
        dateTo = deliveryAt?.to ?: String.empty(),
        paymentMethod = this.getPaymentMethod(),
        riderName = riderName ?: String.empty(),
        totalAmount = totalAmount ?: String.empty(),
        state = state ?: String.empty(),
        shopId = vendor?.id.toNotNullable()
    )
}

private fun ReviewResponsesEntity.toReviewResponse(): ReviewResponses {
    return ReviewResponses(
        promptId = this.promptId,
        chosen = this.chosen,
        createdAt = this.createdAt
    )
}

/**
 * Each response entity maps to exactly one ReviewResponses, and the order of data is kept.
 */
fun ReviewResultEntity.toReviewResult(): ReviewResultBody {
    return ReviewResultBody(
        data = this.data.map { it.toReviewResponse() }
    )
}

fun SurveyCompleteResponse.toSurveyComplete(): SurveyCompleteEntity {
    return SurveyCompleteEntity(
        data = this.data.orEmpty()
    )
}
