/*
 * Two delivery kinds, each carrying its own name as its string value.
 */
package com.renretix.review.utils.enums

enum class DeliveryType(val value: String) {
    OWN_DELIVERY("OWN_DELIVERY"),
    VENDOR_DELIVERY("VENDOR_DELIVERY")
}
