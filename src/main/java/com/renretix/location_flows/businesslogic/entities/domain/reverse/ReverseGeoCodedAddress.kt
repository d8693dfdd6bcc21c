/*
 * Carries a reverse-geocoded address as a Parcelable, generated by @Parcelize. All fields except
 * areaName are mutable vars, and optionalDoorNumber defaults to false when it is omitted.
 */
package com.renretix.location_flows.businesslogic.entities.domain.reverse

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ReverseGeoCodedAddress(
    var lat: Double,
    var lng: Double,
    var displayAddress: String,
    var streetName: String?,
    var doorNumber: String?,
    var areaId: Long?,
    val areaName: String?,
    var cityId: Long?,
    var countryId: Long?,
    var optionalDoorNumber: Boolean = false
) : Parcelable
