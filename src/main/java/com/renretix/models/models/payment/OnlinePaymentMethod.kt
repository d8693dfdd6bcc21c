/*
 * Data class with a single integer id that defaults to 0, compared by value.
 */
package com.renretix.models.models.payment

data class OnlinePaymentMethod(val id: Int = 0)
