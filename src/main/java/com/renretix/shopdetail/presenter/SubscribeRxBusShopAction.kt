/*
 * Refreshes the shop header, first storing the shop's stamps average as the session free-order
 * average.
 */
package com.renretix.shopdetail.presenter

import com.renretix.models.models.shopping.Shop

internal class SubscribeRxBusShopAction(private val outer: SubscribeRxBusConsumer) : (Shop) -> Unit {
    override operator fun invoke(shop: Shop) {
        // The session value is left unchanged when stamps or its average is null.
        shop.stamps?.let {
            it.average?.let { average -> outer.presenter.session.freeOrderAverage = average }
        }
        outer.presenter.view?.showHeader()
    }
}
