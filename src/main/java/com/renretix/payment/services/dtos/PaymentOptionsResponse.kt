/*
 * Wraps the payment option list under a single JSON data key.
 */
package com.renretix.payment.services.dtos

import com.renretix.payment.businesslogic.entities.PaymentOption

data class PaymentOptionsResponse(val data: List<PaymentOption>)
