/*
 * Settings for a tile overlay: a TileProvider supplies the tiles, and fade-in, zIndex and
 * visibility go through chained setters and are read back as properties.
 */
package com.renretix.commons.location.maps.model

import android.os.Parcelable

interface TileOverlayOptions : Parcelable {
    fun tileProvider(tileProvider: TileProvider): TileOverlayOptions

    fun fadeIn(fadeIn: Boolean): TileOverlayOptions

    fun zIndex(zIndex: Float): TileOverlayOptions

    fun visible(visible: Boolean): TileOverlayOptions

    val tileProvider: TileProvider

    val fadeIn: Boolean

    val zIndex: Float

    val isVisible: Boolean
}
