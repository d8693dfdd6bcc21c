/*
 * Pairs one page of payment schemes with its pagination info.
 */
package com.renretix.payment.services.dtos

import com.renretix.payment.businesslogic.entities.Pagination
import com.renretix.payment.businesslogic.entities.PaymentScheme

data class PaymentSchemesResponse(val pagination: Pagination,val data: List<PaymentScheme>)
