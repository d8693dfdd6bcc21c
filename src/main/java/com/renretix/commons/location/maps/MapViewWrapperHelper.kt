package com.renretix.commons.location.maps

import android.view.ViewGroup

interface MapViewWrapperHelper {
    /**
     * Adds a map view to the container and returns it.
     */
    fun addMapview(container: ViewGroup): MapViewWrapper
}
