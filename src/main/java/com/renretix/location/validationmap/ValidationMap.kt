/*
 * Decorates a map so that camera movement can be observed and counted. The move-started listener
 * stores the movement reason in LiveData and snapshots the camera target. When the camera goes
 * idle and that reason is 1, the idle listener publishes the new target and counts a pin move if
 * the target differs from the snapshot. The idle listener records the zoom whatever the reason.
 * LiveData values are set directly, so callbacks must arrive on the main thread.
 */
package com.renretix.location.validationmap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renretix.commons.location.maps.PeyaMap
import com.renretix.commons.location.maps.PeyaMapBaseDecorator
import com.renretix.models.models.location.Coordinates

class ValidationMap(delegate: PeyaMap) : PeyaMapBaseDecorator(delegate) {

    /**
     * Written on every move start and read back on idle to decide whether the move was a gesture.
     */
    private val _lasMovementReason = MutableLiveData<Int>()

    private val _mapCameraUpdateByGesture = MutableLiveData<MapCameraUpdate>()
    val mapInteractionCounter = MapInteractionCounter(DEFAULT_ZOOM, 0)
    var lastCameraUpdate: MapCameraUpdate? = null

    init {

        setOnCameraMoveStartedListener(object : PeyaMap.OnCameraMoveStartedListener {
            override fun onCameraMoveStarted(reason: Int) {
                _lasMovementReason.value = reason
                lastCameraUpdate = MapCameraUpdate(cameraLatitude, cameraLongitude)
            }
        })

        setOnCameraIdleListener(object : PeyaMap.OnCameraIdleListener {
            override fun onCameraIdle() {
                // reason 1: the camera was moved by a user gesture
                if (lasMovementReason.value == 1) {
                    val currentCameraUpdate =
                        MapCameraUpdate(cameraLatitude, cameraLongitude)
                    _mapCameraUpdateByGesture.value = currentCameraUpdate

                    if (currentCameraUpdate != lastCameraUpdate) {
                        // Example: with a snapshot of (10.0, 20.0), going idle at (10.001, 20.0)
                        // raises the count from 0 to 1, while returning to (10.0, 20.0) adds
                        // nothing.
                        mapInteractionCounter.pinMovedCount++
                    }
                }
                mapInteractionCounter.lastZoomLevel = cameraZoom
            }
        })
    }

    val cameraCoordinates: Coordinates
        get() = Coordinates(
            cameraLatitude,
            cameraLongitude
        )

    val cameraLatitude: Double
        get() = cameraPosition.target().latitude()

    val cameraLongitude: Double
        get() = cameraPosition.target().longitude()

    val cameraZoom: Float
        get() = cameraPosition.zoom()

    val mapCameraUpdateByGesture: LiveData<MapCameraUpdate>
        get() = _mapCameraUpdateByGesture

    val lasMovementReason: LiveData<Int>
        get() = _lasMovementReason

    fun moveCameraToCoordinates(latitude: Double, longitude: Double) {
        // Always uses zoom 15, whatever the current zoom.
        moveCamera(modelsFactory.newCameraUpdateFactory().newLatLngZoom(modelsFactory.newLatLng(latitude, longitude), DEFAULT_ZOOM))
    }

    companion object {
        const val DEFAULT_ZOOM: Float = 15f
    }
}
