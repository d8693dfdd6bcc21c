/*
 * Describes an autocomplete result picked on a map. It holds coordinates and, optionally, a
 * reverse-geocoded address, as one case of AutoCompleteResult.
 */
package com.renretix.location_flows.businesslogic.entities.domain.autocomplete

import com.renretix.location_flows.businesslogic.entities.domain.reverse.ReverseGeoCodedAddress
import com.renretix.models.models.location.Coordinates
import kotlinx.android.parcel.Parcelize

/**
 * A null reverseGeoCodedAddress leaves a result that carries coordinates alone.
 */
@Parcelize
data class AutoCompleteMapResult(
    val coordinates: Coordinates,
    val reverseGeoCodedAddress: ReverseGeoCodedAddress?
) : AutoCompleteResult()
