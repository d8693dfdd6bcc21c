/*
 * Puts SDK CircleOptions behind the commons interface, pairing each getter with a setter that
 * forwards and returns this wrapper, and parcels it in the SDK format through the companion.
 */
package com.renretix.location.view.maps.model

import android.os.Parcel
import com.renretix.location.utils.ParcelableWrapper
import kotlinx.android.parcel.Parceler
import kotlinx.android.parcel.Parcelize
import com.google.android.gms.maps.model.CircleOptions as Original
import com.renretix.commons.location.maps.model.LatLng as CommonsLatLng

/**
 * Setters change the wrapped options and return this wrapper.
 */
@Parcelize
class CircleOptions(override val original: Original) : ParcelableWrapper<Original>(original), com.renretix.commons.location.maps.model.CircleOptions {

    /**
     * Starts from SDK defaults for every value.
     */
    constructor() : this(Original())

    /**
     * Null while no center was set; otherwise a new LatLng wrapper on each read.
     */
    override val center: CommonsLatLng? get() = original.center?.let { LatLng(it) }
    /**
     * A center from another commons implementation throws ClassCastException.
     */
    override fun center(center: CommonsLatLng) = apply { original.center((center as LatLng).original) }
    override val radius: Double get() = original.radius
    /**
     * The radius goes to the SDK unchanged, which takes it in meters.
     */
    override fun radius(radius: Double) = apply { original.radius(radius) }
    override val strokeWidth: Float get() = original.strokeWidth
    override fun strokeWidth(width: Float) = apply { original.strokeWidth(width) }
    override val strokeColor: Int get() = original.strokeColor
    override fun strokeColor(color: Int) = apply { original.strokeColor(color) }
    override val fillColor: Int get() = original.fillColor
    override fun fillColor(color: Int) = apply { original.fillColor(color) }
    override val zIndex: Float get() = original.zIndex
    override fun zIndex(zIndex: Float) = apply { original.zIndex(zIndex) }
    override val isVisible: Boolean get() = original.isVisible
    override fun visible(visible: Boolean) = apply { original.visible(visible) }

    /**
     * create and write must stay mirrored, since both use the SDK CircleOptions parcel layout.
     */
    companion object : Parceler<CircleOptions> {
        override fun create(parcel: Parcel) = CircleOptions(Original.CREATOR.createFromParcel(parcel))
        override fun CircleOptions.write(parcel: Parcel, flags: Int) = original.writeToParcel(parcel, flags)
    }
}
