/*
 * Settings for a map polygon: points are added singly, as varargs or from an iterable, holes are
 * given as their own point lists, and setters return PolygonOptions for chaining.
 */
package com.renretix.commons.location.maps.model

import android.os.Parcelable

interface PolygonOptions : Parcelable {
    fun add(point: LatLng): PolygonOptions

    fun add(vararg points: LatLng): PolygonOptions

    /**
     * Accepts nullable elements, while points exposes a list of non-null LatLng.
     */
    fun addAll(points: Iterable<LatLng?>): PolygonOptions

    fun addHole(points: Iterable<LatLng?>): PolygonOptions

    fun strokeWidth(width: Float): PolygonOptions

    fun strokeColor(color: Int): PolygonOptions

    fun fillColor(color: Int): PolygonOptions

    fun geodesic(geodesic: Boolean): PolygonOptions

    fun visible(visible: Boolean): PolygonOptions

    fun zIndex(zIndex: Float): PolygonOptions

    val points: List<LatLng>

    val holes: List<List<LatLng>>

    val strokeWidth: Float

    val strokeColor: Int

    val fillColor: Int

    val isGeodesic: Boolean

    val isVisible: Boolean

    val zIndex: Float
}
