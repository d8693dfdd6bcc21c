/*
 * Reads named entries from a tracked event's data map.
 */
package com.renretix.quix.infrastructure.extensions

import com.renretix.models.extensions.empty
import com.renretix.tracking.internal.TrackedEvent

private const val ACTION = "action"
private const val SHOP_LIST_BUSINESS_TYPE = "shopListBusinessType"
private const val ORDER_IN_PROGRESS = "orderInProgress"

/**
 * A missing key gives an empty string; other values give their toString.
 */
internal fun TrackedEvent.findAction(): String {
    return (data[ACTION] ?: String.empty()).toString()
}

/**
 * Reads the shop list business type, or an empty string if it is absent.
 */
internal fun TrackedEvent.findDetail(): String {
    return (data[SHOP_LIST_BUSINESS_TYPE] ?: String.empty()).toString()
}

/**
 * A present null value stringifies to "null", so it also counts as in progress.
 */
internal fun TrackedEvent.hasOrderInProgress(): Boolean {
    return data.containsKey(ORDER_IN_PROGRESS)
            && data[ORDER_IN_PROGRESS].toString().isNotEmpty()
}
