/*
 * Shows ShopperMessageUIModel items as ShopperCard views, creating a fresh card on each create and
 * giving it the registered event listener and then the model on each bind.
 */
package com.renretix.home.ui.component.messagecard

import android.view.ViewGroup
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.home.ui.component.ShopperCard
import com.renretix.home.ui.component.ShopperCardEvent

class ShopperMessageRender : ViewRenderer<ShopperMessageUIModel, ShopperCard>(ShopperMessageUIModel::class) {

    private var listener: ShopperCardEvent? = null

    fun setShopperCardEvent(shopperCardEvent: ShopperCardEvent) {
        this.listener = shopperCardEvent
    }

    override fun bind(view: ShopperCard, model: ShopperMessageUIModel, position: Int) {
        // If no listener was registered, the card keeps whatever events it already had.
        this.listener?.let { view.setEvents(it) }
        view.setModel(model)
    }

    override fun create(parent: ViewGroup): ShopperCard {
        return ShopperCard(parent.context)
    }
}
