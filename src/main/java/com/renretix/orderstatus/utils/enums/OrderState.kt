/*
 * Order lifecycle states whose string values repeat the constant names exactly.
 */
package com.renretix.orderstatus.utils.enums

enum class OrderState(val value: String) {
    PENDING("PENDING"),
    IN_PROGRESS("IN_PROGRESS"),
    COMPLETED("COMPLETED"),
    ABORTED("ABORTED"),
    ERROR("ERROR")
}
