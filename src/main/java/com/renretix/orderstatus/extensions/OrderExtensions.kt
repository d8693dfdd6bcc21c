/*
 * Maps order DTOs into what the order-status screens use: an OrderInProgress model, a filtered
 * list, a card-type code and two action flags. The flags look up the order's actions by code, and
 * filterCompletedOrders and cardType compare state against OrderState values; cardType also reads
 * the global OrderStatusFlagState switch.
 */
package com.renretix.orderstatus.extensions

import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.models.models.filter.shops.VerticalType
import com.renretix.models.models.orderstatus.OrderInProgress
import com.renretix.orderstatus.services.dtos.Order
import com.renretix.orderstatus.utils.enums.ActionCode
import com.renretix.orderstatus.utils.enums.CardType
import com.renretix.orderstatus.utils.enums.OrderState
import com.renretix.orderstatus.utils.helper.OrderStatusFlagState

fun Order.convertToOrderInProgress(): OrderInProgress {

    return OrderInProgress(
        id = this.id.toString(),
        verticalType = this.business,
        state = this.state,
        code = this.code,
        restaurantName = this.vendor,
        type = this.type
    )

}

fun List<Order>.filterCompletedOrders(): List<Order> {
    val orders = mutableListOf<Order>()
    this.forEach { order ->
        if (order.state == OrderState.COMPLETED.value && !order.isRiderReviewEnabled) {
            // Returning from the lambda skips only this order, like continue.
            return@forEach
        }
        orders.add(order)
    }
    return orders
}

val Order.cardType: Int
    get() = when {
        this.state == OrderState.IN_PROGRESS.value -> {
            CardType.ORDER_IN_PROGRESS.type
        }
        this.state == OrderState.COMPLETED.value && this.business != VerticalType.RESTAURANT.name && OrderStatusFlagState.isNewVerticalsReview -> {
            CardType.ORDER_REVIEW.type
        }
        this.state == OrderState.COMPLETED.value -> {
            CardType.RIDER_REVIEW.type
        }
        else -> {
            CardType.CANCELED_ORDER.type
        }
    }

val Order.isQrPayEnable: Boolean
    get() = actions.firstOrNull { action ->
        action.code == ActionCode.QR_PAY.value
    }?.activated ?: false

val Order.isRiderReviewEnabled: Boolean
    get() = actions.firstOrNull { action ->
        action.code == ActionCode.RIDER_REVIEW.value
    }?.activated.toNotNullable()
