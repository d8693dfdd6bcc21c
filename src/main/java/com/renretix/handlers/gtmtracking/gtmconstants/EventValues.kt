package com.renretix.handlers.gtmtracking.gtmconstants

/**
 * The step of the checkout a checkout-loaded event is sent from.
 */
enum class EventValues(val value: String) {
    CHECKOUT_SUMMARY("summary"),
    PAYMENT_METHODS("payment_methods")
}
