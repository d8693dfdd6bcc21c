/*
 * Wraps a Webpay init result together with its integer status.
 */
package com.renretix.payment.services.dtos

import com.renretix.payment.businesslogic.entities.WebpayData

data class WebpayInitData(val status: Int,
                          val result: WebpayData
)
