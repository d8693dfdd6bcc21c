/*
 * Renderer that builds an AffordableProductCarouselView for each AffordableProductSwimLaneUiModel
 * and passes its stored item-click and show-more callbacks on to that view when binding. Both
 * callbacks default to no-ops.
 */
package com.renretix.home.ui.component.affordable

import android.view.ViewGroup

import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.home.ui.component.affordable.item.AffordableProductItemUiModel

class AffordableProductCarouselRenderer :
    ViewRenderer<AffordableProductSwimLaneUiModel, AffordableProductCarouselView>(
        AffordableProductSwimLaneUiModel::class,
    ) {
    private var onAction: (AffordableProductItemUiModel) -> Unit = {}
    private var onShowMore: (AffordableProductSwimLaneUiModel) -> Unit = {}

    fun setOnAction(onAction: (AffordableProductItemUiModel) -> Unit) {
        this.onAction = onAction
    }

    fun setShowMore(onAction: (AffordableProductSwimLaneUiModel) -> Unit) {
        this.onShowMore = onAction
    }

    override fun create(parent: ViewGroup): AffordableProductCarouselView =
        AffordableProductCarouselView(parent.context)

    override fun bind(
        view: AffordableProductCarouselView,
        model: AffordableProductSwimLaneUiModel,
        position: Int
    ) {
        // The current show-more callback is handed over by value here, so setShowMore only affects
        // views bound after the call.
        view.setOnShowMore(onShowMore)
        // This lambda reads onAction only when an item is clicked, so a later setOnAction also
        // reaches views that are already bound.
        view.bind(model) { item ->
            onAction(item)
        }
    }
}
