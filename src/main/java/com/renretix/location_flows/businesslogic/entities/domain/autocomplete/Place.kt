/*
 * Holds a place's identifier, coordinates and optional address parts, parcelable so
 * AutoCompletePlaceResult can carry it.
 */
package com.renretix.location_flows.businesslogic.entities.domain.autocomplete

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Only id, latitude and longitude are non-null; every other field may be absent.
 */
@Parcelize
data class Place(
    val id: String,
    val address: String?,
    val areaId: Long?,
    val areaName: String?,
    val cityId: Long?,
    val countryId: Long?,
    val door: String?,
    val latitude: Double,
    val longitude: Double,
    val street: String?
) : Parcelable
