/*
 * Renders DefaultBestSellerUiModel items as BestSellerCarouselItemView instances for a carousel.
 * The action callback given through setOnAction is kept and handed to each view on every bind.
 */
package com.renretix.detail.views.component.bestsellercarousel

import android.view.ViewGroup

import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.home.ui.component.base.carousel.OnActionItem

class BestSellerCarouselItemRenderer: ViewRenderer<DefaultBestSellerUiModel, BestSellerCarouselItemView>(DefaultBestSellerUiModel::class), OnActionItem<DefaultBestSellerUiModel> {

    /**
     * The default is a no-op, so views bound before setOnAction is called receive an empty
     * handler.
     */
    private var onAction: ((DefaultBestSellerUiModel) -> Unit) = {}

    override fun setOnAction(onAction: (DefaultBestSellerUiModel) -> Unit) {
        this.onAction = onAction
    }

    override fun bind(view: BestSellerCarouselItemView, model: DefaultBestSellerUiModel, position: Int) {
        // The callback is reassigned on every bind, so a reused view always carries the renderer's
        // current action.
        view.setOnAction(onAction)
        view.bind(model)
    }

    override fun create(parent: ViewGroup): BestSellerCarouselItemView = BestSellerCarouselItemView(parent.context)
}
