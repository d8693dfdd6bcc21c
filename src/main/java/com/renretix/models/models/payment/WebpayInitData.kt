/*
 * Pairs a numeric status with the WebpayData carried as result.
 */
package com.renretix.models.models.payment

data class WebpayInitData(val status: Int, val result: WebpayData)
