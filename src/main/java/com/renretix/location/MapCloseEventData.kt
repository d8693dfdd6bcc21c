/*
 * Gathers what happened before the validation map closed: its state, the confirm, address-click,
 * map-click and number-edit flags, the optional reverse-geocoded address and the interaction
 * counter. Every field can be reassigned.
 */
package com.renretix.location

import com.renretix.location.validationmap.MapInteractionCounter
import com.renretix.location_flows.businesslogic.entities.domain.reverse.ReverseGeoCodedAddress
import com.renretix.presenters.map.ValidationMapState

data class MapCloseEventData(
    var validationMapState: ValidationMapState,
    var addressClicked: Boolean,
    var isConfirm: Boolean,
    var mapClicked: Boolean,
    var reverseGeoCodedAddress: ReverseGeoCodedAddress?,
    var reverseGeoCodingEnabled: Boolean,
    var mapInteractionCounter: MapInteractionCounter,
    var numberEdited: Boolean
)
