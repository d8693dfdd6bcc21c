package com.renretix.payment.businesslogic.managers.paymentproviders.ingenico

/**
 * Asks the backend for the session token the Ingenico client needs for a country.
 */
interface IngenicoTokenize {
    suspend fun getTokenSession(country: String?): String?
}
