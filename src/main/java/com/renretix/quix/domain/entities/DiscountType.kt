package com.renretix.quix.domain.entities

/**
 * Kinds of offer discount, each with its lowercase string value.
 */
enum class DiscountType(val value: String) {
    PERCENTAGE("percentage"),
    VALUE("value")
}
