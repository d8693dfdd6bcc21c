/*
 * Wraps Google's LocationAvailability to expose its availability flag. It parcels through Google's
 * own CREATOR and writeToParcel, so the parcel has the same layout as the Google type.
 */
package com.renretix.location.services.locationservices

import android.os.Parcel
import com.renretix.location.utils.ParcelableWrapper
import kotlinx.android.parcel.Parceler
import kotlinx.android.parcel.Parcelize

@Parcelize
internal class LocationAvailability(override val original: GoogleLocationAvailability) : ParcelableWrapper<GoogleLocationAvailability>(original), AlmostProxyLocationAvailability {

    override fun isLocationAvailable(): Boolean = original.isLocationAvailable


    companion object : Parceler<LocationAvailability?> {

        override fun create(parcel: Parcel): LocationAvailability {
            val original = GoogleLocationAvailability.CREATOR.createFromParcel(parcel)
            return LocationAvailability(original)
        }

        override fun newArray(size: Int): Array<LocationAvailability?> = arrayOfNulls(size)

        /**
         * A null wrapper writes nothing to the parcel.
         */
        override fun LocationAvailability?.write(parcel: Parcel, flags: Int) {
            this?.original?.writeToParcel(parcel, flags)
        }
    }

}
