/*
 * Maps domain entities and screen arguments into view-layer UI models, and back to a domain
 * Coordinate. A PickUpShop becomes a PickUpShopUiModel that keeps only the distance's display
 * text. A PickUpMapArgument is copied field by field into a PickUpMapUiModel, and getCoordinate
 * turns that model's latitude and longitude into a Coordinate.
 */
package com.renretix.shoplist.extensions

import com.renretix.shoplist.businesslogic.entities.domain.Coordinate
import com.renretix.shoplist.businesslogic.entities.domain.PickUpShop
import com.renretix.shoplist.view.activities.arg.PickUpMapArgument
import com.renretix.shoplist.view.uimodels.CoordinateUiModel
import com.renretix.shoplist.view.uimodels.PickUpMapUiModel
import com.renretix.shoplist.view.uimodels.PickUpShopUiModel

internal fun Coordinate.asCoordinateUiModel(): CoordinateUiModel = CoordinateUiModel(lat, lng)
internal fun PickUpMapUiModel.getCoordinate(): Coordinate = Coordinate(latitude, longitude)

/**
 * The arguments are positional, so their order must match the PickUpShopUiModel constructor. The
 * distance value and the duration are not carried over.
 */
internal fun PickUpShop.asPickUpShopUiModel(): PickUpShopUiModel =
    PickUpShopUiModel(
            id,
            coordinate.asCoordinateUiModel(),
            name,
            businessType,
            logo,
            state,
            nextHour,
            distance.text
    )

internal fun PickUpMapArgument.asUiModel(): PickUpMapUiModel {
    return PickUpMapUiModel(
        businessType = businessType,
        deepLinkUrl = deepLinkUrl,
        latitude = latitude,
        longitude = longitude
    )
}
