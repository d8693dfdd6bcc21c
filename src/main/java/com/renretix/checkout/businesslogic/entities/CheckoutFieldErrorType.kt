/*
 * Names four categories a checkout field error can belong to.
 */
package com.renretix.checkout.businesslogic.entities

enum class CheckoutFieldErrorType {
    PAYMENT, ADDRESS, OTHER, CASH_MANDATORY
}
