/*
 * Derives display values from an OrderResponse for chat code: vendor and user names, order dates
 * and times, and whether the rider chat and QR pay actions are activated. Each value is found by
 * scanning the order's steps or actions for a matching code. When nothing matches, it falls back
 * to an empty string, false or a default name.
 */
package com.renretix.chat.extensions

import com.renretix.chat.kotlinextensions.toNotNullable
import com.renretix.chat.services.dtos.OrderResponse
import com.renretix.orderstatus.utils.enums.ActionCode
import com.renretix.orderstatus.utils.enums.OrderState
import com.renretix.orderstatus.utils.enums.OrderStepCode
import com.renretix.commons.util.extensions.getDiffInMinutes
import com.renretix.commons.util.extensions.toDate
import com.renretix.commons.util.extensions.toTime
import java.util.Date

const val DEFAULT_USER_NAME = "RenreTix"

val OrderResponse.vendorId: Long?
    get() = vendor?.id

val OrderResponse.vendorName: String?
    get() = vendor?.name

// Date of the queued step, falling back to the pending step when there is no queued one
val OrderResponse.orderDate: String
    get() = (this.steps.firstOrNull { it.code == OrderStepCode.QUEUED.value }
        ?: this.steps.firstOrNull { it.code == OrderStepCode.PENDING.value })?.date
        ?: ""

/**
 * Falls back to DEFAULT_USER_NAME when either the user or the first name is null.
 */
val OrderResponse.userName: String
    get() = this.user?.firstName ?: DEFAULT_USER_NAME

val OrderResponse.orderInProgress: String
    get() {
        val code = steps.firstOrNull { it.state == OrderState.IN_PROGRESS.value }?.code
        // If no step is in progress, code is null and the middle part reads "null".
        return "$state,$code,$type"
    }

val OrderResponse.isChatEnable: Boolean
    get() {
        val ridChatAction = this.actions.firstOrNull { it.code == ActionCode.RIDER_CHAT.value }
        return ridChatAction?.activated ?: false
    }

val OrderResponse.timeDiffOrderTimeMax: String
    get() {
        // When deliveryAt, its to value or the parsed date is null, the whole chain yields null,
        // and toString() then returns the text "null".
        val timeFormat = this.deliveryAt?.to?.toDate("yyyy-MM-dd'T'HH:mm:ssZ")?.getDiffInMinutes(
            Date()
        ).toString()
        return timeFormat
    }

fun OrderResponse.getSendBirdId(): String {
    val ridChatAction = this.actions.firstOrNull { it.code == ActionCode.RIDER_CHAT.value }
    // Returns an empty string when there is no rider chat action, it has no params, or every param
    // has an empty id.
    return ridChatAction?.params?.firstOrNull { it.sendBirdId.isNotEmpty() }?.sendBirdId ?: ""
}

fun OrderResponse.isChatEnabled(): Boolean {
    val ridChatAction = this.actions.firstOrNull { it.code == ActionCode.RIDER_CHAT.value }
    return ridChatAction?.activated ?: false
}

val OrderResponse.isQrPayEnable: Boolean
    get() {
        val qrAction = this.actions.firstOrNull { it.code == ActionCode.QR_PAY.value }
        return qrAction?.activated ?: false
    }

val OrderResponse.promisedDeliveryTime: String
    get() {
        val formatedDateTo = deliveryAt?.from.toNotNullable().toDate("yyyy-MM-dd'T'HH:mm:ssZ")?.toTime()
        val formatedDateFrom = deliveryAt?.to.toNotNullable().toDate("yyyy-MM-dd'T'HH:mm:ssZ")?.toTime()
        // The result reads the from time, then the to time. A null bound is turned into an empty
        // string before parsing, and a date that yields null prints as "null".
        return "$formatedDateTo - $formatedDateFrom"
    }
