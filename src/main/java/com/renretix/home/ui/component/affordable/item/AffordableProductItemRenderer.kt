/*
 * Binds affordable product models to card views in a list adapter: create builds each card, and
 * bind wires the stored click action into it. The action stays a no-op until setOnAction replaces
 * it.
 */
package com.renretix.home.ui.component.affordable.item

import android.view.ViewGroup
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.home.ui.component.base.carousel.OnActionItem

class AffordableProductItemRenderer :
    ViewRenderer<AffordableProductItemUiModel, AffordableProductItemView>(AffordableProductItemUiModel::class),
    OnActionItem<AffordableProductItemUiModel> {

    private var onAction: (AffordableProductItemUiModel) -> Unit = { _ -> }

    override fun setOnAction(onAction: (AffordableProductItemUiModel) -> Unit) {
        this.onAction = onAction
    }

    override fun bind(view: AffordableProductItemView, model: AffordableProductItemUiModel, position: Int) {
        // Passes the action as it is at bind time, so a later setOnAction does not reach this
        // reference.
        view.setOnClick(onAction)
        // Adds the model's count to its shared click event on every bind, before the view is
        // drawn.
        model.event().addCount(model.count)
        // Resolve the current action on each click, so later setOnAction calls take effect
        view.bind(model = model, onClick = { onAction(it) })
    }

    override fun create(parent: ViewGroup) = AffordableProductItemView(parent.context)
}
