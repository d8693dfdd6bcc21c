/*
 * Puts SDK GroundOverlayOptions behind the commons interface. Setters forward unwrapped values and
 * return this wrapper, getters wrap SDK values in new module models on each read, and the
 * companion parcels it in the SDK format.
 */
package com.renretix.location.view.maps.model

import android.os.Parcel
import com.renretix.location.utils.ParcelableWrapper
import kotlinx.android.parcel.Parceler
import kotlinx.android.parcel.Parcelize
import com.google.android.gms.maps.model.GroundOverlayOptions as Original
import com.renretix.commons.location.maps.model.BitmapDescriptor as CommonsBitmapDescriptor
import com.renretix.commons.location.maps.model.LatLng as CommonsLatLng
import com.renretix.commons.location.maps.model.LatLngBounds as CommonsLatLngBounds

/**
 * Setters change the wrapped options and return this wrapper. Models from another implementation
 * throw ClassCastException.
 */
@Parcelize
class GroundOverlayOptions(override val original: Original) : ParcelableWrapper<Original>(original), com.renretix.commons.location.maps.model.GroundOverlayOptions {

    constructor() : this(Original())

    override fun image(image: CommonsBitmapDescriptor) = apply { original.image((image as BitmapDescriptor).original) }
    /**
     * Width and height are in meters, and with only a width the SDK derives the height from the
     * image's aspect ratio.
     */
    override fun position(location: CommonsLatLng, width: Float) = apply { original.position((location as LatLng).original, width) }
    override fun position(location: CommonsLatLng, width: Float, height: Float) = apply { original.position((location as LatLng).original, width, height) }
    /**
     * Places the overlay by bounds instead of a point; the SDK rejects mixing this with position
     * on the same options.
     */
    override fun positionFromBounds(bounds: CommonsLatLngBounds) = apply { original.positionFromBounds((bounds as LatLngBounds).original) }
    override fun bearing(bearing: Float) = apply { original.bearing(bearing) }
    override fun zIndex(zIndex: Float) = apply { original.zIndex(zIndex) }
    override fun visible(visible: Boolean) = apply { original.visible(visible) }
    /**
     * The SDK takes 0 for opaque up to 1 for fully transparent.
     */
    override fun transparency(transparency: Float) = apply { original.transparency(transparency) }
    /**
     * u and v are fractions of the image: 0,0 is its top-left and 1,1 its bottom-right, so 0.5,1
     * pins the bottom center to the location.
     */
    override fun anchor(u: Float, v: Float) = apply { original.anchor(u, v) }

    /**
     * Each read wraps the SDK value anew, so identity differs between reads.
     */
    override val image: CommonsBitmapDescriptor get() = BitmapDescriptor(original.image)
    override val location: CommonsLatLng get() = LatLng(original.location)
    override val width: Float get() = original.width
    override val height: Float get() = original.height
    override val bounds: CommonsLatLngBounds get() = LatLngBounds(original.bounds)
    override val bearing: Float get() = original.bearing
    override val zIndex: Float get() = original.zIndex
    override val isVisible: Boolean get() = original.isVisible
    override val transparency: Float get() = original.transparency
    override val anchorU: Float get() = original.anchorU
    override val anchorV: Float get() = original.anchorV

    /**
     * create and write use the same SDK parcel layout.
     */
    companion object : Parceler<GroundOverlayOptions> {
        override fun create(parcel: Parcel) = GroundOverlayOptions(Original.CREATOR.createFromParcel(parcel))
        override fun GroundOverlayOptions.write(parcel: Parcel, flags: Int) = original.writeToParcel(parcel, flags)
    }
}
