/*
 * Settings for a map polyline: points are added singly, as varargs or from an iterable, and width,
 * color, geodesic, visibility and zIndex are set by chained setters.
 */
package com.renretix.commons.location.maps.model

import android.os.Parcelable

interface PolylineOptions : Parcelable {
    fun add(point: LatLng): PolylineOptions

    fun add(vararg points: LatLng): PolylineOptions

    fun addAll(points: Iterable<LatLng?>): PolylineOptions

    fun width(width: Float): PolylineOptions

    fun color(color: Int): PolylineOptions

    fun geodesic(geodesic: Boolean): PolylineOptions

    fun visible(visible: Boolean): PolylineOptions

    fun zIndex(zIndex: Float): PolylineOptions

    val points: List<LatLng>

    val width: Float

    val color: Int

    val zIndex: Float

    val isGeodesic: Boolean

    val isVisible: Boolean
}
