/*
 * A tile layer on the map with fade-in, layer order and visibility settings, and a tile cache that
 * can be cleared.
 */
package com.renretix.commons.location.maps.model

interface TileOverlay {
    fun getId(): String
    fun getFadeIn(): Boolean
    fun setFadeIn(fadeIn: Boolean)
    fun getZIndex(): Float
    fun setZIndex(zIndex: Float)
    fun isVisible(): Boolean
    fun setVisible(visible: Boolean)
    fun clearTileCache()
    fun remove()
}
