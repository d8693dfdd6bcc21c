/*
 * Wraps Google's LocationResult, exposing its newest location and its full location list. It
 * parcels through Google's own CREATOR and writeToParcel.
 */
package com.renretix.location.services.locationservices

import android.location.Location
import android.os.Parcel
import com.renretix.location.utils.ParcelableWrapper
import kotlinx.android.parcel.Parceler
import kotlinx.android.parcel.Parcelize

@Parcelize
internal class LocationResult(override val original: GoogleLocationResult) : ParcelableWrapper<GoogleLocationResult>(original), AlmostProxyLocationResult {

    /**
     * Nullable, and passed through from the Google result unchecked.
     */
    override fun getLastLocation(): Location? = original.lastLocation

    override fun getLocations(): MutableList<Location?> = original.locations


    companion object : Parceler<LocationResult?> {

        override fun create(parcel: Parcel): LocationResult {
            val original = GoogleLocationResult.CREATOR.createFromParcel(parcel)
            return LocationResult(original)
        }

        override fun newArray(size: Int): Array<LocationResult?> = arrayOfNulls(size)

        /**
         * A null wrapper writes nothing to the parcel.
         */
        override fun LocationResult?.write(parcel: Parcel, flags: Int) {
            this?.original?.writeToParcel(parcel, flags)
        }
    }

}
