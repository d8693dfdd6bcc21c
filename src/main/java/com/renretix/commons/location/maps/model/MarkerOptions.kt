/*
 * Settings for a map marker: setters return MarkerOptions so calls chain, and read-only properties
 * report the values, including two separate anchor pairs.
 */
package com.renretix.commons.location.maps.model

import android.os.Parcelable

interface MarkerOptions : Parcelable {
    fun position(position: LatLng): MarkerOptions

    fun title(title: String?): MarkerOptions

    fun snippet(snippet: String?): MarkerOptions

    /**
     * The u and v values are read back through anchorU and anchorV.
     */
    fun anchor(u: Float, v: Float): MarkerOptions

    /**
     * Separate from anchor(); read back through infoWindowAnchorU and infoWindowAnchorV.
     */
    fun infoWindowAnchor(u: Float, v: Float): MarkerOptions

    fun icon(icon: BitmapDescriptor?): MarkerOptions

    fun draggable(draggable: Boolean): MarkerOptions

    fun flat(flat: Boolean): MarkerOptions

    fun rotation(rotation: Float): MarkerOptions

    fun visible(visible: Boolean): MarkerOptions

    fun zIndex(zIndex: Float): MarkerOptions

    fun alpha(alpha: Float): MarkerOptions

    /**
     * Nullable, though position() takes a non-null LatLng.
     */
    val position: LatLng?

    val title: String?

    val snippet: String?

    val anchorU: Float

    val anchorV: Float

    val infoWindowAnchorU: Float

    val infoWindowAnchorV: Float

    val icon: BitmapDescriptor?

    val isDraggable: Boolean

    val isVisible: Boolean

    val isFlat: Boolean

    val rotation: Float

    val zIndex: Float

    val alpha: Float
}
