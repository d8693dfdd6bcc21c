/*
 * Supplies the map tile at grid position x, y and zoom, or null when there is none.
 */
package com.renretix.commons.location.maps.model

interface TileProvider {
    fun getTile(x: Int, y: Int, zoom: Int): Tile?
}
