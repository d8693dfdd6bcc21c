/*
 * Latitude and longitude pair, parcelable for passing through Android bundles.
 */
package com.renretix.models.models.location

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Coordinates(val lat: Double, val lng: Double) : Parcelable
