/*
 * Connects SimpleFeatureProductItemUiModel items to SimpleFeatureProductItemView cards in a
 * renderer adapter: create builds a card from the parent's context, and bind fills the card and
 * routes its clicks to the action given to setOnAction.
 */
package com.renretix.home.ui.component.featureproduct.item.simple

import android.view.ViewGroup
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.home.ui.component.base.carousel.OnActionItem

class SimpleFeatureProductItemRenderer :
    ViewRenderer<SimpleFeatureProductItemUiModel, SimpleFeatureProductItemView>(SimpleFeatureProductItemUiModel::class),
    OnActionItem<SimpleFeatureProductItemUiModel> {

    /**
     * A no-op until setOnAction is called, so any click before that is dropped.
     */
    private var onAction: (SimpleFeatureProductItemUiModel) -> Unit = { _ -> }

    override fun setOnAction(onAction: (SimpleFeatureProductItemUiModel) -> Unit) {
        this.onAction = onAction
    }

    override fun create(parent: ViewGroup) = SimpleFeatureProductItemView(parent.context)

    override fun bind(view: SimpleFeatureProductItemView, model: SimpleFeatureProductItemUiModel, position: Int) {
        // Read at click time, so a later setOnAction also reaches items already bound.
        view.bind(model = model, onClick = { onAction(it) })
    }
}
