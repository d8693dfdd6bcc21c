/*
 * Builds CameraUpdate values, each one camera move that a map applies later. Some moves are
 * absolute: a camera position, a coordinate, a coordinate with a zoom level, bounds with padding,
 * or a zoom level. Others are relative to the current camera: a scroll by pixels, zoom in or out,
 * or zoom by an amount, optionally about a screen point.
 */
package com.renretix.commons.location.maps

import android.graphics.Point
import com.renretix.commons.location.maps.model.CameraPosition
import com.renretix.commons.location.maps.model.LatLng
import com.renretix.commons.location.maps.model.LatLngBounds

interface CameraUpdateFactory {
    fun newCameraPosition(cameraPosition: CameraPosition): CameraUpdate
    fun newLatLng(latLng: LatLng): CameraUpdate
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int): CameraUpdate
    fun newLatLngBounds(bounds: LatLngBounds, width: Int, height: Int, padding: Int): CameraUpdate
    fun newLatLngZoom(latLng: LatLng, zoom: Float): CameraUpdate
    fun scrollBy(xPixel: Float, yPixel: Float): CameraUpdate
    fun zoomBy(amount: Float): CameraUpdate
    fun zoomBy(amount: Float, focus: Point): CameraUpdate
    fun zoomIn(): CameraUpdate
    fun zoomOut(): CameraUpdate
    fun zoomTo(zoom: Float): CameraUpdate
}
