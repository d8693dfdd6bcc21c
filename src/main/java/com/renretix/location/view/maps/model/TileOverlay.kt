/*
 * Forwards each commons tile overlay call to a live Google Play services tile overlay: getters
 * read its current state and setters change it directly. Unlike the tile and polyline wrappers, it
 * extends the plain Wrapper and has no Parceler.
 */
package com.renretix.location.view.maps.model

import com.renretix.location.utils.Wrapper

import com.google.android.gms.maps.model.TileOverlay as GmsTileOverlay
import com.renretix.commons.location.maps.model.TileOverlay as CommonsTileOverlay

class TileOverlay(override val original: GmsTileOverlay) : Wrapper<GmsTileOverlay>(original), CommonsTileOverlay {
    override fun clearTileCache() {
        original.clearTileCache()
    }

    override fun getFadeIn(): Boolean {
        return original.fadeIn
    }

    override fun getId(): String {
        return original.id
    }

    override fun getZIndex(): Float {
        return original.zIndex
    }

    override fun isVisible(): Boolean {
        return original.isVisible
    }

    /**
     * The Gms overlay leaves the map, but this wrapper still holds it.
     */
    override fun remove() {
        original.remove()
    }

    override fun setFadeIn(fadeIn: Boolean) {
        original.fadeIn = fadeIn
    }

    override fun setVisible(visible: Boolean) {
        original.isVisible = visible
    }

    override fun setZIndex(zIndex: Float) {
        original.zIndex = zIndex
    }
}
