/*
 * Builds analytics event payloads from pick-up shop UI models. One function makes a click event
 * for a single shop, and another makes a map-loaded event with the map centre and the ids of open
 * and closed shops. Shops are split by their isOpen flag, so each shop ends up in exactly one of
 * the two id lists.
 */
package com.renretix.shoplist.extensions

import com.renretix.models.extensions.empty
import com.renretix.models.extensions.orNoSet
import com.renretix.shoplist.businesslogic.entities.domain.Coordinate
import com.renretix.shoplist.businesslogic.tracking.events.MapLoadedEvent
import com.renretix.shoplist.businesslogic.tracking.events.PickUpShopClicked
import com.renretix.shoplist.view.uimodels.PickUpShopUiModel

/**
 * The event carries state.tag rather than the state itself, and origin is empty unless the caller
 * passes one.
 */
internal fun PickUpShopUiModel.asShopClickedEvent(origin: String = String.empty()): PickUpShopClicked =
    PickUpShopClicked(id, name, state.tag, businessType, origin)

/**
 * Ids are joined with a pipe, so [3, 7, 9] gives "3|7|9", and an empty list gives whatever orNoSet
 * returns for an empty string.
 */
internal fun List<Long>.trackValue(): String = if (this.isEmpty()) {
    String.empty().orNoSet()
} else {
    val separator = "|"
    this.joinToString(separator = separator)
}

internal fun List<PickUpShopUiModel>.getOpened() = filter { it.isOpen }
internal fun List<PickUpShopUiModel>.getClosed() = filter { !it.isOpen }
internal fun List<PickUpShopUiModel>.asIds() = map { it.id }

internal fun List<PickUpShopUiModel>.asMapLoadedEvent(mapType: String, coordinate: Coordinate) =
    MapLoadedEvent(
        mapType = mapType,
        mapLatitude = coordinate.lat,
        mapLongitude = coordinate.lng,
        shopListClosed = getClosed().asIds(),
        shopListOpen = getOpened().asIds()
    )
