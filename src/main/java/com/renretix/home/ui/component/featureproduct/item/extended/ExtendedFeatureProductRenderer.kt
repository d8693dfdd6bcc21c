/*
 * Connects ExtendedFeatureProductUiModel items to ExtendedFeatureProductView cards in a renderer
 * adapter: create builds a card from the parent's context, while bind fills the card and sends its
 * clicks to the action handed to setOnAction.
 */
package com.renretix.home.ui.component.featureproduct.item.extended

import android.view.ViewGroup
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.home.ui.component.base.carousel.OnActionItem

class ExtendedFeatureProductRenderer :
    ViewRenderer<ExtendedFeatureProductUiModel, ExtendedFeatureProductView>(ExtendedFeatureProductUiModel::class),
    OnActionItem<ExtendedFeatureProductUiModel> {

    /**
     * Does nothing until setOnAction is called, so clicks before that are dropped.
     */
    private var onAction: (ExtendedFeatureProductUiModel) -> Unit = { _ -> }

    override fun setOnAction(onAction: (ExtendedFeatureProductUiModel) -> Unit) {
        this.onAction = onAction
    }

    override fun create(parent: ViewGroup) = ExtendedFeatureProductView(parent.context)

    override fun bind(view: ExtendedFeatureProductView, model: ExtendedFeatureProductUiModel, position: Int) {
        // Read at click time, so a later setOnAction also reaches items already bound.
        view.bind(model = model, onClick = { onAction(it) })
    }
}
