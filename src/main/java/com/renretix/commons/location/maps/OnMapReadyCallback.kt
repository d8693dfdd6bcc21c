/*
 * Receives the PeyaMap once ready; passed to MapViewWrapper.getMapAsync.
 */
package com.renretix.commons.location.maps

interface OnMapReadyCallback {
    fun onMapReady(map: PeyaMap)
}
