/*
 * Puts GoogleMapOptions behind the commons MapOptions interface and parcels it in the SDK's own
 * format. Every getter reads the wrapped options on each call, so nothing is cached here, and
 * every setter forwards its value and returns this wrapper for chaining. Instances come from the
 * no-argument constructor or from a Parcel through the companion.
 */
package com.renretix.location.view.maps

import android.os.Parcel
import com.google.android.gms.maps.GoogleMapOptions
import com.renretix.location.utils.ParcelableWrapper
import com.renretix.location.view.maps.model.CameraPosition
import kotlinx.android.parcel.Parceler
import kotlinx.android.parcel.Parcelize
import com.renretix.commons.location.maps.MapOptions as CommonsMapOptions
import com.renretix.commons.location.maps.model.CameraPosition as CommonsCameraPosition

/**
 * The setters change the wrapped GoogleMapOptions and return this wrapper. A flag never set reads
 * as false.
 */
@Parcelize
class MapOptions(override val original: GoogleMapOptions) : ParcelableWrapper<GoogleMapOptions>(original), CommonsMapOptions {

    /**
     * Starts from empty SDK options, so each flag stays unset until its setter runs.
     */
    constructor() : this(GoogleMapOptions())

    override val mapType: Int get() = original.mapType
    /**
     * Each read wraps the SDK camera in a new CameraPosition, so two reads give different objects.
     */
    override val camera: CommonsCameraPosition get() = CameraPosition(original.camera)
    /**
     * The SDK returns a nullable Boolean here and for each flag below, and comparing with true is
     * what turns null into false.
     */
    override val compassEnabled: Boolean get() = original.compassEnabled == true
    override val mapToolbarEnabled: Boolean get() = original.mapToolbarEnabled == true
    override val zoomControlsEnabled: Boolean get() = original.zoomControlsEnabled == true
    override val useViewLifecycleInFragment: Boolean get() = original.useViewLifecycleInFragment == true
    override val zoomGesturesEnabled: Boolean get() = original.zoomGesturesEnabled == true
    override val scrollGesturesEnabled: Boolean get() = original.scrollGesturesEnabled == true
    override val tiltGesturesEnabled: Boolean get() = original.tiltGesturesEnabled == true
    override val zOrderOnTop: Boolean get() = original.zOrderOnTop == true
    override val liteMode: Boolean get() = original.liteMode == true
    override val rotateGesturesEnabled: Boolean get() = original.rotateGesturesEnabled == true

    override fun useViewLifecycleInFragment(useViewLifecycleInFragment: Boolean) = apply { original.useViewLifecycleInFragment(useViewLifecycleInFragment) }
    override fun zOrderOnTop(zOrderOnTop: Boolean) = apply { original.zOrderOnTop(zOrderOnTop) }
    override fun liteMode(enabled: Boolean) = apply { original.liteMode(enabled) }
    override fun mapType(mapType: Int) = apply { original.mapType(mapType) }
    override fun compassEnabled(enabled: Boolean) = apply { original.compassEnabled(enabled) }
    override fun mapToolbarEnabled(enabled: Boolean) = apply { original.mapToolbarEnabled(enabled) }
    /**
     * Only this module's CameraPosition fits; a commons camera from another implementation throws
     * ClassCastException.
     */
    override fun camera(camera: CommonsCameraPosition) = apply { original.camera((camera as CameraPosition).original) }
    override fun zoomControlsEnabled(enabled: Boolean) = apply { original.zoomControlsEnabled(enabled) }
    override fun zoomGesturesEnabled(enabled: Boolean) = apply { original.zoomGesturesEnabled(enabled) }
    override fun scrollGesturesEnabled(enabled: Boolean) = apply { original.scrollGesturesEnabled(enabled) }
    override fun tiltGesturesEnabled(enabled: Boolean) = apply { original.tiltGesturesEnabled(enabled) }
    override fun rotateGesturesEnabled(enabled: Boolean) = apply { original.rotateGesturesEnabled(enabled) }

    /**
     * Replaces the generated parceling: create reads with the SDK CREATOR and write delegates to
     * writeToParcel, so both sides share one format, and changing only one side breaks restoring.
     */
    companion object : Parceler<MapOptions> {
        override fun create(parcel: Parcel) = MapOptions(GoogleMapOptions.CREATOR.createFromParcel(parcel))
        override fun MapOptions.write(parcel: Parcel, flags: Int) = original.writeToParcel(parcel, flags)
    }
}
