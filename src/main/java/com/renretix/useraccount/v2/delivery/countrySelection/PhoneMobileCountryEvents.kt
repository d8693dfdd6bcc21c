/*
 * Channel for selected countries: publish hands in a SelectableCountry, and observable is the
 * stream that subscribers read selections from.
 */
package com.renretix.useraccount.v2.delivery.countrySelection

import com.renretix.useraccount.v2.domain.model.SelectableCountry
import io.reactivex.Observable

interface PhoneMobileCountryEvents {
    val observable: Observable<SelectableCountry>

    fun publish(selectedCountry: SelectableCountry)
}
