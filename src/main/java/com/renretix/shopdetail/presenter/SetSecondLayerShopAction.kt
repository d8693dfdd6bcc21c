/*
 * Shows the view a one-item menu, a second-layer model built from the shop id and menu type id,
 * and is skipped when the view is null.
 */
package com.renretix.shopdetail.presenter

import com.renretix.detail.entities.ui.SecondLayerUiModel
import com.renretix.models.models.shopping.Shop

internal class SetSecondLayerShopAction(private val outer: SetSecondLayerRunnable) : (Shop) -> Unit {
    override operator fun invoke(shop: Shop) {
        outer.presenter.view?.showMenu(listOf(SecondLayerUiModel(shop.id, shop.menuType.id)), false)
    }
}
