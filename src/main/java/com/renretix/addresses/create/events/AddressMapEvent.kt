/*
 * Carries map-related address data (optional country, city, area, entered text, one street or a
 * street list) with the map tracking origin and an event type that defaults to AREA.
 */
package com.renretix.addresses.create.events

import com.renretix.models.enums.MapTrackingOrigin
import com.renretix.models.models.location.Area
import com.renretix.models.models.location.City
import com.renretix.models.models.location.Country
import com.renretix.models.models.location.Street

class AddressMapEvent(
    val country: Country? = null,
    val city: City? = null,
    val area: Area? = null,
    val entered: String? = null,
    val street: Street? = null,
    val streets: List<Street>? = null,
    val mapTrackingOrigin: MapTrackingOrigin,
    val mapEventType: MapEventType = MapEventType.AREA
)
