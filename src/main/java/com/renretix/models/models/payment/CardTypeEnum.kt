package com.renretix.models.models.payment

/**
 * The card's operation kind, by name as the card services send it, with the code that is tracked.
 */
enum class CardTypeEnum(val code: String) {
    CREDIT("credit"),
    DEBIT("debit")
}
