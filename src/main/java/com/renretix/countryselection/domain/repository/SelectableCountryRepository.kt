package com.renretix.countryselection.domain.repository

import com.renretix.countryselection.domain.model.SelectableCountry
import io.reactivex.Single

interface SelectableCountryRepository {
    /**
     * The countries the user may choose from.
     */
    fun findAll(): Single<List<SelectableCountry>>
}
