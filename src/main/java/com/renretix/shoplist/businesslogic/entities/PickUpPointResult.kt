/*
 * Represents the outcome of loading pick-up points as a sealed set of cases, so a `when` over it
 * can cover every case without an else branch.
 */
package com.renretix.shoplist.businesslogic.entities

import com.renretix.shoplist.businesslogic.entities.domain.Coordinate
import com.renretix.shoplist.view.uimodels.PickUpPointUiModel
import com.renretix.shoplist.view.uimodels.PickUpShopUiModel

sealed class PickUpPointResult {
    /**
     * Both lists default to empty, so a success may carry only the coordinate.
     */
    data class Success(val currentPoint: Coordinate,
                       val pickUpShopsUiModel: List<PickUpShopUiModel> = listOf(),
                       val points: List<PickUpPointUiModel> = listOf()): PickUpPointResult()
    object Error: PickUpPointResult()
}
