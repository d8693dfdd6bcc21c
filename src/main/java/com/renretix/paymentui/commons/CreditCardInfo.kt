/*
 * Holds scanned card data, with empty or zero defaults meaning no scan.
 */
package com.renretix.paymentui.commons

data class CreditCardInfo constructor(
    val creditCardNumber: String = "",
    val month: Int = 0,
    val year: Int = 0
)
