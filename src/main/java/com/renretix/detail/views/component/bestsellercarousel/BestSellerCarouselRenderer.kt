/*
 * Adapts BestSellerCarouselUIModelRender items into BestSellerCarouselView views. create builds a
 * view and attaches the stored click callback. bind passes the price flag and the model, then
 * initialises the view with the lifecycle owner. Call setOnAction before create, because the
 * callback is only handed over at creation. Call setLifecycleOwner before bind, because bind reads
 * the lateinit owner.
 */
package com.renretix.detail.views.component.bestsellercarousel

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.models.models.shopping.product.MenuProduct

class BestSellerCarouselRenderer : ViewRenderer<BestSellerCarouselUIModelRender, BestSellerCarouselView>(
    BestSellerCarouselUIModelRender::class
) {
    /**
     * Keeps only the most recently bound view. trackSectionShow throws if it runs before any bind,
     * because this field is lateinit.
     */
    private lateinit var view: BestSellerCarouselView

    private lateinit var lifecycleOwner: LifecycleOwner

    private var onAction: (BaseBestSellerUiModel<MenuProduct>) -> Unit = {}

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
    }

    fun setOnAction(onAction: (BaseBestSellerUiModel<MenuProduct>) -> Unit) {
        this.onAction = onAction
    }

    fun trackSectionShow() {
        view.trackSectionShow()
    }

    override fun create(parent: ViewGroup): BestSellerCarouselView {
        return BestSellerCarouselView(parent.context).also {
            it.setOnClick(onAction)
        }
    }

    override fun bind(
        view: BestSellerCarouselView,
        model: BestSellerCarouselUIModelRender,
        position: Int
    ) {
        this.view = view
        view.setHidePrice(model.hidePrices)
        view.bind(model)
        view.initComponent(lifecycleOwner)
    }
}
