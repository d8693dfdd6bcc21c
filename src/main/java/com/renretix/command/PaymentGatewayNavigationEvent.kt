/*
 * Bundles a success flag, an integer result and an optional pending operation.
 */
package com.renretix.command

class PaymentGatewayNavigationEvent(
    val success: Boolean,
    val result: Int,
    val pendingOperation: String?
)
