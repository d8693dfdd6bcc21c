/*
 * Action identifiers, each constant carrying its own name as string value.
 */
package com.renretix.orderstatus.utils.enums

enum class ActionCode(val value: String) {
    RIDER_CHAT("RIDER_CHAT"),
    TRACKING_MAP("TRACKING_MAP"),
    ORDER_DETAILS("ORDER_DETAILS"),
    RIDER_REVIEW("RIDER_REVIEW"),
    QR_PAY("QR_PAY")
}
