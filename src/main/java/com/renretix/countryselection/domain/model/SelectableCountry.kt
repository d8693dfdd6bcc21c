/*
 * Wraps a Country, exposing its code, id and name; the mutable flag URL sits outside the
 * constructor, so equals and hashCode ignore it.
 */
package com.renretix.countryselection.domain.model

import com.renretix.models.models.location.Country

data class SelectableCountry(private val country: Country) {
    @Deprecated(message = "avoid use, don't break encapsulation")
    val legacyCountry: Country = country

    val code: String get() = country.code

    val id: Long get() = country.id
    val name: String get() = country.name
    var flagUrl: String? = null
}
