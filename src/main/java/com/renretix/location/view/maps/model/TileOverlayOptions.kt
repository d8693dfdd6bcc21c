/*
 * Puts SDK TileOverlayOptions behind the commons interface; setters forward and return this
 * wrapper, and the companion parcels it in the SDK format.
 */
package com.renretix.location.view.maps.model

import android.os.Parcel
import com.renretix.location.utils.ParcelableWrapper
import com.renretix.location.view.maps.WrapperTileProvider
import kotlinx.android.parcel.Parceler
import kotlinx.android.parcel.Parcelize
import com.google.android.gms.maps.model.TileOverlayOptions as Original
import com.renretix.commons.location.maps.model.TileProvider as CommonsTileProvider

/**
 * The commons provider reaches the SDK through WrapperTileProvider and is read back unwrapped.
 */
@Parcelize
class TileOverlayOptions(override val original: Original) : ParcelableWrapper<Original>(original), com.renretix.commons.location.maps.model.TileOverlayOptions {

    constructor() : this(Original())

    /**
     * Makes a new adapter on each call, so setting a provider twice replaces the earlier one.
     */
    override fun tileProvider(tileProvider: CommonsTileProvider) = apply { original.tileProvider(WrapperTileProvider(tileProvider)) }
    /**
     * fadeIn controls whether tiles fade in as they load.
     */
    override fun fadeIn(fadeIn: Boolean) = apply { original.fadeIn(fadeIn) }
    override fun zIndex(zIndex: Float) = apply { original.zIndex(zIndex) }
    override fun visible(visible: Boolean) = apply { original.visible(visible) }

    /**
     * A provider set through this wrapper comes back as the very object passed in, and any other
     * SDK provider gets a new TileProvider wrapper.
     */
    override val tileProvider: CommonsTileProvider
        get() = original.tileProvider.let { (it as? WrapperTileProvider)?.original ?: TileProvider(it) }
    override val fadeIn: Boolean get() = original.fadeIn
    override val zIndex: Float get() = original.zIndex
    override val isVisible: Boolean get() = original.isVisible

    /**
     * create and write share the SDK parcel layout.
     */
    companion object : Parceler<TileOverlayOptions> {
        override fun create(parcel: Parcel) = TileOverlayOptions(Original.CREATOR.createFromParcel(parcel))
        override fun TileOverlayOptions.write(parcel: Parcel, flags: Int) = original.writeToParcel(parcel, flags)
    }
}
