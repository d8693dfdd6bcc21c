/*
 * Loads all selectable countries and, in the Rx map step, sets each one's flag URL from its
 * country code before emitting the list.
 */
package com.renretix.countryselection.domain.actions

import com.renretix.countryselection.domain.model.SelectableCountry
import com.renretix.countryselection.domain.repository.SelectableCountryRepository
import com.renretix.useraccount.v2.domain.flag.FlagUrlBuilder
import io.reactivex.Single

class GetSelectableCountries(
    private val countryRepository: SelectableCountryRepository,
    private val flagUrlBuilder: FlagUrlBuilder,
) {
    operator fun invoke(): Single<List<SelectableCountry>> {
        return countryRepository.findAll()
            .map { countries ->
                countries.forEach { country ->
                    country.flagUrl = flagUrlBuilder.build(country.code)
                }
                countries
            }
    }
}
