/*
 * Derives display strings and on/off flags from an OrderStatusResponse. Most members take the
 * first step whose state equals the in-progress value, or the first action with a given code. The
 * flags read that action's activated field and fall back to false when the action is absent.
 * Delivery-window values parse timestamps with one fixed pattern and format them as times. Members
 * keep no state, so they can be called in any order.
 */
package com.renretix.orderstatus.extensions

import com.renretix.commons.util.extensions.toDate
import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.commons.util.extensions.toTime
import com.renretix.commons.util.extensions.getDiffInMinutes
import com.renretix.models.extensions.notNull
import com.renretix.models.models.filter.shops.VerticalType
import com.renretix.orderstatus.services.dtos.OrderStatusResponse
import com.renretix.orderstatus.utils.enums.ActionCode
import com.renretix.orderstatus.utils.enums.OrderState
import com.renretix.orderstatus.utils.enums.OrderStepCode
import java.util.Date

private const val PAYMENT_ONLINE = "Online"
private const val PAYMENT_DELIVERY = "Delivery"
internal val OrderStatusResponse.canceledOrderDescription: String
    get() {
        // With no in-progress step, or no incidents on it, the result is an empty string.
        val currentStep = this.steps.firstOrNull { it.state == OrderState.IN_PROGRESS.value }
        return currentStep?.incidents?.firstOrNull()?.description.orEmpty()
    }

internal val OrderStatusResponse.deliveryTimeRange: String
    get() {
        // If a bound fails to parse, its side of the range is rendered as the text null, giving
        // for example "null - 14:30" in place of two times.
        val dateFromDelivery = deliveryAt?.from.toNotNullable().toDate("yyyy-MM-dd'T'HH:mm:ssZ")?.toTime()
        val dateToDelivery = deliveryAt?.to.toNotNullable().toDate("yyyy-MM-dd'T'HH:mm:ssZ")?.toTime()

        return "$dateFromDelivery - $dateToDelivery"
    }

internal val OrderStatusResponse.orderDate: String
    get() {
        // Prefers the queued step's date and falls back to the pending step; the result is empty
        // when neither exists or the date is null.
        val step = this.steps.firstOrNull { it.code == OrderStepCode.QUEUED.value }
            ?: this.steps.firstOrNull { it.code == OrderStepCode.PENDING.value }
        return step?.date ?: ""
    }

internal val OrderStatusResponse.orderIcon: String
    get() {
        val currentStep = this.steps.firstOrNull { it.state == OrderState.IN_PROGRESS.value }
        return currentStep?.icon ?: ""
    }

internal val OrderStatusResponse.orderInProgress: String
    get() {
        val step = this.steps.firstOrNull { it.state == OrderState.IN_PROGRESS.value }
        // A missing in-progress step puts the literal null in the middle, as in "state,null,type".
        return "$state,${step?.code},$type"
    }

internal val OrderStatusResponse.orderStatusTime: String
    get() {
        val step = this.steps.firstOrNull { it.state == OrderState.IN_PROGRESS.value }
        return step?.date ?: ""
    }

internal val OrderStatusResponse.paymentMethodSelected: String
    get() = payment?.let { (if (it.online) PAYMENT_ONLINE else PAYMENT_DELIVERY) + "-" + it.id } ?: "(not set)"
internal val OrderStatusResponse.rangeTime: String
    get() {
        // Same computation and output as deliveryTimeRange.
        val dateFrom = deliveryAt?.from.toNotNullable().toDate("yyyy-MM-dd'T'HH:mm:ssZ")?.toTime()
        val dateTo = deliveryAt?.to.toNotNullable().toDate("yyyy-MM-dd'T'HH:mm:ssZ")?.toTime()
        return "$dateFrom - $dateTo"
    }

/**
 * Takes the first non-empty sendBirdId among the rider chat action's params, and is empty when
 * that action or any such param is missing.
 */
internal val OrderStatusResponse.sendBirdId: String
    get() = actions.firstOrNull { it.code == ActionCode.RIDER_CHAT.value }
        ?.params?.firstOrNull { it.sendBirdId.isNotEmpty() }?.sendBirdId ?: ""

internal val OrderStatusResponse.timeDiffOrderTimeMax: String
    get() = deliveryAt?.to?.toDate("yyyy-MM-dd'T'HH:mm:ssZ")?.getDiffInMinutes(Date()).toString()
internal val OrderStatusResponse.vendorPhone: String
    get() = vendor?.phones?.firstOrNull() ?: ""

internal fun OrderStatusResponse.isChatEnabled(): Boolean {
    return this.actions.firstOrNull { it.code == ActionCode.RIDER_CHAT.value }?.activated ?: false
}

internal fun OrderStatusResponse.isCourierVertical(): Boolean {
    // Compares against the enum constant's name, so the match is case-sensitive.
    return this.business == VerticalType.COURIER.name
}

internal fun OrderStatusResponse.isMapEnabled(): Boolean {
    return this.actions.firstOrNull { it.code == ActionCode.TRACKING_MAP.value }?.activated ?: false
}

internal fun OrderStatusResponse.isOrderDetailEnabled(): Boolean {
    return this.actions.firstOrNull { it.code == ActionCode.ORDER_DETAILS.value }?.activated ?: false
}

internal fun OrderStatusResponse.isPhoneEnabled(): Boolean {
    val currentStep = this.steps.firstOrNull { it.state == OrderState.IN_PROGRESS.value }
    // With no in-progress step, both code checks pass, so the result then depends only on the
    // vendor having a phone.
    return vendor?.phones.isNullOrEmpty().not() &&
        currentStep?.code != OrderStepCode.QUEUED.value &&
        currentStep?.code != OrderStepCode.PENDING.value
}

internal fun OrderStatusResponse.isRestaurantVertical(): Boolean {
    return this.business == VerticalType.RESTAURANT.name
}

/**
 * Unlike the other action checks, this one ignores the action's activated field.
 */
internal fun OrderStatusResponse.shouldShowQrPay() = actions.firstOrNull { it.code == ActionCode.QR_PAY.value }.notNull()
