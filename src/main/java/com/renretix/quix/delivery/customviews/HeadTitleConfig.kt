/*
 * Carries the header title inputs; voucherAmount is a var with a 0.0 default so it can be set
 * after construction.
 */
package com.renretix.quix.delivery.customviews

internal data class HeadTitleConfig(val userName: String?, val currency: String, var voucherAmount: Double = 0.0)
