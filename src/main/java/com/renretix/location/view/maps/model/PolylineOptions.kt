/*
 * Adapts the Google Play services polyline builder to the commons polyline interface. Each builder
 * method changes the wrapped Gms options and hands back a wrapper for the result, and each getter
 * reads from those options. Points are unwrapped from this package's LatLng on the way in and
 * wrapped anew on the way out.
 */
package com.renretix.location.view.maps.model

import android.os.Parcel

import com.renretix.location.utils.ParcelableWrapper

import kotlinx.android.parcel.Parceler
import kotlinx.android.parcel.Parcelize

import com.google.android.gms.maps.model.PolylineOptions as GmsPolylineOptions
import com.renretix.commons.location.maps.model.LatLng as CommonsLatLng
import com.renretix.commons.location.maps.model.PolylineOptions as CommonsPolylineOptions

@Parcelize
class PolylineOptions(override val original: GmsPolylineOptions) : ParcelableWrapper<GmsPolylineOptions>(original),
    CommonsPolylineOptions {
    /**
     * Only a LatLng from this package is accepted; any other commons point fails the cast with
     * ClassCastException.
     */
    override fun add(point: CommonsLatLng): CommonsPolylineOptions {
        val polylineOptions = original.add((point as LatLng).original)

        // If the Gms builder returns the same options it changed, this wrapper is returned, so
        // add(a).add(b) keeps one wrapper; otherwise the result gets a fresh wrapper. The other
        // builder methods follow the same rule.
        return if (polylineOptions == original) this else PolylineOptions(polylineOptions)
    }

    override fun addAll(points: Iterable<CommonsLatLng?>): CommonsPolylineOptions {
        // The type allows nulls, but a null element fails the cast, so every element must be a
        // LatLng from this package.
        val gmsPoints = points.map { (it as LatLng).original }
        val polylineOptions = original.addAll(gmsPoints)

        return if (polylineOptions == original) this else PolylineOptions(polylineOptions)
    }

    override fun color(color: Int): CommonsPolylineOptions {
        val polylineOptions = original.color(color)

        return if (original == polylineOptions) this else PolylineOptions(polylineOptions)
    }

    override fun geodesic(geodesic: Boolean): CommonsPolylineOptions {
        val polylineOptions = original.geodesic(geodesic)

        return if (original == polylineOptions) this else PolylineOptions(polylineOptions)
    }

    override val color: Int
        get() = original.color

    override val points: List<CommonsLatLng>
        get() = original.points?.map { point -> LatLng(point) } ?: emptyList()

    override val width: Float
        get() = original.width

    override val zIndex: Float
        get() = original.zIndex

    override val isGeodesic: Boolean
        get() = original.isGeodesic

    override val isVisible: Boolean
        get() = original.isVisible

    override fun visible(visible: Boolean): CommonsPolylineOptions {
        val polylineOptions = original.visible(visible)

        return if (original == polylineOptions) this else PolylineOptions(polylineOptions)
    }

    override fun width(width: Float): CommonsPolylineOptions {
        val polylineOptions = original.width(width)

        return if (original == polylineOptions) this else PolylineOptions(polylineOptions)
    }

    override fun zIndex(zIndex: Float): CommonsPolylineOptions {
        val polylineOptions = original.zIndex(zIndex)

        return if (original == polylineOptions) this else PolylineOptions(polylineOptions)
    }

    /**
     * Starts from empty Gms options, which the builder methods then fill in.
     */
    constructor() : this(GmsPolylineOptions())

    companion object : Parceler<PolylineOptions?> {
        // Reads the Gms options' own parcel layout, which write produces.
        override fun create(parcel: Parcel): PolylineOptions {
            return (PolylineOptions(GmsPolylineOptions.CREATOR.createFromParcel(parcel)))
        }

        override fun newArray(size: Int): Array<PolylineOptions?> {
            return arrayOfNulls(size)
        }

        override fun PolylineOptions?.write(parcel: Parcel, flags: Int) {
            // A null wrapper writes nothing.
            this?.let {
                this.original.writeToParcel(parcel, flags)
            }
        }
    }

    override fun add(vararg points: CommonsLatLng): CommonsPolylineOptions {
        // Converted to a typed array so it can be spread into the Gms vararg add.
        val gmsPoints = points.map { (it as LatLng).original }.toTypedArray()
        val polylineOptions = original.add(*gmsPoints)

        return if (polylineOptions == original) this else PolylineOptions(polylineOptions)
    }
}
