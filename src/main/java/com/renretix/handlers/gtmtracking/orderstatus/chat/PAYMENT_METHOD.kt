/*
 * Payment method labels, each ending in a dash in its value.
 */
package com.renretix.handlers.gtmtracking.orderstatus.chat

enum class PAYMENT_METHOD(val value: String) {
    ONLINE("Online-"),
    DELIVERY("Delivery-")
}
