/*
 * Callers get every map model object here instead of creating one directly. It supplies builders
 * for camera positions and bounds, options for markers, polygons, polylines, styles and the map,
 * plus factories for images and camera updates.
 */
package com.renretix.commons.location.maps

import androidx.annotation.RawRes
import com.renretix.commons.location.maps.model.BitmapDescriptorFactory
import com.renretix.commons.location.maps.model.CameraPosition
import com.renretix.commons.location.maps.model.LatLng
import com.renretix.commons.location.maps.model.LatLngBounds
import com.renretix.commons.location.maps.model.MapStyleOptions
import com.renretix.commons.location.maps.model.MarkerOptions
import com.renretix.commons.location.maps.model.PolygonOptions
import com.renretix.commons.location.maps.model.PolylineOptions
import com.renretix.commons.location.maps.util.MarkerAnimator

/**
 * Creates the map models of the map implementation in use.
 */
interface ModelsFactory {
    fun newBitmapDescriptorFactory(): BitmapDescriptorFactory
    fun newCameraPositionBuilder(): CameraPosition.Builder
    fun newCameraUpdateFactory(): CameraUpdateFactory
    /**
     * Latitude comes first, then longitude.
     */
    fun newLatLng(lat: Double, lng: Double): LatLng
    fun newLatLngBoundsBuilder(): LatLngBounds.Builder
    fun newMapOptions(): MapOptions
    /**
     * Takes one raw JSON style resource per map implementation, and either may be null. The result
     * is nullable, so callers must handle a missing style.
     */
    fun newMapStyleOptions(@RawRes googleJsonRawResource: Int?, @RawRes huaweiJsonRawResource: Int?): MapStyleOptions?
    fun newMarkerAnimator(peyaMap: PeyaMap): MarkerAnimator
    fun newMarkerOptions(): MarkerOptions
    fun newPolygonOptions(): PolygonOptions
    fun newPolylineOptions(): PolylineOptions
}
