/*
 * A map tile held as a byte array with an integer width and height.
 */
package com.renretix.commons.location.maps.model

import android.os.Parcelable

interface Tile : Parcelable {
    fun data(): ByteArray

    fun width(): Int

    fun height(): Int
}
