/*
 * Describes a map camera by zoom, tilt, bearing and target; the nested Builder sets these in
 * chained calls, then build() yields the position.
 */
package com.renretix.commons.location.maps.model

import android.os.Parcelable

interface CameraPosition : Parcelable {
    fun zoom(): Float

    fun tilt(): Float

    fun bearing(): Float

    fun target(): LatLng

    interface Builder {
        fun build(): CameraPosition

        fun target(location: LatLng): Builder

        fun bearing(bearing: Float): Builder

        fun tilt(tilt: Float): Builder

        fun zoom(zoom: Float): Builder
    }
}
