/*
 * An open, Serializable base that holds a description, an optional icon and an amount.
 */
package com.renretix.models.models.orderstatus

import java.io.Serializable

open class PaymentDetail(val description: String, val icon: String?, val amount: Double) : Serializable
