/*
 * Outer response around WebpayInitData; data may be null, so callers must check it.
 */
package com.renretix.models.models.payment

data class WebpayInitResponse(val data: WebpayInitData?)
