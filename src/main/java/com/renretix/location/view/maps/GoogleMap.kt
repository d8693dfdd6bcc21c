/*
 * Adapts the Google Maps SDK map object to the shared PeyaMap interface, so callers use only the
 * commons map types. Most calls unwrap the commons argument by a safe cast to the matching
 * view.maps class, pass its `original` to the wrapped SDK map, and wrap any SDK result in the
 * matching view.maps class. Listener setters work the other way round: they install an anonymous
 * SDK listener that wraps each SDK object it receives, then calls the caller's listener. The class
 * holds no state besides the wrapped SDK map, so every getter reads that map again on each access.
 */
package com.renretix.location.view.maps

import android.graphics.Bitmap
import android.location.Location
import android.view.View

import com.renretix.commons.location.maps.LocationSource
import com.renretix.commons.location.maps.PeyaMap
import com.renretix.commons.location.maps.model.CameraPosition
import com.renretix.commons.location.maps.model.Circle
import com.renretix.commons.location.maps.model.CircleOptions
import com.renretix.commons.location.maps.model.GroundOverlay
import com.renretix.commons.location.maps.model.GroundOverlayOptions
import com.renretix.commons.location.maps.model.IndoorBuilding
import com.renretix.commons.location.maps.model.MapStyleOptions
import com.renretix.commons.location.maps.model.Marker
import com.renretix.commons.location.maps.model.MarkerOptions
import com.renretix.commons.location.maps.model.Polygon
import com.renretix.commons.location.maps.model.PolygonOptions
import com.renretix.commons.location.maps.model.Polyline
import com.renretix.commons.location.maps.model.PolylineOptions
import com.renretix.commons.location.maps.model.TileOverlay
import com.renretix.commons.location.maps.model.TileOverlayOptions
import com.renretix.location.utils.Wrapper

/**
 * Wraps one SDK map, kept as `original` and also handed to Wrapper. Every member below delegates
 * to it.
 */
