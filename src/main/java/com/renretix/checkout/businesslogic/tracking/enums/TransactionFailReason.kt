/*
 * Why a pre-order transaction failed. desc is the tracked string.
 */
package com.renretix.checkout.businesslogic.tracking.enums

enum class TransactionFailReason(val desc: String) {
    UNAVAILABLE_DELIVERY_TIME("unavailable_delivery_time")
}
