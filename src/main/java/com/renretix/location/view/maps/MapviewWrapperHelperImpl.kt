/*
 * Creates a Google MapView for a container and exposes it through MapViewWrapper, whose calls
 * forward to that MapView.
 */
package com.renretix.location.view.maps

import android.os.Bundle
import android.view.ViewGroup
import com.google.android.gms.maps.MapView
import com.renretix.commons.location.maps.MapViewWrapper
import com.renretix.commons.location.maps.MapViewWrapperHelper
import com.renretix.commons.location.maps.OnMapReadyCallback
import com.renretix.location.utils.Wrapper

/**
 * Puts a Google MapView into the container, filling it, and hands it back behind MapViewWrapper.
 */
class MapviewWrapperHelperImpl : MapViewWrapperHelper {
    override fun addMapview(container: ViewGroup): MapViewWrapper {
        val mapView = MapView(container.context)
        // MATCH_PARENT in both directions makes the map take the container's full size.
        container.addView(mapView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return MapViewWrapperImpl(mapView)
    }

    /**
     * Private, so callers only see MapViewWrapper; original is the created MapView.
     */
    private class MapViewWrapperImpl(original: MapView) : Wrapper<MapView>(original), MapViewWrapper {
        // The map reaches the callback wrapped as a PeyaMap.
        override fun getMapAsync(callback: OnMapReadyCallback) = original.getMapAsync { callback.onMapReady(GoogleMap(it)) }
        /**
         * MapView relies on its owner to forward lifecycle events, starting with onCreate and
         * ending with onDestroy.
         */
        override fun onCreate(savedInstanceState: Bundle?) = original.onCreate(savedInstanceState)
        override fun onDestroy() = original.onDestroy()
        override fun onLowMemory() = original.onLowMemory()
        override fun onPause() = original.onPause()
        override fun onResume() = original.onResume()
        override fun onSaveInstanceState(outState: Bundle?) {
            // A null outState is skipped, since MapView.onSaveInstanceState takes a non-null
            // Bundle.
            outState?.let { original.onSaveInstanceState(it) }
        }
    }
}
