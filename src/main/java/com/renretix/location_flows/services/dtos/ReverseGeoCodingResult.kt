package com.renretix.location_flows.services.dtos

import com.google.gson.annotations.SerializedName

/**
 * The address found at a point. uuid echoes the request's, when it sent one.
 */
data class ReverseGeoCodingResult(
    @SerializedName("uuid") val uuid: String?,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("address") val address: String,
    @SerializedName("street") val street: String?,
    @SerializedName("door") val door: String?,
    @SerializedName("areaId") val areaId: Long?,
    @SerializedName("areaName") val areaName: String?,
    @SerializedName("cityId") val cityId: Long?,
    @SerializedName("countryId") val countryId: Long?,
    @SerializedName("optionalDoorNumber") val optionalDoorNumber: Boolean = false
)
