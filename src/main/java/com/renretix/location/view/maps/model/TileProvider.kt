package com.renretix.location.view.maps.model

import com.renretix.location.utils.Wrapper

import com.google.android.gms.maps.model.TileProvider as GmsTileProvider
import com.renretix.commons.location.maps.model.Tile as CommonsTile
import com.renretix.commons.location.maps.model.TileProvider as CommonsTileProvider

/**
 * Each call asks the Gms provider again and wraps the result in a new Tile, with nothing cached
 * here. A tile the Gms provider does not have yet stays null.
 */
class TileProvider(override val original: GmsTileProvider) : Wrapper<GmsTileProvider>(original), CommonsTileProvider {
    override fun getTile(x: Int, y: Int, zoom: Int): CommonsTile? {
        return original.getTile(x, y, zoom)?.let { Tile(it) }
    }
}
