/*
 * Delivery modes, each carrying a string value identical to its name.
 */
package com.renretix.orderstatus.utils.enums

enum class DeliveryType(val value: String) {
    OWN_DELIVERY("OWN_DELIVERY"),
    VENDOR_DELIVERY("VENDOR_DELIVERY"),
    PICKUP("PICKUP")
}
