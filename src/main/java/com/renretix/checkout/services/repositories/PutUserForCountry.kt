/*
 * Forwards the user and a possibly null country id to CheckoutRetrievers.putUserForCountry,
 * ignoring any returned value.
 */
package com.renretix.checkout.services.repositories

import com.renretix.checkout.services.apiclient.CheckoutRetrievers
import com.renretix.models.models.profile.User

class PutUserForCountry(private val checkoutRetrievers: CheckoutRetrievers) {
    suspend operator fun invoke(user: User, countryId: String?) {
        checkoutRetrievers.putUserForCountry(user, countryId)
    }
}
