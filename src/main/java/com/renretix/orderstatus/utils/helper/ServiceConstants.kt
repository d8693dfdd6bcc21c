/*
 * Holds relative endpoint paths; each brace placeholder must be replaced with a real order or user
 * id before the request is made.
 */
package com.renretix.orderstatus.utils.helper

internal object ServiceConstants {
    const val URL_GET_ORDER_BY_ID = "order-status/orders/{orderId}"
    const val URL_GET_ORDER_TRACKING_BY_ID = "order-status/orders/{orderId}/tracking"
    const val URL_GET_CURRENT_ORDERS_BY_USER_ID = "order-status/users/{userId}/orders"
}
