/*
 * Autocomplete reply as Gson reads it: a list of predictions, each holding the text to show and
 * the place id of that suggestion.
 */
package com.renretix.location_flows.services.dtos

import com.google.gson.annotations.SerializedName

data class AutocompleteResult(
    @SerializedName("predictions")
    val predictions: List<Prediction> = emptyList()
)

data class Prediction(
    @SerializedName("description")
    val description: String,
    @SerializedName("placeId")
    val placeId: String
)
