package com.renretix.home.helper

import com.renretix.home.ui.component.affordable.AffordableProductSwimLaneUiModel
import com.renretix.home.ui.component.featureproduct.FeatureProductSwimLaneUiModel
import com.renretix.home.ui.component.shop.model.ShopSwimLaneUiModel
import com.renretix.models.models.filter.shops.Vertical
import com.renretix.models.models.shopping.Channel
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.shopping.shop.Swimlane

/**
 * Turns the shop list's swimlanes and shops into the home's carousel ui models.
 */
interface SwimLaneDataManager {

    /**
     * The featured product swimlanes, in their order; none when featured products are disabled.
     */
    fun getSwimLaneOfFeatureProduct(
        swimLanes: List<Swimlane>,
        vertical: Vertical?,
        enabled: Boolean,
        featureProductNewLayout: Boolean,
        currencySymbol: String,
        countryCode: String
    ): List<FeatureProductSwimLaneUiModel>

    fun asSwimLaneShopUiModel(shopList: List<Shop>?): ShopSwimLaneUiModel

    fun asAffordableProductUiModel(
        swimLane: Swimlane,
        countryCode: String,
        vertical: Vertical?,
        currencySymbol: String,
        channels: List<Channel>,
        position: Int,
        enableProductList: Boolean
    ): AffordableProductSwimLaneUiModel
}
