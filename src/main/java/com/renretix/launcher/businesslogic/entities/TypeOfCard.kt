/*
 * Maps card keys to card types, and falls back to DEFAULT for null, empty or unknown keys.
 */
package com.renretix.launcher.businesslogic.entities

enum class TypeOfCard(val key: String) {
    FAVORITES("favorites"),
    DISCOUNT("discount"),
    PAYMENT_METHODS("payment_methods"),
    RENRETIX_DELIVERY("renretix_delivery"),
    DEFAULT("default"),
    FOOTER("footer_swim_lane");

    companion object {
        fun from(key: String?) : TypeOfCard {
            if (key.isNullOrEmpty()) return DEFAULT
            // Matching ignores case, so "Discount" yields DISCOUNT.
            return values().find { it.key.equals(key, true) } ?: DEFAULT
        }
    }
}
