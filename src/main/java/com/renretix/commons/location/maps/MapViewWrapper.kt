package com.renretix.commons.location.maps

import android.os.Bundle

/**
 * A map view; the host forwards its lifecycle events to it.
 */
interface MapViewWrapper {
    fun getMapAsync(callback: OnMapReadyCallback)
    fun onCreate(savedInstanceState: Bundle?)
    fun onDestroy()
    fun onLowMemory()
    fun onPause()
    fun onResume()
    fun onSaveInstanceState(outState: Bundle?)
}
