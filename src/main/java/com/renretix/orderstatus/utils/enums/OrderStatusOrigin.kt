/*
 * Origins with lowercase string values; CHALLENGES maps to "orderstatus", so value and name do not
 * always match.
 */
package com.renretix.orderstatus.utils.enums

enum class OrderStatusOrigin(val origing: String) {
    CONFIRMATION("order_confirmation"),
    SHOP_LIST("shop_list"),
    FIXED_FOOTER("fixed_footer"),
    PUSH("push"),
    OFERTON("oferton"),
    CHAT("chat"),
    CHALLENGES("orderstatus"),
    LAUNCHER("launcher")
}
