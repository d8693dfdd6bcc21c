/*
 * Exposes a Google Play services map tile through the commons Tile interface, reading its bytes
 * and size from the wrapped tile, and parcels it in the Gms tile's own format.
 */
package com.renretix.location.view.maps.model

import android.os.Parcel

import com.renretix.location.utils.ParcelableWrapper

import kotlinx.android.parcel.Parceler
import kotlinx.android.parcel.Parcelize

import com.google.android.gms.maps.model.Tile as GmsTile
import com.renretix.commons.location.maps.model.Tile as CommonsTile

@Parcelize
class Tile(override val original: GmsTile) : ParcelableWrapper<GmsTile>(original),
    CommonsTile {
    override fun data(): ByteArray {
        return original.data
    }

    override fun height(): Int {
        return original.height
    }

    override fun width(): Int {
        return original.width
    }

    companion object : Parceler<Tile?> {
        /**
         * Rebuilds the Gms tile from its own parcel layout and wraps it; write below produces that
         * layout, and a null Tile writes nothing.
         */
        override fun create(parcel: Parcel): Tile {
            return (Tile(GmsTile.CREATOR.createFromParcel(parcel)))
        }

        override fun newArray(size: Int): Array<Tile?> {
            return arrayOfNulls(size)
        }

        override fun Tile?.write(parcel: Parcel, flags: Int) {
            this?.let {
                this.original.writeToParcel(parcel, flags)
            }
        }
    }
}
