/*
 * Compares the provider's current country id, read again on each call, with the VENEZUELA constant
 * to decide whether the disclaimer applies.
 */
package com.renretix.useraccount.v2.delivery.legal

import com.renretix.useraccount.v2.domain.service.CountryProvider

class CountryDisclaimer(private val countryProvider: CountryProvider) {

    private val currentCountryId
        get() = countryProvider.getCountryId().id

    fun applyForCurrentCountry() = currentCountryId == VENEZUELA

    companion object {
        private const val VENEZUELA = 8L
    }
}
