package com.renretix.activities.checkout

/**
 * The operation type that a saved card carries, as the payment services write it.
 */
enum class CardOperationType(val operation: String) {
    CREDIT("CREDIT"),
    DEBIT("DEBIT")
}
