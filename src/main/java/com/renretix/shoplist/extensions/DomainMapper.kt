/*
 * Converts the shop-list network DTOs into domain entities. A PickupDistance response is copied
 * field by field, with nullable numbers passed through toNotNullable and the geo hash through
 * orEmpty. Its data list then goes through asShopsDomainsModel and asPickUpShopCollection, which
 * turn each DataItem into a PickUpShop and drop those whose isDefaultCoordinate is true. Each
 * shop's state is set after construction from the item's info flags.
 */
package com.renretix.shoplist.extensions

import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.models.shop.dto.Point
import com.renretix.shoplist.businesslogic.entities.domain.Coordinate
import com.renretix.shoplist.businesslogic.entities.domain.Distance
import com.renretix.shoplist.businesslogic.entities.domain.Duration
import com.renretix.shoplist.businesslogic.entities.domain.PickUpShop
import com.renretix.shoplist.businesslogic.entities.domain.PickupDistance
import com.renretix.shoplist.businesslogic.entities.domain.ShopState
import com.renretix.shoplist.services.dtos.DataItem

internal fun Coordinate.asNetworkPoint(): Point = Point(lat = lat, lng = lng)

internal fun com.renretix.shoplist.services.dtos.PickupDistance.asPickUpDistanceDomainModel(): PickupDistance {
    // data is built from this same DTO's data list, after the filtering in asPickUpShopCollection.
    return PickupDistance(
            total = total.toNotNullable(),
            count = count.toNotNullable(),
            offset = offset.toNotNullable(),
            max = max.toNotNullable(),
            geoHash = geoHash.orEmpty(),
            data = asShopsDomainsModel()
    )
}

/**
 * @return the first state flagged on the shop, checked in the order isOpen, isClosed, isOpenLater;
 * falls back to [ShopState.OPEN] when none is set.
 */
internal fun DataItem.getShopState(): ShopState {
    // If isClosed and isOpenLater are both true, the result is CLOSED because isClosed is checked
    // first.
    return when {
        info.isOpen -> ShopState.OPEN
        info.isClosed -> ShopState.CLOSED
        info.isOpenLater -> ShopState.OPEN_LATER
        else -> ShopState.OPEN
    }
}

internal fun DataItem.asPickUpShop(): PickUpShop {
    // A malformed coordinates string does not fail here, because asLatLng returns (0.0, 0.0)
    // instead.
    val coordinates = info.coordinates.asLatLng()
    return PickUpShop(
            info.id,
            info.name,
            info.logo,
            Coordinate(coordinates.first, coordinates.second),
            info.businessType,
            Distance(distance.text, distance.value),
            Duration(duration.text, duration.value),
            info.nextHour
    ).apply {
        // state is not a constructor argument, so it is assigned in apply once the shop has been
        // built.
        state = getShopState()
    }
}

internal fun List<DataItem>.asPickUpShopCollection(): List<PickUpShop> {
    // Every item is mapped before the filter runs, and the filter calls isDefaultCoordinate on
    // each built shop.
    return this.map { item -> item.asPickUpShop() }.filter { !it.isDefaultCoordinate() }
}

internal fun com.renretix.shoplist.services.dtos.PickupDistance.asShopsDomainsModel(): List<PickUpShop> {
    return this.data.orEmpty().asPickUpShopCollection()
}
