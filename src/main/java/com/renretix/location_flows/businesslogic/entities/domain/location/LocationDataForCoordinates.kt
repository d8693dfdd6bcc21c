/*
 * Holds a nullable city and a nullable country together as one value, with data-class equality and
 * copying.
 */
package com.renretix.location_flows.businesslogic.entities.domain.location

import com.renretix.models.models.location.City
import com.renretix.models.models.location.Country

data class LocationDataForCoordinates constructor(
    val city: City?,
    val country: Country?
)
