/*
 * Serves the list of selectable countries. The in-memory repository is checked first, and the
 * country service is called only when the stored list is empty. A successful fetch is written back
 * to memory for later calls.
 */
package com.renretix.useraccount.v2.infrastructure.repositories

import com.renretix.useraccount.v2.domain.model.CountryService
import com.renretix.useraccount.v2.domain.model.SelectableCountry
import com.renretix.useraccount.v2.domain.repository.PhoneMobileCountryRepository
import io.reactivex.Single

internal class CachePhoneMobileCountryRepository(
    private val inMemoryCountryRepository: InMemoryPhoneMobileCountryRepository,
    private val countryService: CountryService
) : PhoneMobileCountryRepository {
    override fun findAll(): Single<List<SelectableCountry>> {
        return inMemoryCountryRepository
            .findAll()
            .flatMap { countries ->
                if (countries.isNotEmpty()) {
                    Single.just(countries)
                } else {
                    countryService
                        .getCountries()
                        .doOnSuccess { inMemoryCountryRepository.putAll(it) }
                }
            }
    }
}
