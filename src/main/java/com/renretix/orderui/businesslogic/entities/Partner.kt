/*
 * Immutable partner record; when omitted, shipping and minimum amounts default to zero, and
 * express and percentage flags to false.
 */
package com.renretix.orderui.businesslogic.entities

class Partner(val partnerId: Long, val logo: String?, val name: String?, val isExpress: Boolean = false, val deliveryTime: String,
              val isVariableShippingFee: Boolean, val shippingAmount: Double = 0.0, val shippingIsPercentage: Boolean = false,
              val minDeliveryAmount: Double = 0.0)
