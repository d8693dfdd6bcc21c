/*
 * Declares conversions from domain coordinates and pick-up shops to their UI models; the list
 * overload of mapPickUpShopUiModel lets callers convert a whole shop list in one call.
 */
package com.renretix.shoplist.view.utils.mapper

import com.renretix.shoplist.businesslogic.entities.domain.Coordinate
import com.renretix.shoplist.businesslogic.entities.domain.PickUpShop
import com.renretix.shoplist.view.uimodels.CurrentPointUiModel
import com.renretix.shoplist.view.uimodels.PickUpShopUiModel

interface UiModelMapper {
    fun mapCoordinateUiModel(coordinate: Coordinate): CurrentPointUiModel
    fun mapPickUpShopUiModel(domainModel: PickUpShop): PickUpShopUiModel
    fun mapPickUpShopUiModel(domainModel: List<PickUpShop>): List<PickUpShopUiModel>
}
