/*
 * Wraps a Google LatLng as a commons LatLng that can be parcelled. The companion Parceler
 * delegates writing and reading to the Google LatLng's own parcel format, so the wrapper adds
 * nothing of its own to the parcel.
 */
package com.renretix.location.view.maps.model

import android.os.Parcel

import com.renretix.location.utils.ParcelableWrapper

import kotlinx.android.parcel.Parceler
import kotlinx.android.parcel.Parcelize

@Parcelize
 class LatLng(override val original: com.google.android.gms.maps.model.LatLng) :
        ParcelableWrapper<com.google.android.gms.maps.model.LatLng>(original),
        com.renretix.commons.location.maps.model.LatLng {

    override fun latitude(): Double {
        return original.latitude
    }

    override fun longitude(): Double {
        return original.longitude
    }

    constructor(lat: Double, lng: Double) : this(com.google.android.gms.maps.model.LatLng(lat, lng))

    companion object : Parceler<LatLng?> {
        override fun LatLng?.write(parcel: Parcel, flags: Int) {
            // A null wrapper writes nothing to the parcel.
            this?.original?.writeToParcel(parcel, flags)
        }

        override fun create(parcel: Parcel): LatLng {
            // Always returns a non-null wrapper, even though the Parceler is typed for nullable
            // LatLng.
            return LatLng(com.google.android.gms.maps.model.LatLng.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<LatLng?> = arrayOfNulls(size)
    }
}
