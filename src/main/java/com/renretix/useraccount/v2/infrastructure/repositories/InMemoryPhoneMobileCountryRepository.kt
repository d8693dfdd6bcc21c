/*
 * Holds the country list in memory. findAll wraps whatever list is stored at the moment of the
 * call, and putAll replaces it.
 */
package com.renretix.useraccount.v2.infrastructure.repositories

import com.renretix.useraccount.v2.domain.model.SelectableCountry
import com.renretix.useraccount.v2.domain.repository.PhoneMobileCountryRepository
import io.reactivex.Single

internal class InMemoryPhoneMobileCountryRepository : PhoneMobileCountryRepository {

    /**
     * An empty list here signals that nothing has been cached yet.
     */
    private var countries = emptyList<SelectableCountry>()

    override fun findAll() = Single.just(countries)

    fun putAll(countries: List<SelectableCountry>) {
        this.countries = countries
    }
}
