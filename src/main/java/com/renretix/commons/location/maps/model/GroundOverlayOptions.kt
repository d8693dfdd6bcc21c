/*
 * Settings for an image laid on the map, placed either by a location with a width and optional
 * height or by bounds; each setter returns GroundOverlayOptions, so calls chain.
 */
package com.renretix.commons.location.maps.model

import android.os.Parcelable

interface GroundOverlayOptions : Parcelable {
    fun image(image: BitmapDescriptor): GroundOverlayOptions

    /**
     * Overload without a height; the next overload adds it.
     */
    fun position(location: LatLng, width: Float): GroundOverlayOptions

    fun position(location: LatLng, width: Float, height: Float): GroundOverlayOptions

    fun positionFromBounds(bounds: LatLngBounds): GroundOverlayOptions

    fun bearing(bearing: Float): GroundOverlayOptions

    fun zIndex(zIndex: Float): GroundOverlayOptions

    fun visible(visible: Boolean): GroundOverlayOptions

    fun transparency(transparency: Float): GroundOverlayOptions

    /**
     * The u and v values are read back through anchorU and anchorV.
     */
    fun anchor(u: Float, v: Float): GroundOverlayOptions

    val image: BitmapDescriptor

    val location: LatLng

    val width: Float

    val height: Float

    val bounds: LatLngBounds

    val bearing: Float

    val zIndex: Float

    val isVisible: Boolean

    val transparency: Float

    val anchorU: Float

    val anchorV: Float

    companion object {
        /**
         * Set to -1 and named for a dimension that has no value.
         */
        const val NO_DIMENSION: Float = -1.0f
    }
}
