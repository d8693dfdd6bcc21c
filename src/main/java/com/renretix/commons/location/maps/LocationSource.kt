package com.renretix.commons.location.maps

import android.location.Location

/**
 * Supplies the map's my-location layer with positions.
 */
interface LocationSource {
    interface OnLocationChangedListener {
        fun onLocationChanged(location: Location)
    }

    fun activate(listener: OnLocationChangedListener)
    fun deactivate()
}
