/*
 * Abstracts an interactive map behind one interface. Display state such as map type and the
 * building, traffic and my-location layers is exposed as properties, drawable objects are created
 * from option descriptions, and the camera is moved with CameraUpdate values. User and camera
 * events reach callers through single-purpose listener interfaces, each registered by its own
 * setter. Camera animations can report how they end through CancelableCallback.
 */
package com.renretix.commons.location.maps

import android.graphics.Bitmap
import android.view.View
import com.renretix.commons.location.maps.model.CameraPosition
import com.renretix.commons.location.maps.model.Circle
import com.renretix.commons.location.maps.model.CircleOptions
import com.renretix.commons.location.maps.model.GroundOverlay
import com.renretix.commons.location.maps.model.GroundOverlayOptions
import com.renretix.commons.location.maps.model.IndoorBuilding
import com.renretix.commons.location.maps.model.LatLng
import com.renretix.commons.location.maps.model.MapStyleOptions
import com.renretix.commons.location.maps.model.Marker
import com.renretix.commons.location.maps.model.MarkerOptions
import com.renretix.commons.location.maps.model.Polygon
import com.renretix.commons.location.maps.model.PolygonOptions
import com.renretix.commons.location.maps.model.Polyline
import com.renretix.commons.location.maps.model.PolylineOptions
import com.renretix.commons.location.maps.model.TileOverlay
import com.renretix.commons.location.maps.model.TileOverlayOptions

interface PeyaMap {
    /**
     * This is passed to animateCamera, and one of its two methods reports how that animation ends:
     * onFinish for completion and onCancel for interruption.
     */
    interface CancelableCallback {
        fun onFinish()
        fun onCancel()
    }

    interface SnapshotReadyCallback {
        fun onSnapshotReady(bitmap: Bitmap)
    }

    interface OnMapLoadedCallback {
        fun onMapLoaded()
    }

    /**
     * Both methods return a non-null View, so an implementation cannot return null to fall back to
     * a default window or contents.
     */
    interface InfoWindowAdapter {
        fun getInfoWindow(marker: Marker): View

        fun getInfoContents(marker: Marker): View
    }

    interface OnInfoWindowClickListener {
        fun onInfoWindowClick(marker: Marker)
    }

    /**
     * Each drag stage has an empty default body, so a listener overrides only the stages it needs.
     */
    interface OnMarkerDragListener {
        fun onMarkerDragStart(marker: Marker) {}
        fun onMarkerDrag(marker: Marker) {}
        fun onMarkerDragEnd(marker: Marker) {}
    }

    /**
     * Like onMyLocationButtonClick, this returns a Boolean to the map, while the other click
     * listeners return nothing.
     */
    interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    interface OnIndoorStateChangeListener {
        fun onIndoorBuildingFocused()
        fun onIndoorLevelActivated(indoorBuilding: IndoorBuilding)
    }

    interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    interface OnMapLongClickListener {
        fun onMapLongClick(latLng: LatLng)
    }

    interface OnMapClickListener {
        fun onMapClick(latLng: LatLng)
    }

    interface OnPolylineClickListener {
        fun onPolylineClick(polyline: Polyline)
    }

    interface OnPolygonClickListener {
        /**
         * Called when a polygon on the map is clicked.
         */
        fun onPolygonClick(polygon: Polygon)
    }

    interface OnCircleClickListener {
        /**
         * Called when a circle on the map is clicked.
         */
        fun onCircleClick(circle: Circle)
    }

    interface OnCameraMoveStartedListener {

        /**
         * reason is a plain Int meant to match one of the REASON_ constants below: 1 for a
         * gesture, 2 and 3 for the two animation kinds.
         */
        fun onCameraMoveStarted(reason: Int)

        companion object {
            const val REASON_GESTURE = 1
            const val REASON_API_ANIMATION = 2
            const val REASON_DEVELOPER_ANIMATION = 3
        }
    }

    interface OnCameraMoveCanceledListener {
        fun onCameraMoveCanceled()
    }

    interface OnCameraMoveListener {
        fun onCameraMove()
    }

