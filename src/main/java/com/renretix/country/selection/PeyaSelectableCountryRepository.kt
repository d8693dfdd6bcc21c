package com.renretix.country.selection

import com.renretix.countryselection.domain.model.SelectableCountry
import com.renretix.countryselection.domain.repository.SelectableCountryRepository
import com.renretix.models.models.Session
import io.reactivex.Single

/**
 * The countries available in the session, read when the Single is subscribed.
 */
class PeyaSelectableCountryRepository(private val session: Session) : SelectableCountryRepository {
    override fun findAll(): Single<List<SelectableCountry>> =
        Single.fromCallable { session.availableCountries.values.map { SelectableCountry(it) } }
}
