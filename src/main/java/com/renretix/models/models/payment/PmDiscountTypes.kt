package com.renretix.models.models.payment

/**
 * The kinds of discount a payment method can bring (PmDiscount.type holds the name).
 */
enum class PmDiscountTypes {
    PERCENTAGE,
    VALUE,
    DISCOUNT,
    REIMBURSEMENT,
    CASHBACK
}
