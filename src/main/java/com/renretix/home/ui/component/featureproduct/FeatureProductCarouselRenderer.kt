package com.renretix.home.ui.component.featureproduct

import android.view.ViewGroup
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.home.ui.component.base.BaseFeatureProductUiModel
import com.renretix.models.models.banner.FeaturedProduct

class FeatureProductCarouselRenderer :
    ViewRenderer<FeatureProductSwimLaneUiModel, FeatureProductCarouselView>(FeatureProductSwimLaneUiModel::class) {

    /**
     * Starts as a no-op, so bind works before setOnAction is called.
     */
    private var onAction: (BaseFeatureProductUiModel<FeaturedProduct>) -> Unit = {}

    fun setOnAction(onAction: (BaseFeatureProductUiModel<FeaturedProduct>) -> Unit) {
        this.onAction = onAction
    }

    override fun create(parent: ViewGroup) = FeatureProductCarouselView(parent.context)

    override fun bind(view: FeatureProductCarouselView, model: FeatureProductSwimLaneUiModel, position: Int) {
        // Read at click time, so a later setOnAction also reaches carousels already bound.
        view.bind(model) { item -> onAction(item) }
    }
}