    interface OnMyLocationButtonClickListener {
        fun onMyLocationButtonClick(): Boolean
    }

    companion object {
        /**
         * These are the codes for mapType here and in MapOptions, from 0 to 4; nothing in these
         * interfaces rejects other Int values.
         */
        const val MAP_TYPE_NONE = 0
        const val MAP_TYPE_NORMAL = 1
        const val MAP_TYPE_SATELLITE = 2
        const val MAP_TYPE_TERRAIN = 3
        const val MAP_TYPE_HYBRID = 4
    }

    /**
     * Layer flags are read-write properties, except isIndoorEnabled, which is read-only and is
     * changed through setIndoorEnabled, a method that also returns a Boolean.
     */
    var mapType: Int

    val isIndoorEnabled: Boolean

    var isBuildingsEnabled: Boolean

    var isTrafficEnabled: Boolean

    var isMyLocationEnabled: Boolean

    fun setContentDescription(description: String)

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int)

    /**
     * This is the only nullable parameter in this interface, so callers may pass null instead of a
     * style.
     */
    fun setMapStyleOtions(mapStyleOptions: MapStyleOptions?)

    fun setIndoorEnabled(enabled: Boolean): Boolean

    fun setInfoWindowAdapter(adapter: InfoWindowAdapter)

    val uiSettings: UiSettings

    val focusedBuilding: IndoorBuilding

    /**
     * Both overloads take a SnapshotReadyCallback whose onSnapshotReady receives a non-null
     * Bitmap; the first also takes a Bitmap from the caller.
     */
    fun snapshot(callback: SnapshotReadyCallback, bitmap: Bitmap)
    fun snapshot(callback: SnapshotReadyCallback)
    fun setOnMarkerClickListener(listener: OnMarkerClickListener)
    fun setOnInfoWindowClickListener(listener: OnInfoWindowClickListener)
    fun setOnMarkerDragListener(listener: OnMarkerDragListener)
    /**
     * Each add method takes an options description and returns the matching map object, for
     * example MarkerOptions to Marker.
     */
    fun addPolygon(options: PolygonOptions): Polygon
    fun addMarker(options: MarkerOptions): Marker
    fun clear()
    fun setOnCameraIdleListener(listener: OnCameraIdleListener)
    fun addCircle(options: CircleOptions): Circle
    fun setOnMapLongClickListener(listener: OnMapLongClickListener)
    fun setOnMapClickListener(listener: OnMapClickListener)
    /**
     * animateCamera has three overloads: update alone, update with callback, and update with
     * durationMs and callback; moveCamera takes only the update and no callback.
     */
    fun animateCamera(update: CameraUpdate, callback: CancelableCallback)
    fun addPolyline(options: PolylineOptions): Polyline
    val cameraPosition: CameraPosition
    fun setOnMapLoadedCallback(callback: OnMapLoadedCallback)
    fun animateCamera(update: CameraUpdate, durationMs: Int, callback: CancelableCallback)
    val projection: Projection
    fun addGroundOverlay(options: GroundOverlayOptions): GroundOverlay
    fun setOnMyLocationButtonClickListener(listener: OnMyLocationButtonClickListener)
    val maxZoomLevel: Float
    val minZoomLevel: Float
    fun setOnIndoorStateChangeListener(listener: OnIndoorStateChangeListener)
    fun moveCamera(update: CameraUpdate)
    fun setOnCameraMoveStartedListener(listener: OnCameraMoveStartedListener)
    fun setOnCameraMoveCanceledListener(listener: OnCameraMoveCanceledListener)
    fun setOnCameraMoveListener(listener: OnCameraMoveListener)
    fun setOnPolylineClickListener(listener: OnPolylineClickListener)
    fun setOnPolygonClickListener(listener: OnPolygonClickListener)
    fun setOnCircleClickListener(listener: OnCircleClickListener)
    fun setLocationSource(source: LocationSource)
    fun stopAnimation()
    fun animateCamera(update: CameraUpdate)
    fun addTileOverlay(options: TileOverlayOptions): TileOverlay
}
