/*
 * Settings for a map circle: each value has a read-only property and a same-named setter returning
 * CircleOptions, so calls can chain.
 */
package com.renretix.commons.location.maps.model

import android.os.Parcelable

interface CircleOptions : Parcelable {
    /**
     * Nullable, while the center() setter takes a non-null LatLng.
     */
    val center: LatLng?
    fun center(center: LatLng): CircleOptions
    val radius: Double
    fun radius(radius: Double): CircleOptions
    val strokeWidth: Float
    fun strokeWidth(width: Float): CircleOptions
    val strokeColor: Int
    fun strokeColor(color: Int): CircleOptions
    val fillColor: Int
    fun fillColor(color: Int): CircleOptions
    val zIndex: Float
    fun zIndex(zIndex: Float): CircleOptions
    val isVisible: Boolean
    fun visible(visible: Boolean): CircleOptions
}
