/*
 * Endpoint path templates where {orderId} marks where an order id goes.
 */
package com.renretix.chat.services.network

object ServiceConstants {
    const val GET_CHANNEL = "/api/tracking/orders/{orderId}/customer_chat"
    const val URL_GET_ORDER_BY_ID = "order-status/orders/{orderId}"
}
