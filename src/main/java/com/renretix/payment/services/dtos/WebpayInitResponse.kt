/*
 * Top-level Webpay init reply, whose data is nullable and needs checking.
 */
package com.renretix.payment.services.dtos

data class WebpayInitResponse(val data: WebpayInitData?)
