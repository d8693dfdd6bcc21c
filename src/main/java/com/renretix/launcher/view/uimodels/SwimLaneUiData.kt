/*
 * Defines the states a swim lane screen can be in: product items, partner items, a tapped partner
 * with its shop result, a "see more" selection, or an error.
 */
package com.renretix.launcher.view.uimodels

import com.renretix.detail.entities.ui.ProductItemUiModel
import com.renretix.launcher.businesslogic.entities.SwimLaneShop

sealed class SwimLaneUiData {
    data class Products(val data: List<ProductItemUiModel>) : SwimLaneUiData()
    data class Partners(val data: List<SwimLaneDataItem>) : SwimLaneUiData()
    /**
     * Carries both the lane that was tapped and the shop it resolved to.
     */
    data class PartnerClicked(val swimLane: SwimLaneItemUiModel, val result: SwimLaneShop) : SwimLaneUiData()
    data class SeeMore(val swimLaneSelected: SwimLaneItemUiModel) : SwimLaneUiData()
    object Error : SwimLaneUiData()
}
