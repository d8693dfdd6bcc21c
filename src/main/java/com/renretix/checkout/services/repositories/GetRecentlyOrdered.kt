/*
 * Gets a partner's recently ordered result either through suspend invoke or through a blocking
 * callback variant.
 */
package com.renretix.checkout.services.repositories

import com.renretix.checkout.services.apiclient.CheckoutRetrievers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class GetRecentlyOrdered(private val checkoutRetrievers: CheckoutRetrievers) {
    suspend operator fun invoke(partnerId: Long) = checkoutRetrievers.getRecentlyOrder(partnerId)
    fun supportLegacyInvoke(partnerId: Long, response: (Boolean) -> Unit) {
        // runBlocking holds the calling thread until the IO-dispatched request finishes, then
        // hands its result to response.
        response(runBlocking(Dispatchers.IO) {
            checkoutRetrievers.getRecentlyOrder(partnerId)
        })
    }
}
