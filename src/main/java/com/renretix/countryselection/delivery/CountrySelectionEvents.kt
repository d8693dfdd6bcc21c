package com.renretix.countryselection.delivery

import com.renretix.countryselection.domain.model.SelectableCountry
import io.reactivex.Observable

/**
 * Tells the screens that wait for it which country the user chose.
 */
interface CountrySelectionEvents {
    val observable: Observable<SelectableCountry>

    fun publish(selectedCountry: SelectableCountry)
}
