/*
 * Use case that passes both row action handlers and editPayment unchanged to
 * CheckoutRetrievers.getCheckOutConfiguration and returns its result; operator invoke lets callers
 * call an instance like a function.
 */
package com.renretix.checkout.services.repositories

import com.renretix.checkout.businesslogic.handlers.DetailRowActions
import com.renretix.checkout.businesslogic.handlers.TicketRowActions
import com.renretix.checkout.services.apiclient.CheckoutRetrievers

class GetCheckoutConfiguration(private val checkoutRetrievers: CheckoutRetrievers) {
    suspend operator fun invoke(
        ticketRowActions: TicketRowActions,
        detailRowActions: DetailRowActions,
        editPayment: () -> Unit
    ) = checkoutRetrievers.getCheckOutConfiguration(ticketRowActions, detailRowActions, editPayment)
}
