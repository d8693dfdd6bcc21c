package com.renretix.presenters.map

import com.renretix.models.enums.MapTrackingOrigin
import com.renretix.models.models.location.Address
import com.renretix.models.models.location.Area
import com.renretix.models.models.location.City
import com.renretix.models.models.location.Country
import com.renretix.models.models.location.Street
import com.renretix.models.models.utils.Location
import com.renretix.presenters.map.strategies.MapType

/**
 * What the validation map was opened with and what the user has picked on it. mapType is set in
 * the presenter's onCreate.
 */
class ValidationMapState {
    lateinit var mapType: MapType
    var mapTrackingOrigin: MapTrackingOrigin? = null
    var country: Country? = null
    var city: City? = null
    var area: Area? = null
    var address: Address? = null
    var location: Location? = null
    var streets: List<Street>? = null
    var enteredStreet: String? = null
    var selectedStreet: Street? = null
    var cameraLocationOnConfirm: Location? = null
}
