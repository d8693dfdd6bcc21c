/*
 * Connects BigFeatureProductItemUiModel items to BigFeatureProductItemView cards in a renderer
 * adapter: create builds a card from the parent's context, and bind fills it and routes its clicks
 * to the action given to setOnAction.
 */
package com.renretix.home.ui.component.featureproduct.item.big

import android.view.ViewGroup
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.home.ui.component.base.carousel.OnActionItem

class BigFeatureProductItemRenderer :
    ViewRenderer<BigFeatureProductItemUiModel, BigFeatureProductItemView>(BigFeatureProductItemUiModel::class),
    OnActionItem<BigFeatureProductItemUiModel> {

    /**
     * A no-op until setOnAction is called, so earlier clicks are dropped.
     */
    private var onAction: (BigFeatureProductItemUiModel) -> Unit = { _ -> }

    override fun setOnAction(onAction: (BigFeatureProductItemUiModel) -> Unit) {
        this.onAction = onAction
    }

    override fun create(parent: ViewGroup) = BigFeatureProductItemView(parent.context)

    override fun bind(view: BigFeatureProductItemView, model: BigFeatureProductItemUiModel, position: Int) {
        // Read at click time, so a later setOnAction also reaches items already bound.
        view.bind(model = model, onClick = { onAction(it) })
    }
}
