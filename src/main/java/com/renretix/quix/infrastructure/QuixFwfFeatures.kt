/*
 * Each constant pairs a quick offers feature with its flag key string, which the value property
 * exposes.
 */
package com.renretix.quix.infrastructure

/**
 * Feature flags of quick offers.
 */
enum class QuixFwfFeatures(val value: String) {
    QUICK_OFFERS_ENABLED("and-quick-offers-enabled"),
    VOUCHER_ANDROID("and-quick-offers-voucher"),
    AND_QUICK_OFFERS_VARIATION("and-quick-offers-variation"),
    AND_QUICK_VOUCHERS_TOOLTIP("and-quick-vouchers-tooltip")
}
