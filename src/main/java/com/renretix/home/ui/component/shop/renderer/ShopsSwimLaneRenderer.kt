/*
 * Creates a ShopSwimLaneView for each ShopSwimLaneUiModel and binds the model into it. The
 * listener stored by addOnSwimLaneViewInteraction is handed to the view on every bind, so item
 * clicks reach whatever listener is stored at bind time.
 */
package com.renretix.home.ui.component.shop.renderer

import android.view.ViewGroup
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.home.ui.component.shop.model.ShopSwimLaneUiModel
import com.renretix.home.ui.component.shop.view.ShopSwimLaneView

class ShopsSwimLaneRenderer : ViewRenderer<ShopSwimLaneUiModel, ShopSwimLaneView>(ShopSwimLaneUiModel::class) {

    private var interaction: ShopSwimLaneView.OnInteractionShopSwimLaneView? = null

    fun addOnSwimLaneViewInteraction(interaction: ShopSwimLaneView.OnInteractionShopSwimLaneView) {
        this.interaction = interaction
    }

    override fun create(parent: ViewGroup): ShopSwimLaneView {
        return ShopSwimLaneView(parent.context)
    }

    override fun bind(view: ShopSwimLaneView, model: ShopSwimLaneUiModel, position: Int) {
        // The listener is set on each bind rather than in create, so one stored after views exist
        // still reaches them, and a null stored here clears the view's listener.
        view.addOnSwimLaneViewInteraction(interaction)
        view.bind(model)
    }
}
