package com.renretix.location.view.maps

import com.google.android.gms.maps.model.Tile
import com.renretix.commons.location.maps.model.TileProvider
import com.renretix.location.utils.Wrapper

class WrapperTileProvider(override val original: TileProvider) : Wrapper<TileProvider>(original), com.google.android.gms.maps.model.TileProvider {

    /**
     * The wrapped provider must return this module's Tile model or null; any other type fails the
     * cast. Null goes on to the map as a tile not available yet.
     */
    override fun getTile(x: Int, y: Int, zoom: Int): Tile? {
        val originalTile = original.getTile(x, y, zoom) as com.renretix.location.view.maps.model.Tile?
        return originalTile?.original
    }

}
