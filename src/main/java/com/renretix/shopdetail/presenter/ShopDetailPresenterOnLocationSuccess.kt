/*
 * After a shop is resolved, requests its shipping cost for the given point and routes success or
 * failure back to the presenter.
 */
package com.renretix.shopdetail.presenter

import com.renretix.models.apidata.ShippingCostRequest
import com.renretix.models.models.shopping.Shop

internal class ShopDetailPresenterOnLocationSuccess(
    private val presenter: ShopDetailPresenter,
    private val point: String
) : (Shop) -> Unit {

    override fun invoke(shop: Shop) {
        // The request pairs the shop id with the point string captured at construction.
        presenter.shippingCostManager.getShippingCost(
            ShippingCostRequest(shop.id, point),
            { presenter.onShippingCostSuccess(it, shop) },
            {
                it.printStackTrace()
                // Fall back to loading the shop without shipping cost data
                presenter.restaurantByLinkLoad(shop)
            }
        )
    }
}
