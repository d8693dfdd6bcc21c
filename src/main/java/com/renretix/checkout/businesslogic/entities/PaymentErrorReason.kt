package com.renretix.checkout.businesslogic.entities

/** Rejection reasons the backend sets on a credit card (rejectedReason). */
enum class PaymentErrorReason(val reason: String) {
    INSUFFICIENT_FUNDS("insufficient.funds.error"),
    BLOCKED("blocked.card"),
    EXPIRED("expired.error"),
    INVALID("invalid.error"),
    HIGH_RISK("high.risk.error"),
    OTHER("other.error")
}
