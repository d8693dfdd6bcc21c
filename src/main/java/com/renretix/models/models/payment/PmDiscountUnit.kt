package com.renretix.models.models.payment

/**
 * How a payment method discount's amount reads (PmDiscount.unit holds the name).
 */
enum class PmDiscountUnit {
    PCT,
    FIXED
}
