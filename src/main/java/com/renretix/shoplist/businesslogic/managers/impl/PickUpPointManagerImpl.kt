/*
 * Loads nearby pickup stores and packs them, together with a reference point, into a
 * PickUpPointResult. Deep-link launches query stores around the supplied coordinate and reuse that
 * coordinate as the point. Otherwise stores are queried by business type alone and the point comes
 * from GetCurrentPoint. Store and coordinate UI models are mapped separately, then joined into one
 * list of points.
 */
package com.renretix.shoplist.businesslogic.managers.impl

import com.renretix.shoplist.businesslogic.entities.PickUpPointResult
import com.renretix.shoplist.businesslogic.entities.domain.Coordinate
import com.renretix.shoplist.businesslogic.managers.PickUpPointManager
import com.renretix.shoplist.businesslogic.usecases.GetCurrentPoint
import com.renretix.shoplist.businesslogic.usecases.GetPartnersWithPickUp
import com.renretix.shoplist.businesslogic.usecases.GetPartnersWithPickUpByCoordinate
import com.renretix.shoplist.view.utils.mapper.UiModelMapper

internal class PickUpPointManagerImpl(
    private val getPartnersWithPickUp: GetPartnersWithPickUp,
    private val getPartnersWithByCoordinate: GetPartnersWithPickUpByCoordinate,
    private val getCurrentPoint: GetCurrentPoint,
    private val uiModelMapper: UiModelMapper
) : PickUpPointManager {

    override suspend fun getPoints(
        businessType: String,
        fromDeepLink: Boolean,
        coordinate: Coordinate
    ): PickUpPointResult {

        // A null from either use case returns Error before the current point is resolved.
        val nearbyPickUpStores = if (fromDeepLink) {
            getPartnersWithByCoordinate(
                businessType = businessType,
                coordinate = coordinate
            )
        } else {
            getPartnersWithPickUp(
                businessType = businessType
            )
        } ?: return PickUpPointResult.Error

        val currentPoint = if (fromDeepLink) {
            coordinate
        } else {
            getCurrentPoint()
        }
        val pickUpShopsUiModel = uiModelMapper.mapPickUpShopUiModel(nearbyPickUpStores.data)
        val pickUpCoordinateUiModel = uiModelMapper.mapCoordinateUiModel(currentPoint)
        // The coordinate's mapped model goes after the shops in points, while pickUpShopsUiModel
        // is returned without it.
        val pickUpPointsUiModel = pickUpShopsUiModel + pickUpCoordinateUiModel

        return PickUpPointResult.Success(
            currentPoint = currentPoint,
            pickUpShopsUiModel = pickUpShopsUiModel,
            points = pickUpPointsUiModel
        )
    }
}
