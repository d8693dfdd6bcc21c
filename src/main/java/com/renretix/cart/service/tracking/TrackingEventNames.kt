/*
 * Analytics event names. Each constant carries the exact string sent as the event name.
 */
package com.renretix.cart.service.tracking

enum class TrackingEventNames(val value: String) {
    TOAST_SHOWN("toast_shown")
}
