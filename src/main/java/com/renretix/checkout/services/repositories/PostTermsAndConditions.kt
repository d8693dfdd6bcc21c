/*
 * Posts the terms-and-conditions call for a country id through CheckoutRetrievers and discards any
 * returned value.
 */
package com.renretix.checkout.services.repositories

import com.renretix.checkout.services.apiclient.CheckoutRetrievers

class PostTermsAndConditions(private val checkoutRetrievers: CheckoutRetrievers) {
    suspend operator fun invoke(countryId: Long) {
        checkoutRetrievers.postTermsAndCondition(countryId)
    }
}