internal class GoogleMap(
    override val original: com.google.android.gms.maps.GoogleMap
) : Wrapper<com.google.android.gms.maps.GoogleMap>(original), PeyaMap {

    /**
     * Only view.maps.model.CircleOptions carries an SDK object. Any other CircleOptions
     * implementation makes the safe cast yield null, and that null is what reaches addCircle. The
     * returned SDK circle is wrapped in a new commons Circle.
     */
    override fun addCircle(options: CircleOptions): Circle =
        com.renretix.location.view.maps.model.Circle(original.addCircle((options as? com.renretix.location.view.maps.model.CircleOptions)?.original))
    override fun addGroundOverlay(options: GroundOverlayOptions): GroundOverlay =
        com.renretix.location.view.maps.model.GroundOverlay(original.addGroundOverlay((options as? com.renretix.location.view.maps.model.GroundOverlayOptions)?.original))
    /**
     * The same unwrap-and-wrap pattern as addCircle. Each call builds a new Marker wrapper around
     * the SDK marker the map returns.
     */
    override fun addMarker(options: MarkerOptions): Marker =
        com.renretix.location.view.maps.model.Marker(original.addMarker((options as? com.renretix.location.view.maps.model.MarkerOptions)?.original))
    override fun addPolygon(options: PolygonOptions): Polygon =
        com.renretix.location.view.maps.model.Polygon(original.addPolygon((options as? com.renretix.location.view.maps.model.PolygonOptions)?.original))
    override fun addPolyline(options: PolylineOptions): Polyline =
        com.renretix.location.view.maps.model.Polyline(original.addPolyline((options as? com.renretix.location.view.maps.model.PolylineOptions)?.original))
    override fun addTileOverlay(options: TileOverlayOptions): TileOverlay =
        com.renretix.location.view.maps.model.TileOverlay(original.addTileOverlay((options as? com.renretix.location.view.maps.model.TileOverlayOptions)?.original))
    /**
     * Only a view.maps.CameraUpdate is unwrapped. A CameraUpdate from any other implementation
     * reaches the SDK as null.
     */
    override fun animateCamera(update: com.renretix.commons.location.maps.CameraUpdate) =
        original.animateCamera((update as? com.renretix.location.view.maps.CameraUpdate)?.original)
    override fun clear() = original.clear()
    /**
     * Nothing is cached here: each read fetches the SDK camera position and wraps it in a new
     * object.
     */
    override val cameraPosition: CameraPosition get() = com.renretix.location.view.maps.model.CameraPosition(original.cameraPosition)
    override val focusedBuilding: IndoorBuilding get() = com.renretix.location.view.maps.model.IndoorBuilding(original.focusedBuilding)
    /**
     * The integer goes to and from the SDK unchanged, so it uses the SDK's own map type codes.
     */
    override var mapType: Int
        get() = original.mapType
        set(type) { original.mapType = type }
    override val maxZoomLevel: Float get() = original.maxZoomLevel
    override val minZoomLevel: Float get() = original.minZoomLevel
    /**
     * A new Projection wrapper is built around the SDK projection on every read, as is the
     * UiSettings wrapper on the next line.
     */
    override val projection: com.renretix.commons.location.maps.Projection get() = com.renretix.location.view.maps.Projection(original.projection)
    override val uiSettings: com.renretix.commons.location.maps.UiSettings get() = com.renretix.location.view.maps.UiSettings(original.uiSettings)
    override var isBuildingsEnabled: Boolean
        get() = original.isBuildingsEnabled
        set(enabled) { original.isBuildingsEnabled = enabled }
    /**
     * Read-only here. Changes go through setIndoorEnabled, which returns the SDK's Boolean result
     * unchanged.
     */
    override val isIndoorEnabled: Boolean get() = original.isIndoorEnabled
    override var isMyLocationEnabled: Boolean
        get() = original.isMyLocationEnabled
        set(enabled) { original.isMyLocationEnabled = enabled }
    override var isTrafficEnabled: Boolean
        get() = original.isTrafficEnabled
        set(enabled) { original.isTrafficEnabled = enabled }
    override fun moveCamera(update: com.renretix.commons.location.maps.CameraUpdate) =
        original.moveCamera((update as? com.renretix.location.view.maps.CameraUpdate)?.original)
    override fun setContentDescription(description: String) {
        original.setContentDescription(description)
    }
    override fun setIndoorEnabled(enabled: Boolean): Boolean =
        original.setIndoorEnabled(enabled)
    /**
     * The bridge wraps each SDK marker in a new commons Marker before calling the caller's
     * adapter. It hands the adapter's View straight back to the SDK.
     */
    override fun setInfoWindowAdapter(adapter: PeyaMap.InfoWindowAdapter) {
        original.setInfoWindowAdapter(object : com.google.android.gms.maps.GoogleMap.InfoWindowAdapter {
            override fun getInfoContents(marker: com.google.android.gms.maps.model.Marker): View =
                adapter.getInfoContents(com.renretix.location.view.maps.model.Marker(marker))
            override fun getInfoWindow(marker: com.google.android.gms.maps.model.Marker): View =
                adapter.getInfoWindow(com.renretix.location.view.maps.model.Marker(marker))
        })
    }
    /**
     * There are two layers of adapters. The SDK activates this bridge with its own listener, and
     * the bridge passes the caller's source a commons listener that forwards each Location,
     * unchanged, to that SDK listener. Deactivation is forwarded with no arguments.
     */
    override fun setLocationSource(source: LocationSource) {
        original.setLocationSource(object : com.google.android.gms.maps.LocationSource {
            override fun activate(listener: com.google.android.gms.maps.LocationSource.OnLocationChangedListener) {
                source.activate(object : LocationSource.OnLocationChangedListener {
                    override fun onLocationChanged(location: Location) {
                        listener.onLocationChanged(location)
                    }
                })
            }
            override fun deactivate() {
                source.deactivate()
            }
        })
    }
    /**
     * A null argument and a MapStyleOptions from another implementation both end up as a null
     * style for setMapStyle. Whatever setMapStyle returns is not passed back to the caller.
     */
    override fun setMapStyleOtions(mapStyleOptions: MapStyleOptions?) {
        original.setMapStyle((mapStyleOptions as? com.renretix.location.view.maps.model.MapStyleOptions)?.original)
    }
    /**
     * This listener and the other camera listeners below take no SDK objects, so they forward the
     * call with nothing to wrap.
     */
    override fun setOnCameraIdleListener(listener: PeyaMap.OnCameraIdleListener) {
        original.setOnCameraIdleListener(object: com.google.android.gms.maps.GoogleMap.OnCameraIdleListener {
            override fun onCameraIdle() = listener.onCameraIdle()
        })
    }
    override fun setOnCameraMoveCanceledListener(listener: PeyaMap.OnCameraMoveCanceledListener) {
        original.setOnCameraMoveCanceledListener(object: com.google.android.gms.maps.GoogleMap.OnCameraMoveCanceledListener {
            override fun onCameraMoveCanceled() = listener.onCameraMoveCanceled()
        })
    }
    override fun setOnCameraMoveListener(listener: PeyaMap.OnCameraMoveListener) {
        original.setOnCameraMoveListener(object: com.google.android.gms.maps.GoogleMap.OnCameraMoveListener {
            override fun onCameraMove() = listener.onCameraMove()
        })
    }
    /**
     * The reason integer is passed through unchanged, so it carries the SDK's own camera-move
     * reason codes.
     */
    override fun setOnCameraMoveStartedListener(listener: PeyaMap.OnCameraMoveStartedListener) {
        original.setOnCameraMoveStartedListener(object: com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener {
            override fun onCameraMoveStarted(reason: Int) = listener.onCameraMoveStarted(reason)
        })
    }
    /**
     * Each click wraps the SDK circle in a new commons Circle before calling the listener.
     */
    override fun setOnCircleClickListener(listener: PeyaMap.OnCircleClickListener) {
        original.setOnCircleClickListener(object: com.google.android.gms.maps.GoogleMap.OnCircleClickListener {
            override fun onCircleClick(circle: com.google.android.gms.maps.model.Circle) =
                listener.onCircleClick(com.renretix.location.view.maps.model.Circle(circle))
        })
    }
    /**
     * Only the level-activated callback carries an SDK object, and that object is wrapped. The
     * building-focused callback forwards with no argument.
     */
    override fun setOnIndoorStateChangeListener(listener: PeyaMap.OnIndoorStateChangeListener) {
        original.setOnIndoorStateChangeListener(object: com.google.android.gms.maps.GoogleMap.OnIndoorStateChangeListener {
            override fun onIndoorBuildingFocused() = listener.onIndoorBuildingFocused()
            override fun onIndoorLevelActivated(indoorBuilding: com.google.android.gms.maps.model.IndoorBuilding) =
                listener.onIndoorLevelActivated(com.renretix.location.view.maps.model.IndoorBuilding(indoorBuilding))
        })
    }
    override fun setOnInfoWindowClickListener(listener: PeyaMap.OnInfoWindowClickListener) {
        original.setOnInfoWindowClickListener(object: com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener {
            override fun onInfoWindowClick(marker: com.google.android.gms.maps.model.Marker) =
                listener.onInfoWindowClick(com.renretix.location.view.maps.model.Marker(marker))
        })
    }
    /**
     * The tapped SDK coordinate is wrapped in a commons LatLng. The long-click listener below does
     * the same.
     */
    override fun setOnMapClickListener(listener: PeyaMap.OnMapClickListener) {
        original.setOnMapClickListener(object: com.google.android.gms.maps.GoogleMap.OnMapClickListener {
            override fun onMapClick(latLng: com.google.android.gms.maps.model.LatLng) =
                listener.onMapClick(com.renretix.location.view.maps.model.LatLng(latLng))
        })
    }
    override fun setOnMapLoadedCallback(callback: PeyaMap.OnMapLoadedCallback) {
        original.setOnMapLoadedCallback(object: com.google.android.gms.maps.GoogleMap.OnMapLoadedCallback {
            override fun onMapLoaded() = callback.onMapLoaded()
        })
    }
    override fun setOnMapLongClickListener(listener: PeyaMap.OnMapLongClickListener) {
        original.setOnMapLongClickListener(object: com.google.android.gms.maps.GoogleMap.OnMapLongClickListener {
            override fun onMapLongClick(latLng: com.google.android.gms.maps.model.LatLng) =
                listener.onMapLongClick(com.renretix.location.view.maps.model.LatLng(latLng))
        })
    }
    /**
     * The Boolean the caller's listener returns goes back to the SDK unchanged, as its answer for
     * whether the click was handled.
     */
    override fun setOnMarkerClickListener(listener: PeyaMap.OnMarkerClickListener) {
        original.setOnMarkerClickListener(object: com.google.android.gms.maps.GoogleMap.OnMarkerClickListener {
            override fun onMarkerClick(marker: com.google.android.gms.maps.model.Marker): Boolean =
                listener.onMarkerClick(com.renretix.location.view.maps.model.Marker(marker))
        })
    }
    /**
     * Each of the three drag callbacks wraps the marker separately. Start, drag and end therefore
     * give the listener distinct wrapper objects, even when they wrap the same SDK marker.
     */
    override fun setOnMarkerDragListener(listener: PeyaMap.OnMarkerDragListener) {
        original.setOnMarkerDragListener(object: com.google.android.gms.maps.GoogleMap.OnMarkerDragListener {
            override fun onMarkerDrag(marker: com.google.android.gms.maps.model.Marker) =
                listener.onMarkerDrag(com.renretix.location.view.maps.model.Marker(marker))
            override fun onMarkerDragEnd(marker: com.google.android.gms.maps.model.Marker) =
                listener.onMarkerDragEnd(com.renretix.location.view.maps.model.Marker(marker))
            override fun onMarkerDragStart(marker: com.google.android.gms.maps.model.Marker) =
                listener.onMarkerDragStart(com.renretix.location.view.maps.model.Marker(marker))
        })
    }
    /**
     * The listener's Boolean result is returned to the SDK as is.
     */
    override fun setOnMyLocationButtonClickListener(listener: PeyaMap.OnMyLocationButtonClickListener) {
        original.setOnMyLocationButtonClickListener(object : com.google.android.gms.maps.GoogleMap.OnMyLocationButtonClickListener {
            override fun onMyLocationButtonClick() = listener.onMyLocationButtonClick()
        })
    }
    override fun setOnPolygonClickListener(listener: PeyaMap.OnPolygonClickListener) {
        original.setOnPolygonClickListener(object: com.google.android.gms.maps.GoogleMap.OnPolygonClickListener {
            override fun onPolygonClick(polygon: com.google.android.gms.maps.model.Polygon) =
                listener.onPolygonClick(com.renretix.location.view.maps.model.Polygon(polygon))
        })
    }
    override fun setOnPolylineClickListener(listener: PeyaMap.OnPolylineClickListener) {
        original.setOnPolylineClickListener(object: com.google.android.gms.maps.GoogleMap.OnPolylineClickListener {
            override fun onPolylineClick(polyline: com.google.android.gms.maps.model.Polyline) =
                listener.onPolylineClick(com.renretix.location.view.maps.model.Polyline(polyline))
        })
    }
    /**
     * The four values are passed through in the same left, top, right, bottom order, with no
     * checks here.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        original.setPadding(left, top, right, bottom)
    }
    /**
     * The Bitmap the SDK produces is handed to the caller's callback unchanged.
     */
    override fun snapshot(callback: PeyaMap.SnapshotReadyCallback) {
        original.snapshot(object: com.google.android.gms.maps.GoogleMap.SnapshotReadyCallback {
            override fun onSnapshotReady(bitmap: Bitmap) = callback.onSnapshotReady(bitmap)
        })
    }
    override fun stopAnimation() = original.stopAnimation()

    /**
     * Uses the same cast as the one-argument animateCamera. The SDK's cancel and finish events
     * each forward one-to-one to the caller's callback.
     */
    override fun animateCamera(update: com.renretix.commons.location.maps.CameraUpdate, callback: PeyaMap.CancelableCallback) =
        original.animateCamera(
            (update as? com.renretix.location.view.maps.CameraUpdate)?.original,
            object : com.google.android.gms.maps.GoogleMap.CancelableCallback {
                override fun onCancel() = callback.onCancel()
                override fun onFinish() = callback.onFinish()
            }
        )

    /**
     * The outer `bitmap` is passed to the SDK as its second argument. Inside the callback, the
     * parameter of the same name shadows it, so the caller receives whatever Bitmap the SDK
     * delivers.
     */
    override fun snapshot(callback: PeyaMap.SnapshotReadyCallback, bitmap: Bitmap) =
        original.snapshot(object : com.google.android.gms.maps.GoogleMap.SnapshotReadyCallback {
            override fun onSnapshotReady(bitmap: Bitmap) = callback.onSnapshotReady(bitmap)
        }, bitmap)

    /**
     * durationMs reaches the SDK unchanged. Otherwise this matches the two-argument animateCamera:
     * a CameraUpdate from another implementation becomes null, and cancel and finish are
     * forwarded.
     */
    override fun animateCamera(update: com.renretix.commons.location.maps.CameraUpdate, durationMs: Int, callback: PeyaMap.CancelableCallback) =
        original.animateCamera(
            (update as? com.renretix.location.view.maps.CameraUpdate)?.original,
            durationMs,
            object : com.google.android.gms.maps.GoogleMap.CancelableCallback {
                override fun onCancel() = callback.onCancel()
                override fun onFinish() = callback.onFinish()
            }
        )
}
