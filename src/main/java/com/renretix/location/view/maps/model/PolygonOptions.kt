/*
 * Wraps Google's polygon builder behind the commons PolygonOptions interface and makes it
 * parcelable. Each builder method converts commons LatLng values to Google points, forwards the
 * call, and compares the result with the wrapped builder, returning this wrapper for the same
 * instance or a new wrapper otherwise, so chained calls work either way. The getters read the
 * builder's current state, and the companion Parceler stores only the wrapped Google options in
 * its own parcel form.
 */
package com.renretix.location.view.maps.model

import android.os.Parcel

import com.renretix.location.utils.ParcelableWrapper

import kotlinx.android.parcel.Parceler
import kotlinx.android.parcel.Parcelize
import com.renretix.commons.location.maps.model.LatLng as CommonsLatLng
import com.renretix.commons.location.maps.model.PolygonOptions as CommonsPolygonOptions

// Builder calls return this wrapper when the Google builder returned itself, otherwise a new wrapper.
@Parcelize
class PolygonOptions(override val original: com.google.android.gms.maps.model.PolygonOptions) :
    CommonsPolygonOptions, ParcelableWrapper<com.google.android.gms.maps.model.PolygonOptions>(original) {

    /**
     * Starts from a fresh Google builder, so every getter reports that builder's defaults until a
     * builder method is called.
     */
    constructor() : this(com.google.android.gms.maps.model.PolygonOptions())

    /**
     * A point from another commons implementation fails the cast with ClassCastException before
     * anything is added.
     */
    override fun add(point: CommonsLatLng): CommonsPolygonOptions = original.add((point as LatLng).original)
        .let { ret -> if (ret == original) this else PolygonOptions(ret) }

    override fun add(vararg points: CommonsLatLng): CommonsPolygonOptions =
        original.add(
            *points.map { latLng -> (latLng as LatLng).original }.toTypedArray()
        ).let { ret -> if (ret == original) this else PolygonOptions(ret) }

    /**
     * The element type allows nulls, but a null element fails the cast to LatLng and throws, so
     * every element must be a non-null LatLng from this module.
     */
    override fun addAll(points: Iterable<CommonsLatLng?>): CommonsPolygonOptions =
        original.addAll(points.map { latLng -> (latLng as LatLng).original })
            .let { ret -> if (ret == original) this else PolygonOptions(ret) }

    /**
     * Each call adds one hole; its points are passed on in iteration order, with the same cast
     * rule as addAll.
     */
    override fun addHole(points: Iterable<CommonsLatLng?>): CommonsPolygonOptions =
        original.addHole(points.map { latLng -> (latLng as LatLng).original })
            .let { ret -> if (ret == original) this else PolygonOptions(ret) }

    override fun fillColor(color: Int): CommonsPolygonOptions = original.fillColor(color)
        .let { ret -> if (ret == original) this else PolygonOptions(ret) }
    override fun geodesic(geodesic: Boolean): CommonsPolygonOptions = original.geodesic(geodesic)
        .let { ret -> if (ret == original) this else PolygonOptions(ret) }

    override val fillColor get() = original.fillColor
    /**
     * orEmpty turns a null list from the Google builder into an empty list, so callers never get
     * null; each read builds new wrappers.
     */
    override val holes: List<List<CommonsLatLng>> get() = original.holes.orEmpty().map { polygonHole ->
        polygonHole.map { latLng ->
            LatLng(latLng)
        }
    }
    override val points: List<CommonsLatLng> get() = original.points.orEmpty().map { latLng -> LatLng(latLng) }
    override val strokeColor get() = original.strokeColor
    override val strokeWidth get() = original.strokeWidth
    override val zIndex get() = original.zIndex
    override val isGeodesic get() = original.isGeodesic
    override val isVisible get() = original.isVisible

    override fun strokeColor(color: Int): CommonsPolygonOptions = original.strokeColor(color)
        .let { ret -> if (ret == original) this else PolygonOptions(ret) }
    override fun strokeWidth(width: Float): CommonsPolygonOptions = original.strokeWidth(width)
        .let { ret -> if (ret == original) this else PolygonOptions(ret) }
    override fun visible(visible: Boolean): CommonsPolygonOptions = original.visible(visible)
        .let { ret -> if (ret == original) this else PolygonOptions(ret) }
    override fun zIndex(zIndex: Float): CommonsPolygonOptions = original.zIndex(zIndex)
        .let { ret -> if (ret == original) this else PolygonOptions(ret) }

    /**
     * The parcel holds only the Google options' own serialised form, so create must read it back
     * with the Google CREATOR that matches writeToParcel in write.
     */
    companion object : Parceler<PolygonOptions> {
        override fun create(parcel: Parcel) =
            PolygonOptions(com.google.android.gms.maps.model.PolygonOptions.CREATOR.createFromParcel(parcel))

        /**
         * The returned array is filled with nulls despite its non-null element type; the caller is
         * expected to fill every slot.
         */
        @Suppress("UNCHECKED_CAST")
        override fun newArray(size: Int): Array<PolygonOptions> =
            arrayOfNulls<PolygonOptions>(size) as Array<PolygonOptions>
        override fun PolygonOptions.write(parcel: Parcel, flags: Int) {
            this?.original?.writeToParcel(parcel, flags)
        }
    }
}
