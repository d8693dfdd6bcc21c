/*
 * Pairs a display description with a place id; unlike the other types here, it is not Parcelable.
 */
package com.renretix.location_flows.businesslogic.entities.domain.autocomplete

data class Prediction(
    val description: String,
    val placeId: String
)
