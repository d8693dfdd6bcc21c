/*
 * Tracking values for order states, with "(not set)" used for any unmatched state.
 */
package com.renretix.handlers.gtmtracking.orderstatus.chat

enum class ORDER_IN_PROGRESS(val value: String) {
    DISPATCHED("dispatched, logistic"),
    ARRIVED("arrived, logistic"),
    REJECTED("rejected, logistic"),
    NOT_SET("(not set)")
}
