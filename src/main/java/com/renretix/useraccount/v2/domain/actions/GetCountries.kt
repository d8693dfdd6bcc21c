/*
 * Loads the phone-country list and fills in each country's flag URL before emitting it.
 */
package com.renretix.useraccount.v2.domain.actions

import com.renretix.useraccount.v2.domain.flag.FlagUrlBuilder
import com.renretix.useraccount.v2.domain.model.SelectableCountry
import com.renretix.useraccount.v2.domain.repository.PhoneMobileCountryRepository

import io.reactivex.Single

class GetCountries(
    private val countryRepository: PhoneMobileCountryRepository,
    private val flagUrlBuilder: FlagUrlBuilder
) {
    operator fun invoke(): Single<List<SelectableCountry>> {
        return countryRepository.findAll().map {
            // onEach sets flagUrl on the loaded objects in place, built from each country's code,
            // and returns the same list.
            it.onEach { country ->
                country.flagUrl = flagUrlBuilder.build(country.code)
            }
        }
    }
}
