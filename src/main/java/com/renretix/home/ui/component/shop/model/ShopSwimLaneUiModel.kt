/*
 * Groups a titled list of shop cards into one renderer item whose type key is its class's simple
 * name.
 */
package com.renretix.home.ui.component.shop.model

import com.renretix.baseui.components.adapters.renderer.RendererViewModel
import com.renretix.models.extensions.empty

data class ShopSwimLaneUiModel(
    val title: String = String.empty(),
    val shops: List<ShopItemSwimLaneUiModel>
) : RendererViewModel() {
    override val type: String
        get() = this::class.java.simpleName
}
