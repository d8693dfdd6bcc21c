package com.renretix.location_flows.services.dtos

import com.google.gson.annotations.SerializedName

/**
 * The address of one autocomplete prediction.
 */
data class PlaceResult(
    @SerializedName("id") val id: String,
    @SerializedName("address") val address: String?,
    @SerializedName("areaId") val areaId: Long?,
    @SerializedName("areaName") val areaName: String?,
    @SerializedName("cityId") val cityId: Long?,
    @SerializedName("countryId") val countryId: Long?,
    @SerializedName("door") val door: String?,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("street") val street: String?
)
