/*
 * String values sent as a chat event's origin property.
 */
package com.renretix.handlers.gtmtracking.orderstatus.chat

enum class ORIGIN_CHAT(val value: String) {
    ORDER_STATUS("order_status"),
    SHOP_LIST("shop_list")
}
