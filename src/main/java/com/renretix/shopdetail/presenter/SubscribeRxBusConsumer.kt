/*
 * Routes bus events to the menu presenter: a MenuProduct becomes a widget item click by its id,
 * and an Intent starts a safeShop pass with SubscribeRxBusShopAction.
 */
package com.renretix.shopdetail.presenter

import android.content.Intent

import com.renretix.models.models.shopping.product.MenuProduct
import com.renretix.models.enums.ProductClickedSection

import io.reactivex.functions.Consumer

internal class SubscribeRxBusConsumer(val presenter: MenuPresenter) : Consumer<Any> {

    override fun accept(obj: Any) {
        // Events of any other type are ignored.
        when (obj) {
            is MenuProduct -> presenter.onMenuItemClickedEvent(obj.id, ProductClickedSection.WIDGET)
            is Intent -> presenter.safeShop(SubscribeRxBusShopAction(this))
        }
    }
}
