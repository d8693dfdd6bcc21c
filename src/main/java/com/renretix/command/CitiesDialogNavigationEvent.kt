/*
 * Carries a city list plus an optional selected city.
 */
package com.renretix.command

import com.renretix.models.models.location.City

class CitiesDialogNavigationEvent(
    val selectedCity: City?,
    val cities: List<City>
)
