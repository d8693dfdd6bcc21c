/*
 * Holds the nullable card fields that one credit card list row displays.
 */
package com.renretix.paymentui.view.uimodels

data class CreditCardUIModel(
    val lastNumbers: String?,
    val expirationDate: String?,
    val creditCardImageURL: String?
)
