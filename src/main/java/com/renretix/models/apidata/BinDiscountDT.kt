/*
 * Groups issuers, restaurant and city ids, and total and shipping amounts read-only.
 */
package com.renretix.models.apidata

class BinDiscountDT(val issuers: String, val restaurantId: Long, val cityId: Long, val totalAmount: Double, val shippingAmount: Double)
