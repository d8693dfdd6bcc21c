/*
 * Declares map settings that are Parcelable, so they can be written into a Parcel or Bundle and
 * passed between Android components. Each of the twelve properties has a builder method of the
 * same name that returns MapOptions, so settings chain in one expression.
 */
package com.renretix.commons.location.maps

import android.os.Parcelable
import com.renretix.commons.location.maps.model.CameraPosition

interface MapOptions : Parcelable {

    /**
     * Nothing here restricts the value; PeyaMap defines MAP_TYPE_NONE through MAP_TYPE_HYBRID as 0
     * to 4.
     */
    val mapType: Int

    val camera: CameraPosition

    val compassEnabled: Boolean

    val mapToolbarEnabled: Boolean

    val zoomControlsEnabled: Boolean

    val useViewLifecycleInFragment: Boolean

    val zoomGesturesEnabled: Boolean

    val scrollGesturesEnabled: Boolean

    val tiltGesturesEnabled: Boolean

    val zOrderOnTop: Boolean

    val liteMode: Boolean

    val rotateGesturesEnabled: Boolean

    /**
     * Builder methods return MapOptions rather than Unit, so calls chain, for example
     * options.liteMode(true).mapType(PeyaMap.MAP_TYPE_NORMAL).
     */
    fun useViewLifecycleInFragment(useViewLifecycleInFragment: Boolean): MapOptions

    fun zOrderOnTop(zOrderOnTop: Boolean): MapOptions

    fun liteMode(enabled: Boolean): MapOptions

    fun mapType(mapType: Int): MapOptions

    fun compassEnabled(enabled: Boolean): MapOptions

    fun mapToolbarEnabled(enabled: Boolean): MapOptions

    fun camera(camera: CameraPosition): MapOptions

    fun zoomControlsEnabled(enabled: Boolean): MapOptions

    fun zoomGesturesEnabled(enabled: Boolean): MapOptions

    fun scrollGesturesEnabled(enabled: Boolean): MapOptions

    fun tiltGesturesEnabled(enabled: Boolean): MapOptions

    fun rotateGesturesEnabled(enabled: Boolean): MapOptions
}
